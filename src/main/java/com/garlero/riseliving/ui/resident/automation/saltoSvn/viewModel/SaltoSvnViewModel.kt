package com.garlero.riseliving.ui.resident.automation.saltoSvn.viewModel

import androidx.lifecycle.ViewModel

/**
 * Named by App_HiltComponents through SaltoSvnViewModel_HiltModule; no screen of the app uses it yet.
 */
class SaltoSvnViewModel : ViewModel()
