/*
 * Returns the host activity's default ViewModel factory, read anew on each invoke.
 */
package com.garlero.riseliving.ui.common.community.marketplaces

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class MarketPlaceDetailFragmentCommentViewModelFactory(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Needs an attached fragment, else requireActivity throws.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
