package com.garlero.riseliving.ui.common.community.marketplaces

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class MarketPlaceDetailFragmentActivityViewModelStore5(
    private val thisActivityViewModels: Fragment
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Activity-scoped store: state survives fragment replacement; requireActivity throws if
        // the fragment is detached.
        return thisActivityViewModels.requireActivity().viewModelStore
    }

}
