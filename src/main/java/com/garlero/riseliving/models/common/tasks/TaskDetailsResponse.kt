package com.garlero.riseliving.models.common.tasks

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer to reading, accepting, completing, editing or closing a task: the task as it now stands. */
class TaskDetailsResponse {
    @SerializedName("msg")
    @Expose
    var msg: String? = null

    @SerializedName("data")
    @Expose
    var taskResult: ResultTasks? = null
}

class DeleteTaskResponse {
    @SerializedName("message")
    @Expose
    var message: String? = null
}
