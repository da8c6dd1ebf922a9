package com.garlero.riseliving.ui.resident.discover.view.discoverLink

import com.garlero.riseliving.ui.base.BaseFragment

/** Stand-in for the discover tab's root (its code is not in this app). */
class DiscoverLinkFragment : BaseFragment()
