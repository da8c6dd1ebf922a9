/*
 * Stand-in backend (test scope): the comments under a content item (a post, a task), as CommentsFragment reads
 * and posts them (ServerAPI.getComments / addComment). See Backend.kt.
 */
package com.garlero.riseliving.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Comments live in "comments", one JSON object per comment: contentId, serviceCategoryId, commentMessage,
 * commentImagesList ([{url}]), commentOwnerUser ({id, firstname, lastname, profileImg, symbolName}, from the
 * user who posted), created (server-format UTC). Uploaded photos are recorded in "comment_files".
 */
object CommentEndpoints : Endpoints {

    const val COMMENTS = "comments"
    const val FILES = "comment_files"

    private val SERVER_FORMAT: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneId.of("UTC"))

    override fun register(routes: Routes, store: BackendStore) {
        routes.get("comments/{contentId}") { req ->
            req.requireUser()
            val contentId = req.path("contentId")
            val category = req.query("service_category_id")
            val comments = store.where(COMMENTS) {
                it.get("contentId")?.asString == contentId &&
                    (category.isNullOrEmpty() || it.get("serviceCategoryId")?.asString == category)
            }.sortedBy { it.get("created")?.asString ?: "" }
            ApiResponse.ok(mapOf("commentList" to comments))
        }
        routes.post("comments/{contentId}") { req ->
            val user = req.requireUser()
            val parts = req.parts()
            val data = parts.firstOrNull { it.name == "data" }?.text
                ?.let { JsonParser.parseString(it).asJsonObject } ?: JsonObject()
            val message = data.get("comment")?.takeIf { !it.isJsonNull }?.asString ?: ""
            val images = JsonArray()
            parts.filter { it.name == "images" }.forEach { part ->
                val file = JsonObject()
                file.addProperty("name", part.fileName ?: part.name)
                file.addProperty("size", part.bytes.size)
                val stored = store.insert(FILES, file)
                val image = JsonObject()
                val url = "files/" + stored.get("_id").asString
                store.putUpload(url, part)
                image.addProperty("url", url)
                images.add(image)
            }
            if (message.isBlank() && images.size() == 0) throw ApiException(422, "A comment needs a text or a photo")
            val comment = JsonObject()
            comment.addProperty("contentId", req.path("contentId"))
            comment.addProperty("serviceCategoryId", data.get("service_category_id")?.takeIf { !it.isJsonNull }?.asString)
            comment.addProperty("commentMessage", message)
            comment.add("commentImagesList", images)
            comment.add("commentOwnerUser", owner(user))
            comment.addProperty("created", SERVER_FORMAT.format(Instant.now()))
            ApiResponse.ok(mapOf("comment" to store.insert(COMMENTS, comment, "id")))
        }
    }

    private fun owner(user: JsonObject): JsonObject {
        val name = user.get("user_display_name")?.asString ?: ""
        val owner = JsonObject()
        owner.addProperty("id", (user.get("_id") ?: user.get("id"))?.asString)
        owner.addProperty("firstname", name.substringBefore(' '))
        owner.addProperty("lastname", name.substringAfter(' ', ""))
        owner.addProperty("profileImg", user.get("profile_img")?.takeIf { !it.isJsonNull }?.asString)
        owner.addProperty("symbolName", user.get("symbol_name")?.asString)
        return owner
    }
}
