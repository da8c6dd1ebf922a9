/*
 * Stand-in backend (test scope): what the app's start loads. See Backend.kt.
 */
package com.garlero.riseliving.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The users, the property with its features, services and community settings, and the home check
 * (GET home-check ?user_id &property_id), which the launch screen loads into the session and the local store.
 *
 * Collections: "users" (HomeCheckResponse.UserProfile fields plus "property_id"), "properties"
 * (PropertyInfo fields), "features" and "services" (PropertyFeature / PropertyService fields plus "property_id";
 * a service also lists the "user_type_ids" that may use it), "settings" (PropertySettings, keyed by
 * "property_id"), "notifications" ("user_id", "is_read"), counted for the unread badge.
 */
object StartEndpoints : Endpoints {

    const val PROPERTY_ID = "property-1"
    const val RESIDENT_ID = "resident-1"
    const val STAFF_ID = "staff-1"
    const val RESIDENT_TYPE = "4"
    const val STAFF_TYPE = "2"

    /** The news-feed service category ids the app's code knows (resident, management, emergency, poll). */
    const val CATEGORY_RESIDENT_POST = "5787389761f925afa18240c5"
    const val CATEGORY_MANAGEMENT_POST = "56a9e78bd42aba0fd731b1df"
    const val CATEGORY_EMERGENCY_POST = "5787386661f925afa18240c4"
    const val CATEGORY_POLL = "56ab40b8d42aba0fd731b1e4"

    override fun seed(store: BackendStore) {
        store.insert("properties", mapOf(
            "_id" to PROPERTY_ID, "name" to "Riverside Tower", "timezone" to "America/New_York",
            "marketplace_keepalive" to 30, "concierge_header_text" to "Concierge",
            "is_beacon_enable" to false, "is_custom_payment_enable" to false, "reservation_title" to "Reservations"))
        store.insert("users", mapOf(
            "_id" to RESIDENT_ID, "user_type_id" to RESIDENT_TYPE, "user_display_name" to "Rita Resident",
            "symbol_name" to "RR", "units_id" to "unit-1201", "is_super_staff" to false, "property_id" to PROPERTY_ID))
        store.insert("users", mapOf(
            "_id" to STAFF_ID, "user_type_id" to STAFF_TYPE, "user_display_name" to "Sam Staff",
            "symbol_name" to "SS", "is_super_staff" to false, "property_id" to PROPERTY_ID))
        for (slug in listOf("gnrl", "news", "emrgncy", "poll", "mrktplc", "events")) {
            store.insert("features", mapOf("_id" to "feature-$slug", "slug" to slug, "name" to slug, "property_id" to PROPERTY_ID))
        }
        val everyone = listOf(RESIDENT_TYPE, STAFF_TYPE)
        for ((slug, category) in listOf(
            "gnrl" to CATEGORY_RESIDENT_POST, "news" to CATEGORY_MANAGEMENT_POST, "emrgncy" to CATEGORY_EMERGENCY_POST,
            "poll" to CATEGORY_POLL, "mrktplc" to "", "events" to "", "unit_events" to "")) {
            store.insert("services", mapOf(
                "_id" to "service-$slug", "slug" to slug, "name" to slug, "services_category_id" to category,
                "property_id" to PROPERTY_ID, "user_type_ids" to everyone))
        }
        store.insert("settings", mapOf(
            "_id" to "settings-$PROPERTY_ID", "property_id" to PROPERTY_ID, "approve_newsfeed" to false,
            "show_reply_section_mgmt_newsfeed" to true, "allow_newsfeed_post" to true,
            "resident_event_post_allowed" to true))
    }

    override fun register(routes: Routes, store: BackendStore) {
        routes.get("home-check") { req ->
            val user = store.find("users", req.query("user_id") ?: "")
                ?: throw ApiException(404, "No such user")
            val propertyId = req.query("property_id")?.takeIf { it.isNotEmpty() } ?: user.get("property_id").asString
            val property = store.find("properties", propertyId) ?: throw ApiException(404, "No such property")
            val userType = user.get("user_type_id").asString
            val data = JsonObject()
            data.add("user", user)
            data.add("property", property)
            data.add("settings", store.where("settings") { it.get("property_id").asString == propertyId }.firstOrNull())
            data.add("features", array(store.where("features") { it.get("property_id").asString == propertyId }))
            data.add("services", array(store.where("services") { s ->
                s.get("property_id").asString == propertyId &&
                    s.getAsJsonArray("user_type_ids").any { it.asString == userType }
            }))
            data.addProperty("unread_notifications_count", store.where("notifications") {
                it.get("user_id")?.asString == user.get("_id").asString && it.get("is_read")?.asBoolean != true
            }.size)
            val body = JsonObject()
            body.addProperty("success", true)
            body.add("data", data)
            ApiResponse.ok(body)
        }
    }

    private fun array(items: List<JsonObject>) = JsonArray().also { a -> items.forEach { a.add(it) } }
}
