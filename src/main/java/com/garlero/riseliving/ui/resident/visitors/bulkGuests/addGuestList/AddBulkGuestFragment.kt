package com.garlero.riseliving.ui.resident.visitors.bulkGuests.addGuestList

import dagger.hilt.android.AndroidEntryPoint

/**
 * Entry point App_HiltComponents names; nothing in the app opens it yet.
 */
@AndroidEntryPoint
class AddBulkGuestFragment : Hilt_AddBulkGuestFragment()
