/*
 * Adapts an owner producer into a store producer by asking the owner for its ViewModelStore when
 * invoked, so the owner is resolved when the store is requested rather than at construction.
 */
package com.garlero.riseliving.ui.common.community.newsfeed

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreFromOwner(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The producer is called on every invoke.
        return ownerProducer().viewModelStore
    }
}
