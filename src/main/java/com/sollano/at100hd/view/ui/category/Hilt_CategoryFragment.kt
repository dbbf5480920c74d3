package com.sollano.at100hd.view.ui.category

import com.sollano.at100hd.view.base.BaseFragment

/**
 * Base of [CategoryFragment] in place of the one Hilt would generate.
 */
abstract class Hilt_CategoryFragment : BaseFragment()
