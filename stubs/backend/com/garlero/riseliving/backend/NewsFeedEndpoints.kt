/*
 * Stand-in backend (test scope): the news feed endpoints (posts, likes, polls and votes). See Backend.kt.
 */
package com.garlero.riseliving.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Posts live in the collection "newsfeed", one JSON object per post under the app's keys (NewsFeedItem's
 * serialized names, keyed by "_id") plus "author_id" (a user's "_id") and, for unit-restricted posts, "units_id" (the author's
 * unit). Likes are the post's "liked_user_id_list". Marketplace listings are posts of category 3 in the same
 * collection (created and edited through these routes too). A poll is a post of the poll category with
 * "questions", "options" ([{_id, answer}]) and "is_multiple"; each vote is an object of "poll_votes"
 * {poll_id, user_id, choice_ids}. Comments on posts are CommentEndpoints' "comments" (contentId = the post's id).
 * Uploaded pictures are recorded in "newsfeed_files".
 *
 * Answers are computed per signed-in user: likes_count and comments_count from the stored lists, a poll's
 * statistics/results/poll_answer from the votes, and what the user may see (pending posts only to their
 * author and to staff, unit-restricted posts only to the author's unit and to staff).
 */
object NewsFeedEndpoints : Endpoints {

    const val POSTS = "newsfeed"
    const val VOTES = "poll_votes"
    const val COMMENTS = CommentEndpoints.COMMENTS
    const val FILES = "newsfeed_files"

    const val RESIDENT_POST = "5787389761f925afa18240c5"
    const val MANAGEMENT_POST = "56a9e78bd42aba0fd731b1df"
    const val EMERGENCY_POST = "5787386661f925afa18240c4"
    const val POLL = "56ab40b8d42aba0fd731b1e4"

    /** Category of a marketplace listing; its posts have no service category. */
    const val MARKETPLACE_CATEGORY = 3
    const val RESIDENT_USER_TYPE = "4"

    /** pm_approval_status.is_approved: 1 waits for the manager, 2 is approved. */
    const val PENDING = 1
    const val APPROVED = 2

    private val SERVER_FORMAT: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneId.of("UTC"))

    fun now(): String = SERVER_FORMAT.format(Instant.now())

    override fun register(routes: Routes, store: BackendStore) {
        routes.get("newsfeed") { req -> list(req, store) }
        routes.get("newsfeed/{id}") { req ->
            val user = req.requireUser()
            val post = visiblePost(store, req.path("id"), user)
            ApiResponse.ok(mapOf("data" to toItem(store, post, user)))
        }
        routes.delete("newsfeed/{id}") { req ->
            val user = req.requireUser()
            val post = visiblePost(store, req.path("id"), user)
            if (str(post, "author_id") != idOf(store, user)) throw ApiException(403, "Only the author can delete this post")
            val id = store.idOf(post)!!
            store.remove(POSTS, id)
            store.where(COMMENTS) { str(it, "contentId") == id }.forEach { store.remove(COMMENTS, store.idOf(it)!!) }
            store.where(VOTES) { str(it, "poll_id") == id }.forEach { store.remove(VOTES, store.idOf(it)!!) }
            ApiResponse.ok(mapOf("msg" to "Your post has been deleted"))
        }
        routes.post("newsfeed") { req -> create(req, store) }
        routes.put("newsfeed/{id}") { req -> edit(req, store) }
        routes.post("newsfeed/like") { req -> like(req, store) }
        routes.get("polls/{id}") { req ->
            val user = req.requireUser()
            val poll = visiblePost(store, req.path("id"), user)
            if (str(poll, "services_category_id") != POLL) throw ApiException(404, "Poll not found")
            ApiResponse.ok(mapOf("data" to toItem(store, poll, user)))
        }
        routes.post("polls/{id}/answers") { req -> vote(req, store) }
    }

    // region posts

    private fun list(req: ApiRequest, store: BackendStore): ApiResponse {
        val user = req.requireUser()
        val userId = idOf(store, user)
        val page = req.query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val perPage = req.query("per_page")?.toIntOrNull()?.coerceAtLeast(1) ?: 20
        // Empty ids (the app's requests start with one) select nothing.
        val categoryIds = req.queryList("service_category_id[]").filter { it.isNotEmpty() }.toSet()
        val search = req.query("search_title")?.trim()?.lowercase()
        val myPost = req.query("my_post")
        val userType = req.query("user_type_id")

        var posts = store.all(POSTS).filter { post ->
            isVisible(store, post, user) && int(post, "category") != MARKETPLACE_CATEGORY &&
                (categoryIds.isEmpty() || str(post, "services_category_id") in categoryIds) &&
                (search.isNullOrEmpty() || str(post, "title")?.lowercase()?.contains(search) == true) &&
                (req.query("my_liked") != "true" || likes(post).contains(userId)) &&
                (req.query("my_commented") != "true" ||
                    store.where(COMMENTS) { str(it, "contentId") == store.idOf(post) && str(it.getAsJsonObject("commentOwnerUser"), "id") == userId }.isNotEmpty()) &&
                (myPost.isNullOrEmpty() || str(post, "author_id") == myPost) &&
                // The resident-post type covers the resident and emergency posts written by that user type.
                (userType.isNullOrEmpty() || str(post, "services_category_id") !in setOf(RESIDENT_POST, EMERGENCY_POST) ||
                    str(author(store, post), "user_type_id") == userType)
        }
        val byLikes = req.query("sort_field") == "likes_count"
        posts = posts.withIndex().sortedWith(compareBy<IndexedValue<JsonObject>>(
            { if (byLikes) likes(it.value).size else 0 }, { str(it.value, "created") ?: "" }, { it.index }
        )).map { it.value }
        if (req.query("sort_order") != "asc") posts = posts.reversed()

        val rows = JsonArray()
        posts.drop((page - 1) * perPage).take(perPage).forEach { rows.add(toItem(store, it, user)) }
        val data = JsonObject()
        data.add("posts", rows)
        data.addProperty("total", posts.size)
        return ApiResponse.ok(mapOf("data" to data))
    }

    private fun create(req: ApiRequest, store: BackendStore): ApiResponse {
        val user = req.requireUser()
        val parts = req.parts()
        val data = dataPart(parts)
        val title = str(data, "title")?.trim()
        if (title.isNullOrEmpty()) throw ApiException(400, "Please enter a title")
        val category = int(data, "category")
        val post = JsonObject()
        post.addProperty("title", title)
        post.addProperty("content", str(data, "content") ?: "")
        post.addProperty("category", category)
        when (category) {
            4 -> post.addProperty("services_category_id", RESIDENT_POST)
            1, 2 -> post.addProperty("services_category_id", MANAGEMENT_POST)
        }
        post.addProperty("author_id", idOf(store, user))
        post.addProperty("created", now())
        val restricted = bool(data, "is_unit_restricted")
        post.addProperty("is_unit_restricted", restricted)
        if (restricted) post.addProperty("units_id", str(user, "units_id"))
        post.addProperty("is_comment_allowed", true)
        if (category == MARKETPLACE_CATEGORY) {
            post.addProperty("price", str(data, "price")?.toDoubleOrNull() ?: 0.0)
            post.addProperty("marketplace_category_id", str(data, "marketplace_category_id"))
            post.addProperty("is_sold", false)
        }
        post.add("liked_user_id_list", JsonArray())
        post.add("images", JsonArray())
        val pending = needsApproval(store, user)
        post.add("pm_approval_status", approval(if (pending) PENDING else APPROVED))
        val stored = store.insert(POSTS, post)
        val images = applyImages(store, stored, parts)
        val saved = store.update(POSTS, store.idOf(stored)!!, mapOf("images" to images))!!
        val msg = if (pending) "Your post has been submitted and is waiting for approval." else "Your post has been published."
        return ApiResponse.ok(mapOf("msg" to msg, "data" to toItem(store, saved, user)))
    }

    private fun edit(req: ApiRequest, store: BackendStore): ApiResponse {
        val user = req.requireUser()
        val post = visiblePost(store, req.path("id"), user)
        if (str(post, "author_id") != idOf(store, user)) throw ApiException(403, "Only the author can edit this post")
        val parts = req.parts()
        val data = dataPart(parts)
        val title = str(data, "title")?.trim()
        if (title.isNullOrEmpty()) throw ApiException(400, "Please enter a title")
        val changes = JsonObject()
        changes.addProperty("title", title)
        changes.addProperty("content", str(data, "content") ?: "")
        val restricted = bool(data, "is_unit_restricted")
        changes.addProperty("is_unit_restricted", restricted)
        if (restricted) changes.addProperty("units_id", str(user, "units_id")) else changes.add("units_id", null)
        if (int(post, "category") == MARKETPLACE_CATEGORY) {
            str(data, "price")?.toDoubleOrNull()?.let { changes.addProperty("price", it) }
            str(data, "marketplace_category_id")?.let { changes.addProperty("marketplace_category_id", it) }
        }
        changes.add("images", applyImages(store, post, parts))
        val saved = store.update(POSTS, store.idOf(post)!!, changes)!!
        return ApiResponse.ok(mapOf("msg" to "Your post has been updated.", "data" to toItem(store, saved, user)))
    }

    /**
     * The post's images after the indexed image parts: images[i][_id] with images[i][is_deleted]=true removes a
     * stored picture, a file in images[i][url] adds one; other entries keep what is stored.
     */
    private fun applyImages(store: BackendStore, post: JsonObject, parts: List<Part>): JsonArray {
        val images = post.getAsJsonArray("images")?.deepCopy() ?: JsonArray()
        val entries = LinkedHashMap<String, MutableMap<String, Part>>()
        for (part in parts) {
            val m = Regex("""images\[(\d+)]\[(\w+)]""").matchEntire(part.name) ?: continue
            entries.getOrPut(m.groupValues[1]) { HashMap() }[m.groupValues[2]] = part
        }
        for (entry in entries.values) {
            val file = entry["url"]?.takeIf { it.fileName != null }
            if (file != null) {
                val record = store.insert(FILES, mapOf("post_id" to store.idOf(post), "name" to file.fileName,
                    "content_type" to file.contentType, "size" to file.bytes.size))
                val image = JsonObject()
                image.addProperty("_id", store.idOf(record))
                val url = "uploads/newsfeed/${store.idOf(record)}/${file.fileName}"
                store.putUpload(url, file)
                image.addProperty("url", url)
                image.addProperty("title", file.fileName)
                images.add(image)
            } else if (entry["is_deleted"]?.text == "true") {
                val id = entry["_id"]?.text
                images.removeAll { it.isJsonObject && str(it.asJsonObject, "_id") == id }
            }
        }
        return images
    }

    private fun like(req: ApiRequest, store: BackendStore): ApiResponse {
        val user = req.requireUser()
        val body = req.json()
        val post = visiblePost(store, str(body, "newsId") ?: "", user)
        val userId = idOf(store, user)!!
        val liked = likes(post).toMutableList()
        liked.remove(userId)
        if (bool(body, "likeStatus")) liked.add(userId)
        store.update(POSTS, store.idOf(post)!!, mapOf("liked_user_id_list" to liked))
        return ApiResponse.ok(mapOf("message" to if (bool(body, "likeStatus")) "Liked" else "Unliked"))
    }

    // endregion

    // region polls

    private fun vote(req: ApiRequest, store: BackendStore): ApiResponse {
        val user = req.requireUser()
        val userId = idOf(store, user)
        val poll = visiblePost(store, req.path("id"), user)
        if (str(poll, "services_category_id") != POLL) throw ApiException(404, "Poll not found")
        if (store.where(VOTES) { str(it, "poll_id") == store.idOf(poll) && str(it, "user_id") == userId }.isNotEmpty()) {
            throw ApiException(409, "You have already voted on this poll")
        }
        val optionIds = poll.getAsJsonArray("options")?.map { str(it.asJsonObject, "_id") }?.toSet() ?: emptySet()
        val chosen = req.json().getAsJsonArray("selectedAnswers")?.map { str(it.asJsonObject, "choice_id") } ?: emptyList()
        if (chosen.isEmpty()) throw ApiException(400, "Please choose an answer")
        if (chosen.any { it !in optionIds } || chosen.toSet().size != chosen.size) throw ApiException(400, "Unknown answer")
        if (!bool(poll, "is_multiple") && chosen.size > 1) throw ApiException(400, "This poll takes one answer")
        store.insert(VOTES, mapOf("poll_id" to store.idOf(poll), "user_id" to userId, "choice_ids" to chosen))
        return ApiResponse.ok(mapOf("msg" to "Thank you for voting"))
    }

    // endregion

    // region answers

    /** The post as the app reads it (NewsFeedItem), for [user]. */
    fun toItem(store: BackendStore, post: JsonObject, user: JsonObject?): JsonObject {
        val item = post.deepCopy()
        val id = store.idOf(post)!!
        item.addProperty("_id", id)
        item.remove("author_id")
        item.remove("units_id")
        val author = author(store, post)
        val authorItem = JsonObject()
        authorItem.addProperty("_id", str(post, "author_id"))
        for (key in listOf("user_display_name", "profile_img", "symbol_name")) authorItem.add(key, author?.get(key))
        item.add("author", authorItem)
        if (int(post, "category") == MARKETPLACE_CATEGORY) MarketplaceEndpoints.categoryInfo(store, post)?.let { item.add("marketplace_category_info", it) }
        val liked = likes(post)
        item.add("liked_user_id_list", JsonParser.parseString(BackendStore.GSON.toJson(liked)))
        item.addProperty("likes_count", liked.size)
        item.addProperty("is_liked", liked.contains(idOf(store, user)))
        item.addProperty("comments_count", store.where(COMMENTS) { str(it, "contentId") == id }.size)
        if (!item.has("pm_approval_status")) item.add("pm_approval_status", approval(APPROVED))
        // The author's property as the app reads it (property_id): its id and whether its posts wait for approval.
        str(author, "property_id")?.let { propertyId ->
            val property = JsonObject()
            property.addProperty("_id", propertyId)
            property.addProperty("approve_newsfeed",
                store.where("settings") { str(it, "property_id") == propertyId }.any { bool(it, "approve_newsfeed") })
            item.add("property_id", property)
        }
        if (str(post, "services_category_id") == POLL) {
            val votes = store.where(VOTES) { str(it, "poll_id") == id }
            val voted = votes.any { str(it, "user_id") == idOf(store, user) }
            item.addProperty("poll_id", id)
            item.addProperty("poll_answer", if (voted) 1 else 0)
            item.addProperty("statistics", voted)
            item.addProperty("is_multiple", bool(post, "is_multiple"))
            val results = JsonArray()
            if (voted) {
                for (option in post.getAsJsonArray("options") ?: JsonArray()) {
                    val optionId = str(option.asJsonObject, "_id")
                    val result = JsonObject()
                    result.addProperty("_id", optionId)
                    result.addProperty("count", votes.count { v -> v.getAsJsonArray("choice_ids").any { it.asString == optionId } })
                    results.add(result)
                }
            }
            item.add("results", results)
        }
        return item
    }

    private fun visiblePost(store: BackendStore, id: String, user: JsonObject): JsonObject =
        store.find(POSTS, id)?.takeIf { isVisible(store, it, user) } ?: throw ApiException(404, "Post not found")

    private fun isVisible(store: BackendStore, post: JsonObject, user: JsonObject): Boolean {
        val own = str(post, "author_id") == idOf(store, user)
        val staff = str(user, "user_type_id") != RESIDENT_USER_TYPE
        if (own || staff) return true
        if (post.getAsJsonObject("pm_approval_status")?.let { int(it, "is_approved") } == PENDING) return false
        return !bool(post, "is_unit_restricted") || str(post, "units_id") == str(user, "units_id")
    }

    /** A resident's post waits for the manager when the property's settings ask for news feed approval. */
    private fun needsApproval(store: BackendStore, user: JsonObject): Boolean =
        str(user, "user_type_id") == RESIDENT_USER_TYPE &&
            store.where("settings") { str(it, "property_id") == str(user, "property_id") }.any { bool(it, "approve_newsfeed") }

    private fun approval(status: Int): JsonObject {
        val o = JsonObject()
        o.addProperty("is_approved", status)
        return o
    }

    private fun author(store: BackendStore, post: JsonObject): JsonObject? = str(post, "author_id")?.let { store.find("users", it) }

    private fun likes(post: JsonObject): List<String> =
        post.getAsJsonArray("liked_user_id_list")?.mapNotNull { it.takeIf { e -> !e.isJsonNull }?.asString } ?: emptyList()

    private fun dataPart(parts: List<Part>): JsonObject =
        parts.firstOrNull { it.name == "data" }?.let { JsonParser.parseString(it.text).asJsonObject }
            ?: throw ApiException(400, "Missing post data")

    // endregion

    // region test data

    /** Stores a post by [authorId] and returns its id. */
    fun addPost(
        store: BackendStore, authorId: String, title: String, serviceCategoryId: String = RESIDENT_POST,
        content: String = "", created: String = now(), likedBy: List<String> = emptyList(), category: Int = 4,
        extra: Map<String, Any?> = emptyMap()
    ): String {
        val post = JsonObject()
        post.addProperty("title", title)
        post.addProperty("content", content)
        post.addProperty("category", category)
        post.addProperty("services_category_id", serviceCategoryId)
        post.addProperty("author_id", authorId)
        post.addProperty("created", created)
        post.addProperty("is_comment_allowed", true)
        post.add("liked_user_id_list", JsonParser.parseString(BackendStore.GSON.toJson(likedBy)))
        post.add("images", JsonArray())
        post.add("pm_approval_status", approval(APPROVED))
        for ((key, value) in extra) post.add(key, BackendStore.GSON.toJsonTree(value))
        return store.idOf(store.insert(POSTS, post))!!
    }

    /** Stores a poll by [authorId] with one option per answer (ids "<poll>-1", "<poll>-2" ...) and returns its id. */
    fun addPoll(store: BackendStore, authorId: String, question: String, answers: List<String>, multiple: Boolean = false): String {
        val id = addPost(store, authorId, question, POLL, category = 2, extra = mapOf("questions" to question, "is_multiple" to multiple))
        val options = answers.mapIndexed { i, answer -> mapOf("_id" to "$id-${i + 1}", "answer" to answer) }
        store.update(POSTS, id, mapOf("options" to options))
        return id
    }

    // endregion

    private fun idOf(store: BackendStore, o: JsonObject?): String? = o?.let { store.idOf(it) }

    private fun str(o: JsonObject?, key: String): String? = o?.get(key)?.takeIf { it.isJsonPrimitive }?.asString

    private fun int(o: JsonObject?, key: String): Int = o?.get(key)?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull()?.toInt() ?: 0

    private fun bool(o: JsonObject?, key: String): Boolean = o?.get(key)?.takeIf { it.isJsonPrimitive }?.asString == "true"
}
