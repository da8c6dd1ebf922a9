/*
 * Returns the hosting activity's ViewModelStore, so shared view models outlive a single fragment
 * within that activity.
 */
package com.garlero.riseliving.ui.common.community.marketplaces

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class MarketPlaceDetailFragmentSharedViewModelStore(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }

}
