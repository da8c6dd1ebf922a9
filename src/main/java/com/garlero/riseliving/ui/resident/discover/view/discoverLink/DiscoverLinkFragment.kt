package com.garlero.riseliving.ui.resident.discover.view.discoverLink

import com.garlero.riseliving.ui.base.BaseFragment

/** Stand-in for the discover tab's root (outside the first commit). */
class DiscoverLinkFragment : BaseFragment()
