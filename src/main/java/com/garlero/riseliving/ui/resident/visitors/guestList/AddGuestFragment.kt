package com.garlero.riseliving.ui.resident.visitors.guestList

import dagger.hilt.android.AndroidEntryPoint

/**
 * Entry point App_HiltComponents names; nothing in the app opens it yet.
 */
@AndroidEntryPoint
class AddGuestFragment : Hilt_AddGuestFragment()
