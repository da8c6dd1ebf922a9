package com.garlero.riseliving.ui.resident.concierge.home.view

import androidx.fragment.app.Fragment

/** Stand-in for the concierge tab's root (outside the first commit). */
class ConciergeHomeFragment : Fragment()
