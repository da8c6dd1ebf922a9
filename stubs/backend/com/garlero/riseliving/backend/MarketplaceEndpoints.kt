/*
 * Stand-in backend (test scope): the marketplace endpoints (listings page, categories, sold status, the
 * buyer-seller conversations with their images). See Backend.kt.
 */
package com.garlero.riseliving.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Listings are the posts of category 3 in the collection "newsfeed" (NewsFeedEndpoints: its routes create,
 * edit, show and delete a post, and its toItem gives the post as the app reads it), with "price", "is_sold",
 * "marketplace_category_id" and the seller in "author_id".
 *
 * Categories live in "marketplace_categories" ("_id", "name"). A conversation about a listing lives in
 * "marketplace_comments": "_id", "listing_id", "author_id" (the buyer) and "comments", each
 * {"_id", "comment", "created", "user_id", "images": [{"_id", "url"}]}; uploaded files are recorded in
 * "marketplace_comment_files" ("_id", "name", "content_type", "size").
 */
object MarketplaceEndpoints : Endpoints {

    const val POSTS = "newsfeed"
    const val CATEGORIES = "marketplace_categories"
    const val CONVERSATIONS = "marketplace_comments"
    const val FILES = "marketplace_comment_files"
    const val MARKETPLACE_CATEGORY = 3

