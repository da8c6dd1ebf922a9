package com.garlero.riseliving.ui.common.community.marketplaces

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class MarketPlaceDetailFragmentNewsFeedViewModelStore(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The store of the owner the producer returns, for example the fragment itself.
        return ownerProducer.invoke()
            .viewModelStore
    }

}
