package com.sollano.at100hd.view.ui.series

import com.sollano.at100hd.view.base.BaseFragment

/**
 * Base of [SeriesFragment] in place of the one Hilt would generate.
 */
abstract class Hilt_SeriesFragment : BaseFragment()
