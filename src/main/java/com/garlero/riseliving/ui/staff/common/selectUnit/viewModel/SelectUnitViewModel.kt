package com.garlero.riseliving.ui.staff.common.selectUnit.viewModel

import androidx.lifecycle.ViewModel

/**
 * Named by App_HiltComponents through SelectUnitViewModel_HiltModule; no screen of the app uses it yet.
 */
class SelectUnitViewModel : ViewModel()
