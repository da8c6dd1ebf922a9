package com.garlero.riseliving.ui.common.community.marketplaces

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class MarketPlaceDetailFragmentActivityViewModelFactory2(
    private val thisActivityViewModels: Fragment
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The activity's default factory builds view models at activity scope, shared with other
        // fragments; throws if detached.
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }

}
