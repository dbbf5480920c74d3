/*
 * Supplies the activity's view model store as a no-argument function, looking it up on every
 * invocation.
 */
package com.sollano.at100hd

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Returns the [ViewModelStore] of the [activity].
 */
class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore {
		return activity.viewModelStore
	}
}
