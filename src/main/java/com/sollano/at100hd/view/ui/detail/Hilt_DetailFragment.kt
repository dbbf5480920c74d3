package com.sollano.at100hd.view.ui.detail

import com.sollano.at100hd.view.base.BaseFragment

/**
 * Base of [DetailFragment] in place of the one Hilt would generate.
 */
abstract class Hilt_DetailFragment : BaseFragment()
