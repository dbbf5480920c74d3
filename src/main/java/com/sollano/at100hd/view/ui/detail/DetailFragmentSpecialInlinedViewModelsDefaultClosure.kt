package com.sollano.at100hd.view.ui.detail

import androidx.fragment.app.Fragment

class DetailFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
