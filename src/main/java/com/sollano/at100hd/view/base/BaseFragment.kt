package com.sollano.at100hd.view.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.sollano.at100hd.App

/**
 * Base of the Hilt_ fragment classes: `by viewModels()` and `by activityViewModels()` build the
 * view models through the application's factory.
 */
abstract class BaseFragment : Fragment() {
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        (requireActivity().application as App).viewModelFactory
}
