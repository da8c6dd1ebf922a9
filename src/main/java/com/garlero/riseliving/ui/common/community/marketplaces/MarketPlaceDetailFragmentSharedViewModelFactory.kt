/*
 * Produces the host activity's default ViewModel factory each time it is invoked.
 */
package com.garlero.riseliving.ui.common.community.marketplaces

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class MarketPlaceDetailFragmentSharedViewModelFactory(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Only valid once attached; requireActivity throws otherwise.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
