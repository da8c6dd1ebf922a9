package com.garlero.riseliving.models.common.tasks

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The body of the task status, complete and edit calls. Only the fields that were set are sent:
 * the status; the closure figures (cost, parts, notes, "hh:mm" hours); or the edited title,
 * description and priority.
 */
class UpdateTaskRequest {
    @SerializedName("task_status")
    @Expose
    var taskStatus: Int? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("priority")
    @Expose
    var priority: Int? = null

    @SerializedName("cost")
    @Expose
    var cost: String? = null

    @SerializedName("parts")
    @Expose
    var parts: String? = null

    @SerializedName("notes")
    @Expose
    var notes: String? = null

    @SerializedName("hours")
    @Expose
    var hours: String? = null
}
