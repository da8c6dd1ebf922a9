/*
 * Stand-in backend (test scope): staff tasks, their work orders, the work orders' labor entries, the labor rates
 * and the materials. See Backend.kt.
 */
package com.garlero.riseliving.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Collections (one JSON object each, keyed by "id"):
 * - "tasks": title, description, created, priority (1 high, 2 low, 3 preventive maintenance), task_status
 *   (1 in progress, 2 completed, 3 closed), assigned_to (a user id) or assigned_group_id, assigned_by, service_id
 *   (its work order), pm_task_info / meter_readings / equipment (PM tasks), closure / estimation (the entries
 *   made when completing), task_complete_date, task_close_date.
 * - "task_groups": name, associated_users_list (user ids).
 * - "work_orders": title, description, status (1 open, 2 in progress, 3 closed), property_id.
 * - "labor_rates": labor (the name), rate (per hour), is_taxable + tax and is_markup_rate + markup_rate
 *   (percentages), property_id.
 * - "work_order_labors": work_order_id, labor_rate_id, hours, is_billable, the tax and markup percentages taken
 *   from the rate when the entry was added and whether each applies, notes, added_by, created.
 * - "materials": name, price, property_id, user_type_ids (who may use it).
 * An entry's cost is hours x rate; its total adds the applicable tax and markup, each a percentage of the cost;
 * a work order's amount due is the sum of its billable entries' totals. Answers are computed from these.
 */
object TaskEndpoints : Endpoints {

    const val TASKS = "tasks"
    const val GROUPS = "task_groups"
    const val WORK_ORDERS = "work_orders"
    const val LABOR_RATES = "labor_rates"
    const val LABORS = "work_order_labors"
    const val MATERIALS = "materials"

    const val OTHER_STAFF_ID = "staff-2"
    const val WORK_ORDER_ID = "wo-1"
    const val CLOSED_WORK_ORDER_ID = "wo-2"
    /** In progress, assigned to the signed-in staff user alone. */
    const val MY_TASK_ID = "task-1"
    /** In progress, assigned to a group the staff user belongs to. */
    const val GROUP_TASK_ID = "task-2"
    /** Completed preventive-maintenance task with a closure, steps, meters and equipment. */
    const val COMPLETED_PM_TASK_ID = "task-3"
    /** In progress, assigned to another staff user alone. */
    const val OTHER_TASK_ID = "task-4"

