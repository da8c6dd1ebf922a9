package com.garlero.riseliving.ui.resident.reservations.confirm.viewModel

import androidx.lifecycle.ViewModel

/**
 * Named by App_HiltComponents through ReservationConfirmViewModel_HiltModule; no screen of the app uses it yet.
 */
class ReservationConfirmViewModel : ViewModel()
