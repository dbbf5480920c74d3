package com.sollano.at100hd.view.ui.home

import com.sollano.at100hd.view.base.BaseFragment

/**
 * Base of [HomeFragment] in place of the one Hilt would generate.
 */
abstract class Hilt_HomeFragment : BaseFragment()
