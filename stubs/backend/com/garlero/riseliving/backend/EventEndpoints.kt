/*
 * Stand-in backend (test scope): the events endpoints (list, detail, create, edit, delete). See Backend.kt.
 */
package com.garlero.riseliving.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.DayOfWeek
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters

/**
 * Events live in the collection "events", one JSON object per event in the shape the app reads
 * (EventItem), plus "attendees" (user ids). Uploaded files are recorded in "event_files". Times are
 * server-format UTC strings; a repeating event's occurrences are computed from its repeat rule.
 */
object EventEndpoints : Endpoints {

    const val EVENTS = "events"
    const val FILES = "event_files"
    const val PAGE_SIZE = 10
    const val RESIDENT_TYPE = "4"

    private val SERVER_FORMAT: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneId.of("UTC"))

    fun format(instant: Instant): String = SERVER_FORMAT.format(instant)

    private fun parse(text: String?): Instant? =
        if (text.isNullOrEmpty()) null else runCatching { Instant.parse(text) }.getOrNull()

    override fun register(routes: Routes, store: BackendStore) {
        routes.post("events/list") { req -> list(req, store) }
        routes.get("events/{eventId}") { req ->
            val user = req.requireUser()
            val event = store.find(EVENTS, req.path("eventId"))?.takeIf { isVisible(it, user, store) }
                ?: throw ApiException(404, "Event not found")
            val selected = parse(req.query("selected_date"))
            val occurrence = if (selected != null) Occurrence(selected, selected) else null
            ApiResponse.ok(detail(toItem(event, occurrence, emptyList())))
        }
        routes.post("events") { req -> save(req, store, null) }
        // The property's residents, a page at a time (the app keeps them and counts a unit's residents itself).
        routes.get("residents") { req ->
            req.requireUser()
            val propertyId = req.query("property_id")
            val page = req.query("page")?.toIntOrNull() ?: 1
            val perPage = req.query("per_page")?.toIntOrNull() ?: 50
            val residents = store.where("users") {
                str(it, "user_type_id") == RESIDENT_TYPE && (propertyId.isNullOrEmpty() || str(it, "property_id") == propertyId)
            }
            val data = JsonArray()
            residents.drop((page - 1).coerceAtLeast(0) * perPage).take(perPage).forEach { data.add(it) }
            val result = JsonObject()
            result.add("data", data)
            ApiResponse.ok(result)
        }
        routes.put("events/{eventId}") { req -> save(req, store, req.path("eventId")) }
        routes.delete("events/{eventId}") { req ->
            val user = req.requireUser()
            val event = store.find(EVENTS, req.path("eventId")) ?: throw ApiException(404, "Event not found")
            if (str(event, "usersId") != store.idOf(user)) throw ApiException(403, "Only the event's creator can delete it")
            store.remove(EVENTS, str(event, "id")!!)
            val item = toItem(event, null, emptyList())
            item.addProperty("isDeleted", true)
            ApiResponse.ok(detail(item))
        }
    }

    // region list

    private fun list(req: ApiRequest, store: BackendStore): ApiResponse {
        val user = req.requireUser()
        val body = req.json()
        val userId = store.idOf(user)
        val page = body.get("pageNumber")?.asInt ?: 1
        val pastEvents = bool(body, "pastEvents")
        val search = str(body, "searchTitle")?.lowercase()
        val now = Instant.now()
        val rangeStart = parse(str(body, "startDate"))
        // A range given by its first day only covers that day.
        val rangeEnd = parse(str(body, "endDate")) ?: rangeStart?.plus(1, ChronoUnit.DAYS)?.minusMillis(1)
        val zone = zone(store, user)

        val rows = ArrayList<Pair<Instant, JsonObject>>()
        for (event in store.all(EVENTS)) {
            if (!isVisible(event, user, store)) continue
            if (!search.isNullOrEmpty() && str(event, "title")?.lowercase()?.contains(search) != true) continue
            if (bool(body, "myEvents") && str(event, "usersId") != userId) continue
            if (bool(body, "selfAttendingEvents") && event.getAsJsonArray("attendees")?.any { it.asString == userId } != true) continue
            val limit = if (pastEvents) now else rangeEnd ?: now.plus(3650, ChronoUnit.DAYS)
            val all = occurrences(event, zone, limit)
            if (pastEvents) {
                val ended = all.filter { it.end.isBefore(now) }
                val last = ended.lastOrNull() ?: continue
                rows.add(last.start to toItem(event, last, ended.takeLast(50)))
            } else {
                val from = rangeStart ?: now
                val inRange = all.filter { !it.start.isAfter(limit) && !it.end.isBefore(from) }
                val first = inRange.firstOrNull() ?: continue
                rows.add(first.start to toItem(event, first, inRange.take(50)))
            }
        }
        if (pastEvents) rows.sortByDescending { it.first } else rows.sortBy { it.first }
        val pageRows = rows.drop((page - 1).coerceAtLeast(0) * PAGE_SIZE).take(PAGE_SIZE)
        val eventList = JsonArray()
        pageRows.forEach { eventList.add(it.second) }
        val data = JsonObject()
        data.add("eventList", eventList)
        data.addProperty("totalCount", rows.size)
        val result = JsonObject()
        result.addProperty("errorMessage", "")
        result.add("eventData", data)
        return ApiResponse.ok(result)
    }

    /**
     * The creator, and staff, see every event; residents see public events, unit events of their
     * own unit and events that name them.
     */
    private fun isVisible(event: JsonObject, user: JsonObject, store: BackendStore): Boolean {
        val userId = store.idOf(user)
        if (str(event, "usersId") == userId) return true
        val propertyId = str(user, "property_id")
        if (propertyId != null && str(event, "propertyId") != null && str(event, "propertyId") != propertyId) return false
        if (str(user, "user_type_id") != RESIDENT_TYPE) return true
        if (bool(event, "publicEvent")) return true
        if (bool(event, "isUnitRestricted")) {
            val creator = str(event, "usersId")?.let { store.find("users", it) }
            return creator != null && str(creator, "units_id") != null && str(creator, "units_id") == str(user, "units_id")
        }
        return event.getAsJsonArray("allowedResidents")?.any { it.asString == userId } == true
    }

    // endregion

    // region occurrences

    class Occurrence(val start: Instant, val end: Instant)

    private fun zone(store: BackendStore, user: JsonObject): ZoneId {
        val id = str(user, "property_id")?.let { store.find("properties", it) }?.let { str(it, "timezone") }
        return if (id.isNullOrEmpty()) ZoneId.of("UTC") else runCatching { ZoneId.of(id) }.getOrDefault(ZoneId.of("UTC"))
    }

    /**
     * The event's occurrences in order, up to [limit] and the repeat end: one for an event that
     * never repeats; else every interval of days, weeks (on the chosen weekdays, 1 Monday .. 7
     * Sunday, or the start's) or months (on the chosen day of the month).
     */
    fun occurrences(event: JsonObject, zone: ZoneId, limit: Instant): List<Occurrence> {
        val start = parse(str(event, "timefrom")) ?: return emptyList()
        val end = parse(str(event, "timeto")) ?: start
        val duration = end.toEpochMilli() - start.toEpochMilli()
        val repeats = str(event, "eventRepeats")
        if (repeats.isNullOrEmpty() || repeats == "never") return listOf(Occurrence(start, end))
        val repeatData = event.getAsJsonObject("eventRepeatData") ?: JsonObject()
        val data = repeatData.get("data")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val repeatEnd = parse(str(repeatData, "eventRepeatEndDate"))
        val last = if (repeatEnd != null && repeatEnd.isBefore(limit)) repeatEnd else limit
        val unit = when (repeats) {
            "custom" -> str(repeatData, "repeatType") ?: "daily"
            "every_two_weeks" -> "weekly"
            else -> repeats
        }
        val first = ZonedDateTime.ofInstant(start, zone)
        val result = ArrayList<Occurrence>()
        fun add(at: ZonedDateTime): Boolean {
            val instant = at.toInstant()
            if (instant.isAfter(last)) return false
            if (!instant.isBefore(start)) result.add(Occurrence(instant, instant.plusMillis(duration)))
            return true
        }
        var step = 0L
        while (result.size < 2000) {
            val more = when (unit) {
                "weekly" -> {
                    val interval = if (repeats == "every_two_weeks") 2 else int(data, "repeatingWeek", 1)
                    val days = data.getAsJsonArray("repeatingWeekDays")?.map { it.asInt }?.filter { it in 1..7 }?.sorted()
                        ?.takeIf { it.isNotEmpty() } ?: listOf(first.dayOfWeek.value)
                    val monday = first.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).plusWeeks(step * interval)
                    var inside = true
                    for (day in days) if (!add(monday.plusDays((day - 1).toLong()))) inside = false
                    inside
                }
                "monthly" -> {
                    val month = first.plusMonths(step * int(data, "repeatingMonth", 1))
                    val day = int(data, "repeatingDay", first.dayOfMonth).coerceIn(1, month.toLocalDate().lengthOfMonth())
                    add(month.withDayOfMonth(day))
                }
                else -> add(first.plusDays(step * int(data, "repeatingDay", 1)))
            }
            if (!more) break
            step++
        }
        return result
    }

    // endregion

    // region create and edit

    private fun save(req: ApiRequest, store: BackendStore, eventId: String?): ApiResponse {
        val user = req.requireUser()
        val parts = req.parts()
        val form = parts.firstOrNull { it.name == "eventData" }?.let { JsonParser.parseString(it.text).asJsonObject }
            ?: throw ApiException(400, "Missing event data")
        val stored = eventId?.let { store.find(EVENTS, it) ?: throw ApiException(404, "Event not found") }
        if (stored != null && str(stored, "usersId") != store.idOf(user)) {
            throw ApiException(403, "Only the event's creator can edit it")
        }
        if (str(form, "title").isNullOrBlank()) throw ApiException(400, "The event needs a title")
        val from = parse(str(form, "timefrom")) ?: throw ApiException(400, "The event needs a start time")
        val to = parse(str(form, "timeto")) ?: throw ApiException(400, "The event needs an end time")
        if (!to.isAfter(from)) throw ApiException(400, "The event must end after it starts")

        val event = JsonObject()
        for (key in listOf(
            "title", "description", "location", "timefrom", "timeto", "allDayEvent", "isCommentAllowed",
            "isRsvpMailAllowed", "isUnitRestricted", "isPushNotificationRequired", "eventRsvp", "trackRsvpCount",
            "rsvpMax", "eventRepeats", "eventRepeatData", "allowedResidents"
        )) form.get(key)?.let { event.add(key, it) }
        event.add("publicEvent", form.get("isPublicEvent"))
        event.addProperty("isRecurringEvent", str(form, "eventRepeats").let { it != null && it != "never" })
        event.addProperty("propertyId", str(user, "property_id") ?: str(form, "propertyId"))
        event.addProperty("usersId", store.idOf(user))
        event.addProperty("isFeatured", stored?.let { bool(it, "isFeatured") } ?: false)
        event.add("attendees", stored?.get("attendees") ?: JsonArray())
        event.add("images", images(parts, stored, store))
        event.add("documents", documents(parts, stored, store))

        val saved = if (stored == null) store.insert(EVENTS, event, "id") else store.update(EVENTS, eventId!!, event)!!
        val result = detail(toItem(saved, null, emptyList()))
        result.addProperty("isEventEdit", stored != null)
        result.addProperty("message", if (stored != null) "Event updated" else "")
        return ApiResponse.ok(result)
    }

    /**
     * The stored images named in the "images" part and not deleted, with their profile flag, then
     * one new image per "eventImages" file, in the order of the part's new (id-less) entries.
     */
    private fun images(parts: List<Part>, stored: JsonObject?, store: BackendStore): JsonArray {
        val listed = parts.firstOrNull { it.name == "images" }?.let { JsonParser.parseString(it.text).asJsonArray } ?: JsonArray()
        val files = parts.filter { it.name == "eventImages" }.iterator()
        val old = stored?.getAsJsonArray("images")?.map { it.asJsonObject }?.associateBy { str(it, "_id") } ?: emptyMap()
        val result = JsonArray()
        for (entry in listed.map { it.asJsonObject }) {
            val id = str(entry, "_id")
            val deleted = bool(entry, "is_deleted")
            if (!id.isNullOrEmpty()) {
                val kept = old[id] ?: continue
                if (deleted) continue
                kept.addProperty("is_profile", bool(entry, "is_profile"))
                result.add(kept)
            } else if (!deleted && files.hasNext()) {
                val file = record(files.next(), store)
                val image = JsonObject()
                image.addProperty("_id", str(file, "id"))
                image.addProperty("url", "files/" + str(file, "id"))
                image.addProperty("title", str(file, "name"))
                image.addProperty("is_profile", bool(entry, "is_profile"))
                result.add(image)
            }
        }
        return result
    }

    /** The stored documents still listed in the "documents" part, then one per "eventDocuments" file. */
    private fun documents(parts: List<Part>, stored: JsonObject?, store: BackendStore): JsonArray {
        val kept = parts.firstOrNull { it.name == "documents" }?.let { JsonParser.parseString(it.text).asJsonArray }
            ?.mapNotNull { str(it.asJsonObject, "id") }?.toSet() ?: emptySet()
        val result = JsonArray()
        stored?.getAsJsonArray("documents")?.map { it.asJsonObject }?.filter { str(it, "id") in kept }?.forEach { result.add(it) }
        for (part in parts.filter { it.name == "eventDocuments" }) {
            val file = record(part, store)
            val document = JsonObject()
            document.addProperty("id", str(file, "id"))
            document.addProperty("title", str(file, "name"))
            document.addProperty("url", "files/" + str(file, "id"))
            result.add(document)
        }
        return result
    }

    private fun record(part: Part, store: BackendStore): JsonObject {
        val file = JsonObject()
        file.addProperty("name", part.fileName ?: part.name)
        file.addProperty("contentType", part.contentType)
        file.addProperty("size", part.bytes.size)
        return store.insert(FILES, file, "id").also { store.putUpload("files/" + str(it, "id"), part) }
    }

    // endregion

    private fun toItem(event: JsonObject, occurrence: Occurrence?, inRange: List<Occurrence>): JsonObject {
        val item = event.deepCopy()
        item.remove("attendees")
        val recurring = bool(event, "isRecurringEvent")
        if (recurring && occurrence != null) item.addProperty("recurringEventStartTime", format(occurrence.start))
        if (recurring) {
            val list = JsonArray()
            inRange.forEach {
                val o = JsonObject()
                o.addProperty("startTime", format(it.start))
                o.addProperty("endTime", format(it.end))
                list.add(o)
            }
            item.add("eventOccurrenceList", list)
        }
        return item
    }

    private fun detail(item: JsonObject): JsonObject {
        val result = JsonObject()
        result.addProperty("errorMessage", "")
        result.add("eventData", item)
        return result
    }

    private fun str(o: JsonObject, key: String): String? = o.get(key)?.takeIf { !it.isJsonNull }?.asString

    private fun bool(o: JsonObject, key: String): Boolean = o.get(key)?.takeIf { !it.isJsonNull }?.asBoolean ?: false

    private fun int(o: JsonObject, key: String, default: Int): Int =
        o.get(key)?.takeIf { !it.isJsonNull }?.asInt?.takeIf { it > 0 } ?: default
}
