package com.garlero.riseliving.ui.common.assignments.viewModel

import androidx.lifecycle.ViewModel

/**
 * Named by App_HiltComponents through AddAssignmentsViewModel_HiltModule; no screen of the app uses it yet.
 */
class AddAssignmentsViewModel : ViewModel()
