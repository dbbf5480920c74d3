package com.sollano.at100hd.view.ui.categories

import com.sollano.at100hd.view.base.BaseFragment

/**
 * Base of [CategoryListFragment] in place of the one Hilt would generate.
 */
abstract class Hilt_CategoryListFragment : BaseFragment()
