package com.garlero.riseliving.ui.common.reservation.newBookingSlotBased.viewModel

import androidx.lifecycle.ViewModel

/**
 * Named by App_HiltComponents through SlotAmenityViewModel_HiltModule; no screen of the app uses it yet.
 */
class SlotAmenityViewModel : ViewModel()
