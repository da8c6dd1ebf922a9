/*
 * Runs a task edit through TaskRepository in viewModelScope and publishes each step as a Result on
 * editTaskEvent. Each call first sets Loading and then the repository's result. An exception
 * thrown during the call becomes Failure.
 */
package com.garlero.riseliving.ui.staff.taskManager.addTask.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlero.riseliving.models.common.Result
import com.garlero.riseliving.models.common.tasks.TaskDetailsResponse
import com.garlero.riseliving.models.common.tasks.UpdateTaskRequest
import com.garlero.riseliving.ui.staff.taskManager.repository.TaskRepository
import kotlinx.coroutines.launch

class AddEditTaskViewModel(
    private val context: Application,
    private val repo: TaskRepository
) : AndroidViewModel(context) {

    private val mutableEditTask = MutableLiveData<Result<TaskDetailsResponse>>()
    val editTaskEvent: LiveData<Result<TaskDetailsResponse>>
        get() = mutableEditTask

    fun editTask(taskId: String, request: UpdateTaskRequest) {
        viewModelScope.launch {
            try {
                mutableEditTask.value = Result.Loading
                // viewModelScope runs on the main thread, so setting value is allowed here and
                // observers see Loading before the result.
                mutableEditTask.value = repo.editTask(taskId, request)
            } catch (e: Exception) {
                mutableEditTask.value = Result.Failure(e)
            }
        }
    }
}
