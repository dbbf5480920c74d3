package com.sollano.at100hd

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Base of [MainActivity] in place of the one Hilt would generate: `by viewModels()` builds the
 * view models through the application's factory.
 */
abstract class Hilt_MainActivity : AppCompatActivity() {
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        (application as App).viewModelFactory
}
