package com.sollano.at100hd.view.ui.child

import com.sollano.at100hd.view.base.BaseFragment

/**
 * Base of [ChildFragment] in place of the one Hilt would generate.
 */
abstract class Hilt_ChildFragment : BaseFragment()
