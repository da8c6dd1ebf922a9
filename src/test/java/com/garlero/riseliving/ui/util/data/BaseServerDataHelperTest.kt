/*
 * Checks paged download of resident contacts through BaseServerDataHelper against a MockWebServer.
 * A Retrofit ServerAPI points at the mock server and DataManager carries the loading flags and the
 * page to resume from. DBHelper's Realm receives the rows, and each finished run posts an EventBus
 * event. The test queues a full page and then an error, checks the flags after the failure and
 * resumes from the recorded page.
 */
package com.garlero.riseliving.ui.util.data

import android.app.Application
import android.os.Looper
import com.garlero.riseliving.models.common.UserContact
import com.garlero.riseliving.network.ServerAPI
import com.garlero.riseliving.ui.common.rxBus.EventBus
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseServerDataHelperTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /**
     * One JSON page of contacts, all user type 4 in unit u1, each name used as both id and display
     * name.
     */
    private fun page(vararg names: String) = MockResponse().setBody(
        names.joinToString(prefix = "{\"data\":[", postfix = "]}") {
            "{\"_id\":\"$it\",\"user_display_name\":\"$it\",\"user_type_id\":\"4\",\"units_id\":\"u1\"}"
        })

    /**
     * Idles the main looper and polls up to 500 times with 10 ms sleeps, about five seconds,
     * before failing.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun residentContactsDownloadPageByPageAndResumeWhereAFailureStopped() {
        val app = RuntimeEnvironment.getApplication()
        val api = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create())
            .build().create(ServerAPI::class.java)
        val dataManager = DataManager(app).apply { propertyId = "p1" }
        val dbHelper = DBHelper(app)
        val helper = BaseServerDataHelper(app, api, dataManager, dbHelper)
        val events = ArrayList<String?>()
        val subscription = EventBus.events.subscribe { events.add(it.event) }

        server.enqueue(page("Ann", "Ben"))
        // Page 1 comes back full (2 rows for perPage 2), so the helper asks for page 2, which gets
        // this 503.
        server.enqueue(MockResponse().setResponseCode(503).setBody("{\"message\":\"busy\"}"))
        helper.getAllResidentsContacts(currentPage = 1, perPage = 2)
        // The loading flag is already set when the call returns, while the requests run
        // asynchronously.
        assertTrue(dataManager.isResidentUsersLoading)
        waitFor { events.size == 1 }
        assertFalse(dataManager.isResidentUsersLoading)
        assertFalse(dataManager.isResidentUsersLoaded)
        // After the failure the page to resume from is 2 and the list is not marked loaded, though
        // one event was still posted.
        assertEquals(2, dataManager.residentLoadingCurrentPage)

        // A one-row page, shorter than perPage, ends the download and marks it loaded.
        server.enqueue(page("Cid"))
        helper.getAllResidentsContacts(currentPage = dataManager.residentLoadingCurrentPage, perPage = 2)
        waitFor { events.size == 2 }
        subscription.dispose()

        assertTrue(dataManager.isResidentUsersLoaded)
        assertEquals(listOf("resident_contact_loaded", "resident_contact_loaded"), events)
        assertEquals(3L, dbHelper.mRealm.where(UserContact::class.java).count())
        // Requests in order: page 1, the failed page 2, and page 2 again on resume.
        assertEquals(listOf("1", "2", "2"), (1..3).map { server.takeRequest().requestUrl!!.queryParameter("page") })
    }
}
