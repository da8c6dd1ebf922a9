package com.garlero.riseliving.di.module

import com.garlero.riseliving.backend.Backend
import com.garlero.riseliving.backend.StartEndpoints
import com.garlero.riseliving.network.ServerAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class NetworkModuleTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun serverAPI(): ServerAPI = NetworkModule.providesServerAPI(
        NetworkModule.providesRetrofit(NetworkModule.providesOkHttpClient(app), NetworkModule.providesGson()))

    @Test
    fun aCallGoesBelowThePathOfTheBaseUrlSetAfterTheApiWasBuilt() {
        val api = serverAPI()
        val backend = Backend().start()
        try {
            // The "api/v2/" suffix shows that the endpoint's relative path is kept below the base
            // URL's own path rather than replacing it.
            NetworkModule.setBaseUrl(app, backend.baseUrl + "api/v2/")

            val response = api.getHomeCheck(StartEndpoints.RESIDENT_ID, null).execute()

            // Only the logged request line is checked for the route. The status code just shows
            // the call reached the server instead of failing locally.
            assertEquals(404, response.code())
            // The null second argument adds no second query parameter, so only user_id appears.
            assertEquals(listOf("GET /api/v2/home-check?user_id=${StartEndpoints.RESIDENT_ID}"), backend.requestLog)
        } finally {
            backend.shutdown()
        }
    }

    @Test
    fun withNoServerAddressSetACallFails() {
        // This test never calls setBaseUrl, so execute throws the IOException checked below
        // instead of returning a response.
        val e = assertThrows(IOException::class.java) { serverAPI().getHomeCheck(StartEndpoints.RESIDENT_ID, null).execute() }

        assertEquals("No server address is set", e.message)
    }
}
