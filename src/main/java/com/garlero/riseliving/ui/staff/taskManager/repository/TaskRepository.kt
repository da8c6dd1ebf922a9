/*
 * Wraps each task endpoint of ServerAPI as a suspend function that returns Result, all through
 * request, which hands the context and the Retrofit call lambda to networkResult. The functions
 * differ only in endpoint and body. updateTaskStatus builds its own body, holding only the new
 * status.
 */
package com.garlero.riseliving.ui.staff.taskManager.repository

import android.content.Context
import com.garlero.riseliving.models.common.Result
import com.garlero.riseliving.models.common.tasks.DeleteTaskResponse
import com.garlero.riseliving.models.common.tasks.TaskDetailsResponse
import com.garlero.riseliving.models.common.tasks.UpdateTaskRequest
import com.garlero.riseliving.network.ServerAPI
import com.garlero.riseliving.ui.util.networkResult
import retrofit2.Call
import javax.inject.Inject

/** The task calls of the staff task screens. */
class TaskRepository @Inject constructor(
    private val context: Context,
    private val serverAPI: ServerAPI
) {
    suspend fun getTaskDetails(taskId: String): Result<TaskDetailsResponse> =
        request { serverAPI.getTaskDetails(taskId) }

    suspend fun updateTaskAssignee(taskId: String): Result<TaskDetailsResponse> =
        request { serverAPI.updateTaskAssignee(taskId) }

    /**
     * Only taskStatus is set; every other field keeps UpdateTaskRequest's defaults.
     */
    suspend fun updateTaskStatus(taskId: String, taskStatus: Int): Result<TaskDetailsResponse> =
        request { serverAPI.updateTaskStatus(taskId, UpdateTaskRequest().apply { this.taskStatus = taskStatus }) }

    suspend fun completeTask(taskId: String, body: UpdateTaskRequest): Result<TaskDetailsResponse> =
        request { serverAPI.completeTask(taskId, body) }

    suspend fun editTask(taskId: String, body: UpdateTaskRequest): Result<TaskDetailsResponse> =
        request { serverAPI.editTask(taskId, body) }

    suspend fun deleteTask(taskId: String): Result<DeleteTaskResponse> =
        request { serverAPI.deleteTask(taskId) }

    /**
     * Because request is inline with a reified T, each call site passes its concrete response type
     * on to networkResult. crossinline is needed because the lambda is handed on rather than
     * called directly here.
     */
    private suspend inline fun <reified T> request(crossinline call: () -> Call<T>): Result<T> =
        networkResult(context, call)
}
