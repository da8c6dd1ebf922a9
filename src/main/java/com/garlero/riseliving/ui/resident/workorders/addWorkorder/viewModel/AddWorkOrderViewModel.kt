package com.garlero.riseliving.ui.resident.workorders.addWorkorder.viewModel

import androidx.lifecycle.ViewModel

/**
 * Named by App_HiltComponents through AddWorkOrderViewModel_HiltModule; no screen of the app uses it yet.
 */
class AddWorkOrderViewModel : ViewModel()
