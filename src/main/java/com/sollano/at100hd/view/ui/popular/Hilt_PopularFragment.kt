package com.sollano.at100hd.view.ui.popular

import com.sollano.at100hd.view.base.BaseFragment

/**
 * Base of [PopularFragment] in place of the one Hilt would generate.
 */
abstract class Hilt_PopularFragment : BaseFragment()
