package com.garlero.riseliving.ui.resident.leaseRenewal.viewModel

import androidx.lifecycle.ViewModel

/**
 * Named by App_HiltComponents through RenewalListViewModel_HiltModule; no screen of the app uses it yet.
 */
class RenewalListViewModel : ViewModel()
