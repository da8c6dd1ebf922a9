/*
 * Stand-in backend (test scope): the hour slots of hourly amenities. See Backend.kt.
 */
package com.garlero.riseliving.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Collections: "hourly_amenities" (name, property_id, start_date "yyyy-MM-dd", days, open_hour and close_hour
 * (0-24), is_multi_day_booking) and "amenity_reservations" (amenity_id, time_from and time_to
 * "yyyy-MM-dd HH:mm"). The slots are every hour from open to close on each day from start_date; a slot is
 * reserved when a reservation overlaps it. Each day after the first opens with a header row holding its date.
 */
object HourlyAmenityEndpoints : Endpoints {

    const val AMENITIES = "hourly_amenities"
    const val RESERVATIONS = "amenity_reservations"

    /** Two days, 09:00-13:00, with 10:00-11:00 of the first day reserved. */
    const val AMENITY_ID = "amenity-1"
    /** As AMENITY_ID, but booked over several days. */
    const val MULTI_DAY_AMENITY_ID = "amenity-2"

    private val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
    private val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    override fun seed(store: BackendStore) {
        for ((id, multiDay) in listOf(AMENITY_ID to false, MULTI_DAY_AMENITY_ID to true)) {
            store.insert(AMENITIES, mapOf("id" to id, "name" to "Party room", "property_id" to StartEndpoints.PROPERTY_ID,
                "start_date" to "2024-06-03", "days" to 2, "open_hour" to 9, "close_hour" to 13,
                "is_multi_day_booking" to multiDay))
            store.insert(RESERVATIONS, mapOf("amenity_id" to id, "time_from" to "2024-06-03 10:00", "time_to" to "2024-06-03 11:00"))
        }
    }

    override fun register(routes: Routes, store: BackendStore) {
        routes.get("amenities/{id}/hourly-slots") { req ->
            req.requireUser()
            val amenity = store.find(AMENITIES, req.path("id")) ?: throw ApiException(404, "Amenity not found")
            val reservations = store.where(RESERVATIONS) { it.get("amenity_id").asString == req.path("id") }.map {
                LocalDateTime.parse(it.get("time_from").asString, DATE_TIME) to LocalDateTime.parse(it.get("time_to").asString, DATE_TIME)
            }
            val start = LocalDate.parse(amenity.get("start_date").asString)
            val slots = JsonArray()
            for (day in 0 until amenity.get("days").asInt) {
                val date = start.plusDays(day.toLong())
                if (day > 0) {
                    slots.add(JsonObject().also {
                        it.addProperty("is_date_header", true)
                        it.addProperty("time_to", date.toString())
                    })
                }
                for (hour in amenity.get("open_hour").asInt until amenity.get("close_hour").asInt) {
                    val from = date.atTime(hour, 0)
                    val to = from.plusHours(1)
                    slots.add(JsonObject().also {
                        it.addProperty("is_date_header", false)
                        it.addProperty("hourly_slot_time", "${TIME.format(from)} - ${TIME.format(to)}")
                        it.addProperty("time_from", DATE_TIME.format(from))
                        it.addProperty("time_to", DATE_TIME.format(to))
                        it.addProperty("is_reserved", reservations.any { (rFrom, rTo) -> rFrom < to && rTo > from })
                    })
                }
            }
            val body = JsonObject()
            body.addProperty("success", true)
            body.addProperty("is_multi_day_booking", amenity.get("is_multi_day_booking").asBoolean)
            body.add("data", slots)
            ApiResponse.ok(body)
        }
    }
}
