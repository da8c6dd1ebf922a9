/*
 * Yields the host activity's ViewModelStore, so ViewModels kept there outlive the fragment.
 */
package com.garlero.riseliving.ui.common.community.marketplaces

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class MarketPlaceDetailFragmentCarouselViewModelStore(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws while the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }

}
