package com.sollano.at100hd.view.ui.search

import com.sollano.at100hd.view.base.BaseFragment

/**
 * Base of [SearchFragment] in place of the one Hilt would generate.
 */
abstract class Hilt_SearchFragment : BaseFragment()
