package com.garlero.riseliving.ui.resident.reservations.details.viewModel

import androidx.lifecycle.ViewModel

/**
 * Named by App_HiltComponents through ReservationDetailsViewModel_HiltModule; no screen of the app uses it yet.
 */
class ReservationDetailsViewModel : ViewModel()
