/*
 * Sends a task's closure through TaskRepository.completeTask in viewModelScope and publishes
 * Loading, then the result, on completeTaskEvent. A thrown exception becomes Failure. The complete
 * screen observes it with its view lifecycle.
 */
package com.garlero.riseliving.ui.staff.taskManager.completeTask.viewModel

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

class CompleteTaskViewModel(
    private val context: Application,
    private val repo: TaskRepository
) : AndroidViewModel(context) {

    /**
     * LiveData keeps its last value, so an observer that attaches later at once receives the
     * latest Result.
     */
    private val mutableCompleteTask = MutableLiveData<Result<TaskDetailsResponse>>()
    val completeTaskEvent: LiveData<Result<TaskDetailsResponse>>
        get() = mutableCompleteTask

    /** Completes the task with its closure (or replaces the closure of a completed task). */
    fun completeTask(taskId: String, request: UpdateTaskRequest) {
        // Each call starts its own coroutine. Two quick submits send two requests, and whichever
        // finishes last sets the final value.
        viewModelScope.launch {
            try {
                // Both assignments run on the main thread, so no postValue is needed.
                mutableCompleteTask.value = Result.Loading
                mutableCompleteTask.value = repo.completeTask(taskId, request)
            } catch (e: Exception) {
                mutableCompleteTask.value = Result.Failure(e)
            }
        }
    }
}
