/*
 * Stand-in for the app's backend server (test scope). The real server can't be had here; this one answers the
 * app's ServerAPI / ServerResidentAPI calls from data it keeps in memory.
 *
 * How it works
 * - Backend wraps okhttp's MockWebServer, bound to 127.0.0.1 on a free port. Its dispatcher hands each request
 *   to the route registered for its method and path (Routes); a path with no route gets 404.
 * - The data lives in a BackendStore: named collections of JSON objects (Gson), plus the signed-in user.
 *   Handlers read and change that data and answer from it; nothing is canned.
 * - Endpoints: every class in this package whose name ends in "Endpoints" and that implements [Endpoints]
 *   (a Kotlin object or a class with a no-arg constructor) is found when the Backend is built: its seed() fills
 *   the store, then its register() adds its routes. One class per area (StartEndpoints, NewsFeedEndpoints,
 *   MarketplaceEndpoints, EventEndpoints, TaskEndpoints ...).
 * - Uploaded files keep their bytes in the store (putUpload); a GET of the url handed out for one serves them.
 *
 * Use (a test or the start command):
 *   val backend = Backend().start()
 *   NetworkModule.setBaseUrl(app, backend.baseUrl)   // the app's server address setting
 *   backend.store.signIn(StartEndpoints.RESIDENT_ID)   // with the same user in the app's DataManager session
 *   ...
 *   backend.shutdown()
 */
package com.garlero.riseliving.backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.File
import java.net.InetAddress

class Backend(val store: BackendStore = BackendStore()) {

    val routes = Routes()
    private val server = MockWebServer()

    /** Every request the app made, in order (method and path with query). */
    val requestLog: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    init {
        for (endpoints in findEndpoints()) {
            endpoints.seed(store)
            endpoints.register(routes, store)
        }
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
                val method = request.method ?: "GET"
                requestLog.add("$method ${request.path}")
                store.upload(url.pathSegments.joinToString("/"))?.takeIf { method == "GET" }?.let { file ->
                    return MockResponse().setHeader("Content-Type", file.contentType ?: "application/octet-stream")
                        .setBody(Buffer().write(file.bytes))
                }
                val response = try {
                    routes.dispatch(method, url.pathSegments, ApiRequest(request, store))
                        ?: ApiResponse.error(404, "No endpoint for $method ${url.encodedPath}")
                } catch (e: ApiException) {
                    ApiResponse.error(e.status, e.message ?: "")
                } catch (e: Exception) {
                    ApiResponse.error(500, e.toString())
                }
                return response.toMockResponse()
            }
        }
    }

    fun start(): Backend {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return this
    }

    /** The base URL the app's server address setting points at, e.g. "http://127.0.0.1:40123/". */
    val baseUrl: String get() = "http://127.0.0.1:${server.port}/"

    fun shutdown() = server.shutdown()

    companion object {
        /**
         * The Endpoints classes of this package, by name, found on the class path (compiled test classes are
         * a directory there).
         */
        fun findEndpoints(): List<Endpoints> {
            val loader = Endpoints::class.java.classLoader
            val pkg = Endpoints::class.java.`package`.name
            val names = sortedSetOf<String>()
            for (url in loader.getResources(pkg.replace('.', '/'))) {
                if (url.protocol != "file") continue
                File(url.toURI()).list()?.filter { it.endsWith("Endpoints.class") && '$' !in it }
                    ?.forEach { names.add(it.removeSuffix(".class")) }
            }
            return names.mapNotNull { name ->
                val cls = Class.forName("$pkg.$name", true, loader)
                if (!Endpoints::class.java.isAssignableFrom(cls) || cls.isInterface) return@mapNotNull null
                val instance = runCatching { cls.getField("INSTANCE").get(null) }.getOrNull()
                (instance ?: cls.getDeclaredConstructor().newInstance()) as Endpoints
            }
        }
    }
}
