package com.garlero.riseliving.ui.common.community.marketplaces

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class MarketPlaceDetailFragmentActivityViewModelStore3(
    private val thisActivityViewModels: Fragment
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Returns the activity's store, so the view model outlives this fragment; throws when
        // detached.
        return thisActivityViewModels.requireActivity().viewModelStore
    }

}
