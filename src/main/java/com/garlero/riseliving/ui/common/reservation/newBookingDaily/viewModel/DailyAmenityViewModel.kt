package com.garlero.riseliving.ui.common.reservation.newBookingDaily.viewModel

import androidx.lifecycle.ViewModel

/**
 * Named by App_HiltComponents through DailyAmenityViewModel_HiltModule; no screen of the app uses it yet.
 */
class DailyAmenityViewModel : ViewModel()
