package com.garlero.riseliving.ui.common.community.marketplaces

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class MarketPlaceDetailFragmentViewModelOwner1(
    private val thisViewModels: Fragment
) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment {
        // Returns the fragment itself, scoping view models to this fragment rather than its
        // activity.
        return thisViewModels
    }

}
