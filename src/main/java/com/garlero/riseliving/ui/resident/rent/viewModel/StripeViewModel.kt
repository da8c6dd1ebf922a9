package com.garlero.riseliving.ui.resident.rent.viewModel

import androidx.lifecycle.ViewModel

/**
 * Named by App_HiltComponents through StripeViewModel_HiltModule; no screen of the app uses it yet.
 */
class StripeViewModel : ViewModel()
