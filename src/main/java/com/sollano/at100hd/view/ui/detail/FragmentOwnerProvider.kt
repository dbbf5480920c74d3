/*
 * Returns the fragment it was given, as an owner producer.
 */
package com.sollano.at100hd.view.ui.detail

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
