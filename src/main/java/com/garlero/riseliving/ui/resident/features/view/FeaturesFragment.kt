package com.garlero.riseliving.ui.resident.features.view

import com.garlero.riseliving.ui.base.BaseFragment

/** Stand-in for the features tab's root (outside the first commit). */
class FeaturesFragment : BaseFragment() {
    companion object {
        fun newInstance() = FeaturesFragment()
    }
}
