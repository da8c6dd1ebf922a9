package com.garlero.riseliving.ui.staff.taskManager.sharedTasks.sharedViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garlero.riseliving.models.common.tasks.ResultTasks

/**
 * Activity-scoped state of the task screens: the task being viewed (the offline source of the
 * detail screen and the input of the complete and edit screens) and the events they post back.
 */
class SharedTaskViewModel : ViewModel() {
    /** Posted with a task id after a task was changed or deleted; the detail screen reloads on it. */
    val updateTasksDetailEvent = MutableLiveData<String>()

    /** Posted with the new status of a task that was closed. */
    val taskItemCloseEvent = MutableLiveData<Int>()

    private var taskItem: ResultTasks? = null

    fun getTaskItem(): ResultTasks? {
        return taskItem
    }

    fun setTaskItem(task: ResultTasks?) {
        taskItem = task
    }
}