    private val SERVER_FORMAT: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneId.of("UTC"))

    private fun now(): String = SERVER_FORMAT.format(Instant.now())

    override fun seed(store: BackendStore) {
        val property = StartEndpoints.PROPERTY_ID
        val staff = StartEndpoints.STAFF_ID
        store.insert("users", mapOf(
            "_id" to OTHER_STAFF_ID, "id" to OTHER_STAFF_ID, "user_type_id" to StartEndpoints.STAFF_TYPE,
            "user_display_name" to "Olga Other", "symbol_name" to "OO", "is_super_staff" to false,
            "property_id" to property))
        store.insert(GROUPS, mapOf("id" to "group-1", "name" to "Maintenance",
            "associated_users_list" to listOf(staff, OTHER_STAFF_ID)))

        store.insert(LABOR_RATES, mapOf("id" to "rate-1", "labor" to "Plumber", "rate" to 40.0,
            "is_taxable" to true, "tax" to 10.0, "is_markup_rate" to true, "markup_rate" to 20.0, "property_id" to property))
        store.insert(LABOR_RATES, mapOf("id" to "rate-2", "labor" to "Electrician", "rate" to 60.0,
            "is_taxable" to false, "tax" to 0.0, "is_markup_rate" to false, "markup_rate" to 0.0, "property_id" to property))

        store.insert(WORK_ORDERS, mapOf("id" to WORK_ORDER_ID, "title" to "Leaking sink in 1201",
            "description" to "Kitchen sink leaks under the cabinet", "status" to 2, "property_id" to property))
        store.insert(WORK_ORDERS, mapOf("id" to CLOSED_WORK_ORDER_ID, "title" to "Lobby light",
            "description" to "Replace the lobby light", "status" to 3, "property_id" to property))
        store.insert(LABORS, mapOf("id" to "labor-1", "work_order_id" to WORK_ORDER_ID, "labor_rate_id" to "rate-1",
            "hours" to 1.5, "is_billable" to true, "is_basic_tax_applicable" to true, "basic_tax_percentage" to 10.0,
            "is_markup_tax_applicable" to false, "markup_tax_percentage" to 20.0, "notes" to "Replaced the trap",
            "added_by" to staff, "created" to "2024-05-02T14:30:00.000Z"))
        store.insert(LABORS, mapOf("id" to "labor-2", "work_order_id" to WORK_ORDER_ID, "labor_rate_id" to "rate-2",
            "hours" to 0.5, "is_billable" to false, "is_basic_tax_applicable" to false, "basic_tax_percentage" to 0.0,
            "is_markup_tax_applicable" to false, "markup_tax_percentage" to 0.0, "notes" to "Checked the outlet",
            "added_by" to OTHER_STAFF_ID, "created" to "2024-05-03T09:00:00.000Z"))
        store.insert(LABORS, mapOf("id" to "labor-3", "work_order_id" to CLOSED_WORK_ORDER_ID, "labor_rate_id" to "rate-2",
            "hours" to 1.0, "is_billable" to true, "is_basic_tax_applicable" to false, "basic_tax_percentage" to 0.0,
            "is_markup_tax_applicable" to false, "markup_tax_percentage" to 0.0, "notes" to "",
            "added_by" to staff, "created" to "2024-04-20T10:00:00.000Z"))

        store.insert(MATERIALS, mapOf("id" to "material-1", "name" to "Pipe fitting", "price" to 4.5,
            "property_id" to property, "user_type_ids" to listOf(StartEndpoints.STAFF_TYPE)))
        store.insert(MATERIALS, mapOf("id" to "material-2", "name" to "Sealant", "price" to 12.0,
            "property_id" to property, "user_type_ids" to listOf(StartEndpoints.STAFF_TYPE)))
        store.insert(MATERIALS, mapOf("id" to "material-3", "name" to "Light bulb", "price" to 3.0,
            "property_id" to "property-2", "user_type_ids" to listOf(StartEndpoints.STAFF_TYPE)))

        store.insert(TASKS, mapOf("id" to MY_TASK_ID, "title" to "Fix the sink", "description" to "Leak under\nthe sink",
            "created" to "2024-05-01T08:00:00.000Z", "priority" to 1, "task_status" to 1, "assigned_to" to staff,
            "assigned_by" to OTHER_STAFF_ID, "service_id" to WORK_ORDER_ID))
        store.insert(TASKS, mapOf("id" to GROUP_TASK_ID, "title" to "Check the boiler", "description" to "Yearly check",
            "created" to "2024-05-01T09:00:00.000Z", "priority" to 2, "task_status" to 1, "assigned_group_id" to "group-1",
            "assigned_by" to OTHER_STAFF_ID, "service_id" to WORK_ORDER_ID))
        store.insert(TASKS, mapOf("id" to COMPLETED_PM_TASK_ID, "title" to "Filter change", "description" to "Quarterly",
            "created" to "2024-04-01T09:00:00.000Z", "priority" to 3, "task_status" to 2, "assigned_to" to staff,
            "assigned_by" to OTHER_STAFF_ID, "service_id" to CLOSED_WORK_ORDER_ID,
            "pm_task_info" to mapOf("steps" to listOf(mapOf("step" to "Turn off the unit"), mapOf("step" to "Swap the filter")),
                "location" to "Roof"),
            "meter_readings" to listOf(mapOf("reading" to "Pressure", "value" to "30 psi")),
            "equipment" to mapOf("name" to "Air handler", "identification" to "AH-7"),
            "closure" to listOf(mapOf("cost" to "12.5", "parts" to "Filter", "notes" to "Done", "hours" to "01:30",
                "images" to emptyList<Any>())),
            "task_complete_date" to "2024-04-02T10:00:00.000Z"))
        store.insert(TASKS, mapOf("id" to OTHER_TASK_ID, "title" to "Paint the hall", "description" to "Second floor",
            "created" to "2024-05-02T09:00:00.000Z", "priority" to 2, "task_status" to 1, "assigned_to" to OTHER_STAFF_ID,
            "assigned_by" to staff, "service_id" to WORK_ORDER_ID))
    }

    override fun register(routes: Routes, store: BackendStore) {
        // region tasks
        routes.get("tasks/{id}") { req ->
            req.requireUser()
            ApiResponse.ok(taskAnswer(null, taskOut(store, task(store, req.path("id")))))
        }
        routes.put("tasks/{id}") { req ->
            req.requireUser()
            val task = task(store, req.path("id"))
            if (int(task, "task_status") == 3) throw ApiException(400, "A closed task can't be edited")
            val body = req.json()
            val title = str(body, "title")
            if (title.isNullOrBlank()) throw ApiException(400, "The title is required")
            val changes = JsonObject()
            changes.addProperty("title", title)
            str(body, "description")?.let { changes.addProperty("description", it) }
            body.get("priority")?.takeIf { !it.isJsonNull }?.let { changes.add("priority", it) }
            ApiResponse.ok(taskAnswer("Task updated", taskOut(store, store.update(TASKS, str(task, "id")!!, changes)!!)))
        }
        routes.put("tasks/{id}/assignee") { req ->
            val user = staffUser(req)
            val task = task(store, req.path("id"))
            if (int(task, "task_status") != 1) throw ApiException(400, "Only a task in progress can be accepted")
            val changes = JsonObject()
            changes.addProperty("assigned_to", str(user, "_id"))
            changes.add("assigned_group_id", JsonNull.INSTANCE)
            changes.addProperty("assigned_by", str(user, "_id"))
            ApiResponse.ok(taskAnswer("Task accepted", taskOut(store, store.update(TASKS, str(task, "id")!!, changes)!!)))
        }
        routes.put("tasks/{id}/status") { req ->
            staffUser(req)
            val task = task(store, req.path("id"))
            val status = req.json().get("task_status")?.takeIf { !it.isJsonNull }?.asInt
                ?: throw ApiException(400, "The status is required")
            if (status != 3) throw ApiException(400, "A task's status changes to 3 (closed) only")
            if (int(task, "task_status") == 3) throw ApiException(400, "The task is already closed")
            val changes = JsonObject()
            changes.addProperty("task_status", 3)
            changes.addProperty("task_close_date", now())
            ApiResponse.ok(taskAnswer("Task closed", taskOut(store, store.update(TASKS, str(task, "id")!!, changes)!!)))
        }
        routes.put("tasks/{id}/complete") { req ->
            val user = staffUser(req)
            val task = task(store, req.path("id"))
            when (int(task, "task_status")) {
                3 -> throw ApiException(400, "A closed task can't be completed")
                1 -> if (str(task, "assigned_to") != str(user, "_id")) {
                    throw ApiException(403, "Only the task's assignee can complete it")
                }
            }
            val body = req.json()
            val cost = str(body, "cost")
            val hours = str(body, "hours")
            if (cost?.toBigDecimalOrNull() == null) throw ApiException(400, "The cost must be a number")
            if (hours == null || !hours.matches(Regex("\\d{1,3}:[0-5]\\d"))) throw ApiException(400, "The hours must be hh:mm")
            val closure = JsonObject()
            closure.addProperty("cost", cost)
            closure.addProperty("parts", str(body, "parts").orEmpty())
            closure.addProperty("notes", str(body, "notes").orEmpty())
            closure.addProperty("hours", hours)
            closure.add("images", (task.get("closure") as? JsonArray)?.firstOrNull()?.asJsonObject?.get("images") ?: JsonArray())
            val changes = JsonObject()
            changes.add("closure", JsonArray().also { it.add(closure) })
            if (int(task, "task_status") == 1) {
                changes.addProperty("task_status", 2)
                changes.addProperty("task_complete_date", now())
            }
            val message = if (int(task, "task_status") == 1) "Task completed" else "Entry updated"
            ApiResponse.ok(taskAnswer(message, taskOut(store, store.update(TASKS, str(task, "id")!!, changes)!!)))
        }
        routes.delete("tasks/{id}") { req ->
            staffUser(req)
            val task = task(store, req.path("id"))
            store.remove(TASKS, str(task, "id")!!)
            ApiResponse.ok(mapOf("success" to true, "message" to "Task deleted"))
        }
        // endregion

        // region work orders, labors, materials
        routes.get("work-orders/{id}") { req ->
            req.requireUser()
            ApiResponse.ok(mapOf("success" to true, "data" to workOrderOut(store, workOrder(store, req.path("id")))))
        }
        routes.get("labors") { req ->
            val user = req.requireUser()
            val rates = store.where(LABOR_RATES) { str(it, "property_id") == str(user, "property_id") }
            val data = JsonObject()
            data.add("labor_list", array(rates.map { rateOut(it) }))
            ApiResponse.ok(mapOf("success" to true, "data" to data))
        }
        routes.post("work-orders/{id}/labors") { req ->
            val user = staffUser(req)
            val workOrder = workOrder(store, req.path("id"))
            if (int(workOrder, "status") != 2) throw ApiException(400, "Labor can be added only to a work order in progress")
            val body = req.json()
            val rate = store.find(LABOR_RATES, str(body, "labor_rate_id") ?: "")
                ?: throw ApiException(400, "Choose a labor rate")
            val hours = hours(body)
            val labor = JsonObject()
            labor.addProperty("work_order_id", str(workOrder, "id"))
            labor.addProperty("labor_rate_id", str(rate, "id"))
            labor.addProperty("hours", hours)
            labor.addProperty("is_billable", bool(body, "is_billable"))
            labor.addProperty("is_basic_tax_applicable", bool(body, "is_basic_tax_applicable"))
            labor.addProperty("basic_tax_percentage", if (bool(rate, "is_taxable")) num(rate, "tax") else 0.0)
            labor.addProperty("is_markup_tax_applicable", bool(body, "is_markup_tax_applicable"))
            labor.addProperty("markup_tax_percentage", if (bool(rate, "is_markup_rate")) num(rate, "markup_rate") else 0.0)
            labor.addProperty("notes", str(body, "notes").orEmpty())
            labor.addProperty("added_by", str(user, "_id"))
            labor.addProperty("created", now())
            store.insert(LABORS, labor, "id")
            ApiResponse.ok(mapOf("success" to true, "msg" to "Labor added", "data" to workOrderOut(store, workOrder)))
        }
        routes.put("work-orders/{id}/labors/{laborId}") { req ->
            staffUser(req)
            val workOrder = workOrder(store, req.path("id"))
            if (int(workOrder, "status") == 3) throw ApiException(400, "The labor of a closed work order can't be changed")
            val labor = labor(store, workOrder, req.path("laborId"))
            val body = req.json()
            val changes = JsonObject()
            changes.addProperty("hours", hours(body))
            changes.addProperty("is_billable", bool(body, "is_billable"))
            changes.addProperty("is_basic_tax_applicable", bool(body, "is_basic_tax_applicable"))
            changes.addProperty("is_markup_tax_applicable", bool(body, "is_markup_tax_applicable"))
            changes.addProperty("notes", str(body, "notes").orEmpty())
            store.update(LABORS, str(labor, "id")!!, changes)
            ApiResponse.ok(mapOf("success" to true, "msg" to "Labor updated", "data" to workOrderOut(store, workOrder)))
        }
        routes.delete("work-orders/{id}/labors/{laborId}") { req ->
            staffUser(req)
            val workOrder = workOrder(store, req.path("id"))
            if (int(workOrder, "status") != 2) throw ApiException(400, "Labor can be deleted only from a work order in progress")
            val labor = labor(store, workOrder, req.path("laborId"))
            store.remove(LABORS, str(labor, "id")!!)
            val data = JsonObject()
            data.addProperty("amount_due", amountDue(store, str(workOrder, "id")!!))
            ApiResponse.ok(mapOf("success" to true, "msg" to "Labor deleted", "data" to data))
        }
        routes.get("materials") { req ->
            req.requireUser()
            val propertyId = req.query("property_id")
            val userTypeId = req.query("user_type_id")
            val materials = store.where(MATERIALS) { m ->
                str(m, "property_id") == propertyId &&
                    (m.get("user_type_ids") as? JsonArray)?.any { it.asString == userTypeId } == true
            }
            ApiResponse.ok(mapOf("success" to true, "data" to array(materials.map { m ->
                JsonObject().also {
                    it.add("id", m.get("id"))
                    it.add("name", m.get("name"))
                    it.add("price", m.get("price"))
                }
            })))
        }
        // endregion
    }

    // region answers

    private fun taskAnswer(message: String?, task: JsonObject): JsonObject {
        val o = JsonObject()
        o.addProperty("success", true)
        message?.let { o.addProperty("msg", it) }
        o.add("data", task)
        return o
    }

    /** The task as the app reads it, with its users and group filled in. */
    fun taskOut(store: BackendStore, task: JsonObject): JsonObject {
        val out = task.deepCopy()
        out.remove("assigned_group_id")
        out.remove("assigned_by")
        str(task, "assigned_to")?.let { out.add("assigned_to_user", userOut(store, it)) }
        str(task, "assigned_by")?.let { out.add("assigned_by_user", userOut(store, it)) }
        str(task, "assigned_group_id")?.let { id ->
            store.find(GROUPS, id)?.let { group -> out.add("assigned_to_group", group) }
        }
        return out
    }

    private fun userOut(store: BackendStore, userId: String): JsonElement {
        val user = store.all("users").firstOrNull { str(it, "_id") == userId || str(it, "id") == userId }
            ?: return JsonNull.INSTANCE
        val o = JsonObject()
        o.addProperty("id", userId)
        o.add("user_display_name", user.get("user_display_name"))
        o.add("symbol_name", user.get("symbol_name"))
        user.get("profile_img")?.let { o.add("profile_img", it) }
        return o
    }

    private fun rateOut(rate: JsonObject): JsonObject {
        val o = JsonObject()
        for (key in listOf("id", "labor", "rate", "is_taxable", "tax", "is_markup_rate", "markup_rate")) o.add(key, rate.get(key))
        return o
    }

    /** The work order with its labor entries, each with its computed rate and total, and the amount due. */
    fun workOrderOut(store: BackendStore, workOrder: JsonObject): JsonObject {
        val id = str(workOrder, "id")!!
        val out = workOrder.deepCopy()
        out.add("labors", array(store.where(LABORS) { str(it, "work_order_id") == id }.map { laborOut(store, it) }))
        out.addProperty("amount_due", amountDue(store, id))
        return out
    }

    private fun laborOut(store: BackendStore, labor: JsonObject): JsonObject {
        val rate = store.find(LABOR_RATES, str(labor, "labor_rate_id") ?: "")
        val out = JsonObject()
        for (key in listOf("id", "created", "is_billable", "hours", "is_basic_tax_applicable", "basic_tax_percentage",
                "is_markup_tax_applicable", "markup_tax_percentage", "labor_rate_id", "notes")) out.add(key, labor.get(key))
        out.addProperty("rate", rate?.let { num(it, "rate") } ?: 0.0)
        out.addProperty("total_cost", totalCost(store, labor))
        out.add("labor_rate", JsonObject().also {
            it.addProperty("id", str(labor, "labor_rate_id"))
            it.add("labor", rate?.get("labor"))
        })
        str(labor, "added_by")?.let { out.add("added_by_user", userOut(store, it)) }
        return out
    }

    /** hours x rate, plus each applicable percentage of that cost, rounded to cents. */
    fun totalCost(store: BackendStore, labor: JsonObject): Double {
        val rate = store.find(LABOR_RATES, str(labor, "labor_rate_id") ?: "")?.let { num(it, "rate") } ?: 0.0
        val cost = num(labor, "hours") * rate
        var total = cost
        if (bool(labor, "is_basic_tax_applicable")) total += num(labor, "basic_tax_percentage") / 100 * cost
        if (bool(labor, "is_markup_tax_applicable")) total += num(labor, "markup_tax_percentage") / 100 * cost
        return cents(total)
    }

    fun amountDue(store: BackendStore, workOrderId: String): Double =
        cents(store.where(LABORS) { str(it, "work_order_id") == workOrderId && bool(it, "is_billable") }
            .sumOf { totalCost(store, it) })

    // endregion

    // region helpers

    private fun staffUser(req: ApiRequest): JsonObject {
        val user = req.requireUser()
        if (str(user, "user_type_id") == StartEndpoints.RESIDENT_TYPE) throw ApiException(403, "Staff only")
        return user
    }

    private fun task(store: BackendStore, id: String) = store.find(TASKS, id) ?: throw ApiException(404, "Task not found")

    private fun workOrder(store: BackendStore, id: String) =
        store.find(WORK_ORDERS, id) ?: throw ApiException(404, "Work order not found")

    private fun labor(store: BackendStore, workOrder: JsonObject, id: String): JsonObject =
        store.find(LABORS, id)?.takeIf { str(it, "work_order_id") == str(workOrder, "id") }
            ?: throw ApiException(404, "Labor not found")

    private fun hours(body: JsonObject): Double {
        val hours = body.get("hours")?.takeIf { !it.isJsonNull }?.asDouble ?: 0.0
        if (hours <= 0.0) throw ApiException(400, "The hours must be more than 0")
        return hours
    }

    private fun cents(value: Double) = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toDouble()

    private fun str(o: JsonObject, key: String): String? = o.get(key)?.takeIf { !it.isJsonNull }?.asString

    private fun int(o: JsonObject, key: String): Int = o.get(key)?.takeIf { !it.isJsonNull }?.asInt ?: 0

    private fun num(o: JsonObject, key: String): Double = o.get(key)?.takeIf { !it.isJsonNull }?.asDouble ?: 0.0

    private fun bool(o: JsonObject, key: String): Boolean = o.get(key)?.takeIf { !it.isJsonNull }?.asBoolean ?: false

    private fun array(items: List<JsonElement>) = JsonArray().also { a -> items.forEach { a.add(it) } }

    // endregion
}
