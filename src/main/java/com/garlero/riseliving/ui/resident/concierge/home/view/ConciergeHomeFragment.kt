package com.garlero.riseliving.ui.resident.concierge.home.view

import androidx.fragment.app.Fragment

/** Stand-in for the concierge tab's root (its code is not in this app). */
class ConciergeHomeFragment : Fragment()
