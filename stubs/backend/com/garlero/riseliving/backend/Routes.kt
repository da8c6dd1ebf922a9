/*
 * Stand-in backend (test scope): routing, requests and responses. See Backend.kt.
 */
package com.garlero.riseliving.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.URLDecoder

/** One area's part of the backend: its starting data and its routes. */
interface Endpoints {
    /** Puts this area's starting data into the store; runs once, before any route is registered. */
    fun seed(store: BackendStore) {}

    /** Adds this area's routes. */
    fun register(routes: Routes, store: BackendStore)
}

/** Thrown by a handler to answer with an error status and message. */
class ApiException(val status: Int, message: String) : RuntimeException(message)

/**
 * Routes by method and path. A pattern is a path whose segments may be "{name}" placeholders, e.g.
 * "news/{id}/comments"; a leading slash is optional. Registering the same method and pattern twice fails.
 */
class Routes {
    private class Route(val method: String, val segments: List<String>, val handler: (ApiRequest) -> ApiResponse)

    private val routes = ArrayList<Route>()

    fun get(pattern: String, handler: (ApiRequest) -> ApiResponse) = add("GET", pattern, handler)
    fun post(pattern: String, handler: (ApiRequest) -> ApiResponse) = add("POST", pattern, handler)
    fun put(pattern: String, handler: (ApiRequest) -> ApiResponse) = add("PUT", pattern, handler)
    fun patch(pattern: String, handler: (ApiRequest) -> ApiResponse) = add("PATCH", pattern, handler)
    fun delete(pattern: String, handler: (ApiRequest) -> ApiResponse) = add("DELETE", pattern, handler)

    @Synchronized
    fun add(method: String, pattern: String, handler: (ApiRequest) -> ApiResponse) {
        val segments = split(pattern)
        require(routes.none { it.method == method && it.segments == segments }) { "Route $method $pattern registered twice" }
        routes.add(Route(method, segments, handler))
    }

    /** The answer of the route matching [method] and the decoded path [segments], or null when none matches. */
    fun dispatch(method: String, segments: List<String>, request: ApiRequest): ApiResponse? {
        val parts = segments.filter { it.isNotEmpty() }
        val candidates = synchronized(this) { routes.filter { it.method == method && it.segments.size == parts.size } }
        // A route with fewer placeholders wins over one with more: "news/categories" before "news/{id}".
        for (route in candidates.sortedBy { r -> r.segments.count { it.startsWith("{") } }) {
            val params = HashMap<String, String>()
            val matches = route.segments.indices.all { i ->
                val s = route.segments[i]
                if (s.startsWith("{") && s.endsWith("}")) {
                    params[s.substring(1, s.length - 1)] = parts[i]; true
                } else s == parts[i]
            }
            if (matches) {
                request.pathParams = params
                return route.handler(request)
            }
        }
        return null
    }

    private fun split(path: String) = path.trim('/').split('/').filter { it.isNotEmpty() }
}

/** One part of a multipart body. [text] is the body as UTF-8; [bytes] the raw body (files). */
class Part(val name: String, val fileName: String?, val contentType: String?, val bytes: ByteArray) {
    val text: String get() = String(bytes, Charsets.UTF_8)
}

/** What a handler sees of a request. */
class ApiRequest(private val recorded: RecordedRequest, val store: BackendStore) {
    val method: String = recorded.method ?: "GET"
    private val bodyBytes: ByteArray = recorded.body.readByteArray()
    var pathParams: Map<String, String> = emptyMap()
        internal set

    fun header(name: String): String? = recorded.getHeader(name)

    /** A "{name}" placeholder of the route's path. */
    fun path(name: String): String = pathParams[name] ?: throw ApiException(400, "Missing path parameter $name")

    /** A query parameter (the first, when repeated). */
    fun query(name: String): String? = recorded.requestUrl?.queryParameter(name)

    /** Every value of a repeated query parameter (Retrofit sends a list as name=a&name=b). */
    fun queryList(name: String): List<String> = recorded.requestUrl?.queryParameterValues(name)?.filterNotNull() ?: emptyList()

    fun queryNames(): Set<String> = recorded.requestUrl?.queryParameterNames ?: emptySet()

    val bodyText: String get() = String(bodyBytes, Charsets.UTF_8)

    /** The JSON body (an empty object when there is none). */
    fun json(): JsonObject = if (bodyBytes.isEmpty()) JsonObject() else JsonParser.parseString(bodyText).asJsonObject

    fun <T> body(type: Class<T>): T = store.gson.fromJson(bodyText, type)

    /** The fields of a form-url-encoded body. */
    fun form(): Map<String, List<String>> = bodyText.split('&').filter { it.isNotEmpty() }.groupBy(
        { URLDecoder.decode(it.substringBefore('='), "UTF-8") },
        { URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") })

    /** The parts of a multipart body, in order. */
    fun parts(): List<Part> {
        val boundary = header("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary") ?: return emptyList()
        val result = ArrayList<Part>()
        MultipartReader(Buffer().write(bodyBytes), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"] ?: ""
                val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: ""
                val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                result.add(Part(name, fileName, part.headers["Content-Type"], part.body.readByteArray()))
            }
        }
        return result
    }

    /** The text of the first part named [name], or null. */
    fun partText(name: String): String? = parts().firstOrNull { it.name == name }?.text

    /** The signed-in user (BackendStore.signIn), or null. */
    fun user(): JsonObject? = store.signedInUser()

    /** The signed-in user, or a 401 answer. */
    fun requireUser(): JsonObject = user() ?: throw ApiException(401, "Not signed in")
}

/** A status and a JSON body. */
class ApiResponse(val status: Int, val body: String) {
    fun toMockResponse(): MockResponse = MockResponse()
        .setResponseCode(status)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(body)

    companion object {
        /** 200 with [body] as JSON (a JsonElement as it is, anything else through the store's Gson). */
        fun ok(body: Any): ApiResponse = ApiResponse(200, if (body is JsonElement) body.toString() else BackendStore.GSON.toJson(body))

        /** [status] with {"success": false, "message": message}. */
        fun error(status: Int, message: String): ApiResponse {
            val o = JsonObject()
            o.addProperty("success", false)
            o.addProperty("message", message)
            return ApiResponse(status, o.toString())
        }
    }
}
