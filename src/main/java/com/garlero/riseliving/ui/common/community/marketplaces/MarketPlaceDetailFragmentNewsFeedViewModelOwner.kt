/*
 * Returns the fragment itself, so view models requested through it are scoped to that fragment.
 */
package com.garlero.riseliving.ui.common.community.marketplaces

import androidx.fragment.app.Fragment

internal class MarketPlaceDetailFragmentNewsFeedViewModelOwner(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }

}
