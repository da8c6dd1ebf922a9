/*
 * Stand-in backend (test scope): what the resident host calls. See Backend.kt.
 */
package com.garlero.riseliving.backend

/**
 * "doors" (an "access_id" per door of a property), "door_openings" (who opened which door),
 * "terminals" (elevator terminals by id), "quick_actions" (home tiles of a property, in "order").
 */
object HostEndpoints : Endpoints {

    override fun seed(store: BackendStore) {
        val p = StartEndpoints.PROPERTY_ID
        store.insert("doors", mapOf("_id" to "door-1", "access_id" to "NFC-LOBBY", "name" to "Lobby", "property_id" to p))
        store.insert("terminals", mapOf("_id" to "T-7", "id" to "T-7", "name" to "Lobby elevators", "property_id" to p))
        listOf("events" to "Events", "news" to "Management updates", "chat" to "Messages").forEachIndexed { i, (slug, name) ->
            store.insert("quick_actions", mapOf("slug" to slug, "name" to name, "order" to i, "property_id" to p))
        }
    }

    override fun register(routes: Routes, store: BackendStore) {
        routes.post("door-access/open") { req ->
            val user = req.requireUser()
            val door = store.where("doors") {
                it.get("access_id").asString == req.query("access_id") && it.get("property_id") == user.get("property_id")
            }.firstOrNull() ?: throw ApiException(403, "You have no access to this door")
            store.insert("door_openings", mapOf("door_id" to door.get("_id").asString, "user_id" to user.get("_id").asString,
                "via_nfc" to (req.query("via_nfc") == "true")))
            ApiResponse.ok(mapOf("message" to "${door.get("name").asString} opened"))
        }
        routes.get("elevator/terminals/{id}") { req ->
            req.requireUser()
            ApiResponse.ok(mapOf("data" to (store.find("terminals", req.path("id")) ?: throw ApiException(404, "No such terminal"))))
        }
        routes.get("quick-actions") { req ->
            req.requireUser()
            val propertyId = req.query("property_id")
            ApiResponse.ok(mapOf("data" to store.where("quick_actions") { it.get("property_id").asString == propertyId }
                .sortedBy { it.get("order").asInt }))
        }
    }
}
