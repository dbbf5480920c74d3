/*
 * Wraps an owner producer and calls it anew on each invocation.
 */
package com.sollano.at100hd.view.ui.detail

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
