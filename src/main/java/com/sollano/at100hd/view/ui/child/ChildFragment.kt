/*
 * A Hilt-enabled fragment with no body of its own; everything it does comes from
 * Hilt_ChildFragment.
 */
package com.sollano.at100hd.view.ui.child

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChildFragment : Hilt_ChildFragment()