    private val SERVER_FORMAT: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneId.of("UTC"))

    override fun seed(store: BackendStore) {
        for ((id, name) in listOf("mpcat-furniture" to "Furniture", "mpcat-electronics" to "Electronics", "mpcat-other" to "Other")) {
            store.insert(CATEGORIES, mapOf("_id" to id, "name" to name))
        }
    }

    override fun register(routes: Routes, store: BackendStore) {
        routes.get("marketplace") { req -> list(req, store) }
        routes.get("marketplace/categories") { _ ->
            val results = JsonArray()
            store.all(CATEGORIES).forEach { results.add(it) }
            val data = JsonObject()
            data.add("results", results)
            ApiResponse.ok(JsonObject().also { it.add("data", data) })
        }
        routes.put("marketplace/{id}/sold") { req -> sold(req, store) }
        routes.get("marketplace/{id}/comments") { req -> conversations(req, store) }
        routes.post("marketplace/{id}/comments") { req -> postComment(req, store) }
    }

    // region listings

    private fun list(req: ApiRequest, store: BackendStore): ApiResponse {
        val user = req.requireUser()
        val userId = store.idOf(user)
        val page = req.query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val perPage = req.query("per_page")?.toIntOrNull()?.takeIf { it > 0 } ?: 20
        val propertyId = req.query("property_id")?.takeIf { it.isNotEmpty() }
        val categories = req.queryList("category[]").mapNotNull { it.toIntOrNull() }.ifEmpty { listOf(MARKETPLACE_CATEGORY) }
        val marketCategoryIds = req.queryList("marketplace_category_id[]")
        val myPost = req.query("my_post")?.takeIf { it.isNotEmpty() }
        val search = req.query("search_title")?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }
        val descending = req.query("sort_order") != "asc"
        val sortField = req.query("sort_field") ?: "_id"

        val staff = str(user, "user_type_id") != NewsFeedEndpoints.RESIDENT_USER_TYPE
        var rows = store.where(POSTS) { post ->
            val authorId = str(post, "author_id")
            (post.get("category")?.asInt ?: -1) in categories &&
                // A listing waiting for the manager is shown to its seller and to staff only.
                (authorId == userId || staff ||
                    post.getAsJsonObject("pm_approval_status")?.get("is_approved")?.asInt != NewsFeedEndpoints.PENDING) &&
                (propertyId == null || propertyOf(post) == null || propertyOf(post) == propertyId) &&
                // A sold listing leaves the marketplace; its author still finds it under "my listings".
                (!bool(post, "is_sold") || (myPost != null && authorId == myPost)) &&
                (marketCategoryIds.isEmpty() || str(post, "marketplace_category_id") in marketCategoryIds) &&
                (myPost == null || authorId == myPost) &&
                (search == null || str(post, "title")?.lowercase()?.contains(search) == true)
        }
        // "_id" orders by posting order (the store keeps insertion order), "price" by price.
        if (sortField == "price") rows = rows.sortedBy { it.get("price")?.takeIf { p -> !p.isJsonNull }?.asDouble ?: 0.0 }
        if (descending) rows = rows.reversed()

        val posts = JsonArray()
        rows.drop((page - 1) * perPage).take(perPage).forEach { posts.add(NewsFeedEndpoints.toItem(store, it, user)) }
        val data = JsonObject()
        data.add("posts", posts)
        data.addProperty("total", rows.size)
        return ApiResponse.ok(JsonObject().also { it.add("data", data) })
    }

    private fun sold(req: ApiRequest, store: BackendStore): ApiResponse {
        val user = req.requireUser()
        val id = req.path("id")
        val post = store.find(POSTS, id)?.takeIf { it.get("category")?.asInt == MARKETPLACE_CATEGORY }
            ?: throw ApiException(404, "Listing not found")
        if (str(post, "author_id") != store.idOf(user)) {
            throw ApiException(403, "Only the seller can change the sold status")
        }
        val body = req.json()
        val isSold = body.get("is_sold")?.takeIf { !it.isJsonNull }?.asBoolean ?: true
        store.update(POSTS, id, JsonObject().also { it.addProperty("is_sold", isSold) })
        val title = str(post, "title") ?: "Your item"
        val message = if (isSold) "$title is marked as sold" else "$title is available again"
        return ApiResponse.ok(JsonObject().also { it.addProperty("message", message) })
    }

    // endregion

    // region conversations

    private fun conversations(req: ApiRequest, store: BackendStore): ApiResponse {
        val user = req.requireUser()
        val userId = store.idOf(user)
        val listing = listing(req, store)
        val sellerId = str(listing, "author_id")
        val commentId = req.query("comment_id")?.takeIf { it.isNotEmpty() }
        val conversations = store.where(CONVERSATIONS) { c ->
            str(c, "listing_id") == str(listing, "_id") &&
                (if (commentId != null) str(c, "_id") == commentId else userId == sellerId || str(c, "author_id") == userId)
        }
        // The seller reads every conversation of the listing, a buyer only their own.
        if (conversations.any { userId != sellerId && str(it, "author_id") != userId }) {
            throw ApiException(403, "This conversation belongs to another buyer")
        }
        val dataList = JsonArray()
        conversations.forEach { dataList.add(toCommentData(it, store)) }
        return ApiResponse.ok(JsonObject().also { it.add("data", dataList) })
    }

    private fun postComment(req: ApiRequest, store: BackendStore): ApiResponse {
        val user = req.requireUser()
        val userId = store.idOf(user)
        val listing = listing(req, store)
        val sellerId = str(listing, "author_id")
        val parts = req.parts()
        val data = parts.firstOrNull { it.name == "data" }?.text?.let { JsonParser.parseString(it).asJsonObject } ?: JsonObject()
        val text = str(data, "comment")?.trim().orEmpty()
        val files = parts.filter { it.name == "images" && it.fileName != null }
        if (text.isEmpty() && files.isEmpty()) throw ApiException(400, "A comment needs a text or an image")

        val commentId = str(data, "comment_id")?.takeIf { it.isNotEmpty() }
        val conversation = if (commentId != null) {
            store.find(CONVERSATIONS, commentId)?.takeIf { str(it, "listing_id") == str(listing, "_id") }
                ?: throw ApiException(404, "Conversation not found")
        } else {
            if (userId == sellerId) throw ApiException(400, "The seller answers in a buyer's conversation")
            store.where(CONVERSATIONS) { str(it, "listing_id") == str(listing, "_id") && str(it, "author_id") == userId }
                .firstOrNull()
                ?: store.insert(CONVERSATIONS, JsonObject().also {
                    it.addProperty("listing_id", str(listing, "_id"))
                    it.addProperty("author_id", userId)
                    it.add("comments", JsonArray())
                })
        }
        if (userId != sellerId && str(conversation, "author_id") != userId) {
            throw ApiException(403, "This conversation belongs to another buyer")
        }

        val images = JsonArray()
        for (file in files) {
            val stored = store.insert(FILES, JsonObject().also {
                it.addProperty("name", file.fileName)
                it.addProperty("content_type", file.contentType)
                it.addProperty("size", file.bytes.size)
            })
            val url = "uploads/marketplace/${str(stored, "_id")}/${file.fileName}"
            store.putUpload(url, file)
            images.add(JsonObject().also {
                it.addProperty("_id", str(stored, "_id"))
                it.addProperty("url", url)
            })
        }
        val comment = JsonObject()
        comment.addProperty("_id", store.nextId())
        comment.addProperty("comment", text)
        comment.addProperty("created", SERVER_FORMAT.format(Instant.now()))
        comment.addProperty("user_id", userId)
        comment.add("images", images)
        val comments = conversation.getAsJsonArray("comments") ?: JsonArray()
        comments.add(comment)
        val updated = store.update(CONVERSATIONS, str(conversation, "_id")!!, JsonObject().also { it.add("comments", comments) })!!
        return ApiResponse.ok(JsonObject().also { it.add("data", toCommentData(updated, store)) })
    }

    private fun listing(req: ApiRequest, store: BackendStore): JsonObject =
        store.find(POSTS, req.path("id"))?.takeIf { it.get("category")?.asInt == MARKETPLACE_CATEGORY }
            ?: throw ApiException(404, "Listing not found")

    /** A stored conversation as the app reads it (MarketPlaceCommentData). */
    private fun toCommentData(conversation: JsonObject, store: BackendStore): JsonObject {
        val result = JsonObject()
        result.addProperty("_id", str(conversation, "_id"))
        result.add("author", userOf(str(conversation, "author_id"), store))
        val list = JsonArray()
        conversation.getAsJsonArray("comments")?.forEach { element ->
            val c = element.asJsonObject
            val item = JsonObject()
            item.addProperty("_id", str(c, "_id"))
            item.addProperty("comment", str(c, "comment"))
            item.addProperty("created", str(c, "created"))
            item.add("user", userOf(str(c, "user_id"), store))
            item.add("images", c.get("images") ?: JsonArray())
            list.add(item)
        }
        result.add("group_comment_list", list)
        return result
    }

    // endregion

    /** The user as a post or comment names it (UsersId). */
    private fun userOf(id: String?, store: BackendStore): JsonObject {
        val user = id?.let { store.find("users", it) } ?: JsonObject()
        val result = JsonObject()
        result.addProperty("_id", id)
        result.addProperty("user_display_name", str(user, "user_display_name") ?: "")
        result.addProperty("profile_img", str(user, "profile_img"))
        result.addProperty("symbol_name", str(user, "symbol_name"))
        return result
    }

    /** The category of a listing as the app reads it (marketplace_category_info), or null. */
    fun categoryInfo(store: BackendStore, post: JsonObject): JsonObject? =
        str(post, "marketplace_category_id")?.let { store.find(CATEGORIES, it) }

    private fun propertyOf(post: JsonObject): String? = when (val p: JsonElement? = post.get("property_id")) {
        null -> null
        is JsonObject -> str(p, "_id")
        else -> if (p.isJsonNull) null else p.asString
    }

    private fun str(o: JsonObject, key: String): String? = o.get(key)?.takeIf { !it.isJsonNull }?.asString

    private fun bool(o: JsonObject, key: String): Boolean = o.get(key)?.takeIf { !it.isJsonNull }?.asBoolean == true
}
