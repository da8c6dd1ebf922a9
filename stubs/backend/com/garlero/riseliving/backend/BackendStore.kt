/*
 * Stand-in backend (test scope): the data it keeps in memory. See Backend.kt.
 */
package com.garlero.riseliving.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Named collections of JSON objects, each object keyed by its id: the string member "_id" or "id" (the app's
 * models use both); [insert] gives one when it has neither. Plus single named objects and the signed-in user. All members are synchronized: the server answers on its own
 * threads while a test reads the store.
 */
class BackendStore {
    val gson: Gson get() = GSON

    private val collections = LinkedHashMap<String, MutableList<JsonObject>>()
    private val singles = HashMap<String, JsonObject>()
    private val uploads = HashMap<String, Part>()
    private var signedInUserId: String? = null
    private var lastId = 1000

    @Synchronized
    fun nextId(): String = (++lastId).toString()

    /** A copy of each object of [collection], in insertion order. */
    @Synchronized
    fun all(collection: String): List<JsonObject> = list(collection).map { it.deepCopy() }

    @Synchronized
    fun find(collection: String, id: String): JsonObject? = list(collection).firstOrNull { idOf(it) == id }?.deepCopy()

    @Synchronized
    fun where(collection: String, predicate: (JsonObject) -> Boolean): List<JsonObject> =
        list(collection).filter(predicate).map { it.deepCopy() }

    /**
     * Adds [item] (a JsonObject or any object Gson can write) and returns the stored copy. An item with no id
     * gets a new one under [idKey].
     */
    @Synchronized
    fun insert(collection: String, item: Any, idKey: String = "_id"): JsonObject {
        val obj = toJson(item)
        if (idOf(obj).isNullOrEmpty()) obj.addProperty(idKey, nextId())
        list(collection).add(obj)
        return obj.deepCopy()
    }

    /** Sets each member of [changes] on the object with [id]; returns the updated copy, or null when there is none. */
    @Synchronized
    fun update(collection: String, id: String, changes: Any): JsonObject? {
        val target = list(collection).firstOrNull { idOf(it) == id } ?: return null
        for ((key, value) in toJson(changes).entrySet()) if (key != "id" && key != "_id") target.add(key, value)
        return target.deepCopy()
    }

    @Synchronized
    fun remove(collection: String, id: String): Boolean = list(collection).removeIf { idOf(it) == id }

    @Synchronized
    fun clear(collection: String) = list(collection).clear()

    /** A single named object (the property's settings, a profile ...), as a copy. */
    @Synchronized
    fun single(name: String): JsonObject? = singles[name]?.deepCopy()

    @Synchronized
    fun putSingle(name: String, item: Any) {
        singles[name] = toJson(item)
    }

    /** Keeps the bytes of an uploaded [file], served at [url] (the relative url the stand-in hands out). */
    @Synchronized
    fun putUpload(url: String, file: Part) {
        uploads[url] = file
    }

    /** The uploaded file served at [url], or null. */
    @Synchronized
    fun upload(url: String): Part? = uploads[url]

    /**
     * Makes the user with [userId] (collection "users") the one signed in on the device the stand-in serves
     * (sign-in itself is not rebuilt: the app's session is set alongside, see StartApp/AppLaunch).
     */
    @Synchronized
    fun signIn(userId: String) {
        require(find("users", userId) != null) { "No user $userId" }
        signedInUserId = userId
    }

    /** The signed-in user, or null. */
    @Synchronized
    fun signedInUser(): JsonObject? = signedInUserId?.let { find("users", it) }

    fun toJson(item: Any): JsonObject = when (item) {
        is JsonObject -> item.deepCopy()
        is JsonElement -> item.asJsonObject.deepCopy()
        else -> GSON.toJsonTree(item).asJsonObject
    }

    /** [obj] as an instance of [type] (e.g. one of the app's response models). */
    fun <T> fromJson(obj: JsonElement, type: Class<T>): T = GSON.fromJson(obj, type)

    private fun list(collection: String) = collections.getOrPut(collection) { ArrayList() }

    /** The id of a stored object: its "_id", else its "id". */
    fun idOf(o: JsonObject): String? =
        (o.get("_id") ?: o.get("id"))?.takeIf { !it.isJsonNull }?.asString

    companion object {
        val GSON: Gson = GsonBuilder().create()
    }
}
