package com.garlero.riseliving.ui.common.assignments.viewModel

import androidx.lifecycle.ViewModel

/**
 * Named by App_HiltComponents through AssignmentsViewModel_HiltModule; no screen of the app uses it yet.
 */
class AssignmentsViewModel : ViewModel()
