package com.garlero.riseliving.ui.resident.features.view

import com.garlero.riseliving.ui.base.BaseFragment

/** Stand-in for the features tab's root (its code is not in this app). */
class FeaturesFragment : BaseFragment() {
    companion object {
        fun newInstance() = FeaturesFragment()
    }
}
