/*
 * Gson builds a task from one JSON object, with its nested users, group, preventive-maintenance
 * info, equipment, meter readings and closure lists, and Realm stores the whole tree. Every class
 * here is open because Realm generates subclasses of its model classes. Only ResultTasks has a
 * @PrimaryKey, so stored tasks are matched by id while the nested objects have no key of their
 * own. Closure and estimation share the TaskClosure shape.
 */
package com.garlero.riseliving.models.common.tasks

import com.garlero.riseliving.models.common.Image
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A staff task. Priority 1 is high, 2 low and 3 preventive maintenance (with steps, meters,
 * equipment and location); status 1 is in progress, 2 completed and 3 closed. Each task belongs to
 * the work order [serviceId].
 */
open class ResultTasks : RealmObject() {
    /**
     * Nullable, so Realm can hold at most one task stored with a null id alongside the keyed ones.
     */
    @PrimaryKey
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("created")
    @Expose
    var created: String? = null

    /**
     * An Int with default 0, so a task whose JSON omits priority reads as 0, outside the values 1
     * to 3 in the class comment; task_status behaves the same way.
     */
    @SerializedName("priority")
    @Expose
    var priority: Int = 0

    @SerializedName("task_status")
    @Expose
    var taskStatus: Int = 0

    /**
     * The assignee appears as a bare id here and as a full TaskUser in assignedToUser; the two are
     * filled independently from the JSON.
     */
    @SerializedName("assigned_to")
    @Expose
    var assignedTo: String? = null

    @SerializedName("assigned_to_user")
    @Expose
    var assignedToUser: TaskUser? = null

    @SerializedName("assigned_by_user")
    @Expose
    var assignedByUser: TaskUser? = null

    /**
     * A task can carry a group, whose associatedUsersList holds user ids as plain strings rather
     * than linked TaskUser rows.
     */
    @SerializedName("assigned_to_group")
    @Expose
    var assignedToGroup: TaskGroup? = null

    @SerializedName("pm_task_info")
    @Expose
    var pmTaskInfo: PmTaskInfo? = null

    @SerializedName("meter_readings")
    @Expose
    var meterReadings: RealmList<MeterReading>? = null

    @SerializedName("equipment")
    @Expose
    var equipment: Equipment? = null

    @SerializedName("closure")
    @Expose
    var closure: RealmList<TaskClosure>? = null

    @SerializedName("estimation")
    @Expose
    var estimation: RealmList<TaskClosure>? = null

    @SerializedName("service_id")
    @Expose
    var serviceId: String? = null

    /**
     * Both dates stay as the server's text; nothing in this file parses them.
     */
    @SerializedName("task_complete_date")
    @Expose
    var taskCompleteDate: String? = null

    @SerializedName("task_close_date")
    @Expose
    var taskCloseDate: String? = null
}

open class TaskUser : RealmObject() {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("user_display_name")
    @Expose
    var userDisplayName: String? = null

    @SerializedName("symbol_name")
    @Expose
    var symbolName: String? = null

    @SerializedName("profile_img")
    @Expose
    var profileImg: String? = null
}

open class TaskGroup : RealmObject() {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("associated_users_list")
    @Expose
    var associatedUsersList: RealmList<String>? = null
}

open class PmTaskInfo : RealmObject() {
    @SerializedName("steps")
    @Expose
    var steps: RealmList<PmStep>? = null

    @SerializedName("location")
    @Expose
    var location: String? = null
}

open class PmStep : RealmObject() {
    @SerializedName("step")
    @Expose
    var step: String? = null
}

open class Equipment : RealmObject() {
    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("identification")
    @Expose
    var identification: String? = null
}

/**
 * A closure (the work done) or an estimation of a task. [hours] is "hh:mm"; [cost] a decimal
 * number as text.
 */
open class TaskClosure : RealmObject() {
    @SerializedName("images")
    @Expose
    var images: RealmList<Image>? = null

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
