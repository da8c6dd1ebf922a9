/*
 * Stand-in backend (test scope): sample data for the start command (StartApp), one of each kind a push opens
 * that the areas' seed data has none of. See Backend.kt. The tests' backends start without it, so each test
 * keeps the data it sets up itself; a test that opens the samples calls seed first.
 */
package com.garlero.riseliving.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant
import java.time.temporal.ChronoUnit

object Samples {
    const val EVENT_ID = "event-1"
    const val POST_ID = "post-1"
    const val POLL_ID = "poll-1"
    const val LISTING_ID = "listing-1"
    /** The resident's conversation with the seller (the staff user) about LISTING_ID. */
    const val CONVERSATION_ID = "conversation-1"

    fun seed(store: BackendStore) {
        val staff = StartEndpoints.STAFF_ID
        val resident = StartEndpoints.RESIDENT_ID
        val start = Instant.now().plus(7, ChronoUnit.DAYS).truncatedTo(ChronoUnit.HOURS)
        store.insert(EventEndpoints.EVENTS, mapOf("id" to EVENT_ID, "title" to "Rooftop movie night",
            "description" to "Bring a blanket", "location" to "Roof", "timefrom" to EventEndpoints.format(start),
            "timeto" to EventEndpoints.format(start.plus(2, ChronoUnit.HOURS)), "eventRepeats" to "never",
            "publicEvent" to true, "usersId" to staff, "propertyId" to StartEndpoints.PROPERTY_ID,
            "attendees" to emptyList<String>()), "id")
        NewsFeedEndpoints.addPost(store, staff, "Pool opens on Monday", NewsFeedEndpoints.MANAGEMENT_POST,
            "Open daily from 8 to 20", category = 2, extra = mapOf("_id" to POST_ID))
        NewsFeedEndpoints.addPost(store, staff, "Which movie first?", NewsFeedEndpoints.POLL, category = 2,
            extra = mapOf("_id" to POLL_ID, "questions" to "Which movie first?", "is_multiple" to false,
                "options" to listOf(mapOf("_id" to "$POLL_ID-1", "answer" to "Comedy"), mapOf("_id" to "$POLL_ID-2", "answer" to "Drama"))))
        NewsFeedEndpoints.addPost(store, staff, "Desk lamp", "", category = MarketplaceEndpoints.MARKETPLACE_CATEGORY,
            extra = mapOf("_id" to LISTING_ID, "price" to 15.0, "is_sold" to false, "marketplace_category_id" to "mpcat-furniture"))
        val comments = JsonArray()
        for ((i, message) in listOf(resident to "Is the lamp still for sale?", staff to "Yes, pick it up any evening").withIndex()) {
            comments.add(JsonObject().apply {
                addProperty("_id", "$CONVERSATION_ID-${i + 1}"); addProperty("comment", message.second)
                addProperty("user_id", message.first); addProperty("created", NewsFeedEndpoints.now()); add("images", JsonArray())
            })
        }
        store.insert(MarketplaceEndpoints.CONVERSATIONS, JsonObject().apply {
            addProperty("_id", CONVERSATION_ID); addProperty("listing_id", LISTING_ID); addProperty("author_id", resident)
            add("comments", comments)
        })
    }
}
