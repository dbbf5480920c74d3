package com.sollano.at100hd.view.ui.bookmark

import com.sollano.at100hd.view.base.BaseFragment

/**
 * Base of [BookmarkFragment] in place of the one Hilt would generate.
 */
abstract class Hilt_BookmarkFragment : BaseFragment()
