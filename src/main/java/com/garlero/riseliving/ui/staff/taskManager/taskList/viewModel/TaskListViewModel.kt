package com.garlero.riseliving.ui.staff.taskManager.taskList.viewModel

import androidx.lifecycle.ViewModel

/**
 * Named by App_HiltComponents through TaskListViewModel_HiltModule; no screen of the app uses it yet.
 */
class TaskListViewModel : ViewModel()
