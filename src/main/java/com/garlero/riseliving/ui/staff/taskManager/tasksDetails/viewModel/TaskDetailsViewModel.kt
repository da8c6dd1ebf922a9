/*
 * Backs the task detail screen with four server calls, each writing to its own LiveData through
 * post, plus two edits to the Realm copy of a task and a role check from DataManager. post sets
 * Loading, then the repository's Result, and turns a thrown exception into Failure, all in
 * viewModelScope. Because each call has its own LiveData, a reload, accept, close and delete can
 * run at the same time without overwriting one another's state.
 */
package com.garlero.riseliving.ui.staff.taskManager.tasksDetails.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlero.riseliving.models.common.Result
import com.garlero.riseliving.models.common.tasks.DeleteTaskResponse
import com.garlero.riseliving.models.common.tasks.ResultTasks
import com.garlero.riseliving.models.common.tasks.TaskDetailsResponse
import com.garlero.riseliving.ui.staff.taskManager.repository.TaskRepository
import com.garlero.riseliving.ui.util.data.DataManager
import io.realm.Realm
import kotlinx.coroutines.launch

class TaskDetailsViewModel(
    private val context: Application,
    private val repo: TaskRepository,
    private val dataManager: DataManager
) : AndroidViewModel(context) {

    private val mutableTaskDetails = MutableLiveData<Result<TaskDetailsResponse>>()
    val taskDetailsEvent: LiveData<Result<TaskDetailsResponse>>
        get() = mutableTaskDetails

    private val mutableAcceptTask = MutableLiveData<Result<TaskDetailsResponse>>()
    val acceptTaskEvent: LiveData<Result<TaskDetailsResponse>>
        get() = mutableAcceptTask

    private val mutableCloseTask = MutableLiveData<Result<TaskDetailsResponse>>()
    val closeTaskEvent: LiveData<Result<TaskDetailsResponse>>
        get() = mutableCloseTask

    private val mutableTaskDelete = MutableLiveData<Result<DeleteTaskResponse>>()
    val taskDeleteEvent: LiveData<Result<DeleteTaskResponse>>
        get() = mutableTaskDelete

    fun getDetails(taskId: String) = post(mutableTaskDetails) { repo.getTaskDetails(taskId) }

    /** Assigns the task to the signed-in user. */
    fun updateTaskAssignee(taskId: String) = post(mutableAcceptTask) { repo.updateTaskAssignee(taskId) }

    /**
     * The status is sent to the server as given; the local copy changes only through
     * closeTaskFromDB.
     */
    fun closeTaskStaff(taskId: String, taskStatus: Int) =
        post(mutableCloseTask) { repo.updateTaskStatus(taskId, taskStatus) }

    fun deleteTask(taskId: String) = post(mutableTaskDelete) { repo.deleteTask(taskId) }

    /** A work order manager may accept tasks assigned to others. */
    fun isWorkOrderManager(): Boolean {
        return dataManager.isWorkOrderManager
    }

    /** Marks the cached copy of the task closed (status 3). */
    fun closeTaskFromDB(realm: Realm, taskId: String) {
        // executeTransaction runs the block at once on the given Realm and commits it, or cancels
        // the transaction if the block throws.
        realm.executeTransaction {
            // findFirst returns null when no cached task has this id, and the safe call then skips
            // the write.
            it.where(ResultTasks::class.java).equalTo("id", taskId).findFirst()?.taskStatus = 3
        }
    }

    fun deleteTaskFromDB(realm: Realm, taskId: String) {
        realm.executeTransaction {
            // As above, an id with no cached row changes nothing.
            it.where(ResultTasks::class.java).equalTo("id", taskId).findFirst()?.deleteFromRealm()
        }
    }

    /**
     * Generic over T so that the TaskDetailsResponse and DeleteTaskResponse calls share one path.
     * For example, deleteTask("7") sets taskDeleteEvent to Loading, then to whatever
     * repo.deleteTask("7") returns.
     */
    private fun <T> post(liveData: MutableLiveData<Result<T>>, request: suspend () -> Result<T>) {
        viewModelScope.launch {
            try {
                liveData.value = Result.Loading
                liveData.value = request()
            } catch (e: Exception) {
                liveData.value = Result.Failure(e)
            }
        }
    }
}
