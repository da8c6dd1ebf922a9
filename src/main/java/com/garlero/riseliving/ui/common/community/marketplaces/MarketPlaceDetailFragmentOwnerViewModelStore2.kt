package com.garlero.riseliving.ui.common.community.marketplaces

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class MarketPlaceDetailFragmentOwnerViewModelStore2(
    private val ownerProducer: Function0<*>
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The producer must return a ViewModelStoreOwner; anything else fails this cast with
        // ClassCastException.
        return (ownerProducer.invoke() as ViewModelStoreOwner)
            .viewModelStore
    }

}
