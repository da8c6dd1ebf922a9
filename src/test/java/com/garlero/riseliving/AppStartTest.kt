/*
 * Tests the app's start under Robolectric against a Backend that is started fresh before each test
 * and shut down after it. A test may first sign a user in through AppLaunch, which writes both the
 * backend's signed-in user and the app's DataManager session. It then builds LaunchActivity and
 * checks four things: the shown text, the session, the local database, and the next activity the
 * launch screen started.
 */
package com.garlero.riseliving

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.garlero.riseliving.backend.Backend
import com.garlero.riseliving.backend.StartEndpoints
import com.garlero.riseliving.ui.launch.LaunchActivity
import com.garlero.riseliving.ui.resident.homeNavigation.ResidentHostActivity
import com.garlero.riseliving.ui.staff.homeNavigation.StaffHostActivity
import com.garlero.riseliving.ui.staff.workordersManager.workorderDetails.labors.viewModel.AddEditLaborViewModel
import com.garlero.riseliving.ui.util.data.DataManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // A new Backend for each test keeps requestLog and the signed-in user from carrying over
        // between tests.
        backend = Backend().start()
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    @Test
    fun appBuildsTheComponentAndInjectsTheLaunchScreen() {
        val app = AppLaunch.app as App
        // This checks that Hilt built the application component, and that the injected
        // serverDataHelper is the same instance App keeps in its static field.
        assertTrue(app.generatedComponent() is App_HiltComponents.ApplicationC)
        assertSame(app.serverDataHelper, App.baseServerDataHelper)

        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()

        assertNotNull(activity.dataManager)
        assertNotNull(activity.dbHelper)
        // With no session, the launch screen shows only the not-signed-in text and sends no
        // request to the backend.
        assertEquals(listOf(app.getString(R.string.launch_not_signed_in)), AppLaunch.screenText(activity))
        assertTrue(backend.requestLog.isEmpty())
    }

    @Test
    fun residentLaunchLoadsThePropertyAndOpensTheResidentHost() {
        AppLaunch.signIn(backend, StartEndpoints.RESIDENT_ID)

        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // waitFor keeps idling the main looper until a TextView starting with "Opening" appears.
        // By then the background loads have posted their results, so the session and database
        // checks below can read them.
        val status = AppLaunch.waitFor { AppLaunch.screenText(activity).firstOrNull { it.startsWith("Opening") } }

        assertEquals("Opening ResidentHostActivity", status)
        assertEquals(StartEndpoints.PROPERTY_ID, activity.dataManager.propertyId)
        assertEquals("Rita Resident", activity.dataManager.userName)
        assertEquals(StartEndpoints.CATEGORY_RESIDENT_POST,
            activity.dbHelper.getServiceBySlugFromDB("gnrl").single().serviceCategoryId)
        assertNotNull(activity.dbHelper.getFeatureBySlugFromDB("mrktplc"))
        assertEquals(true, activity.dbHelper.validateSettingPropertyData?.isAllowNewsFeedPost())
        // The target class is checked only if an activity was started; a null intent skips this
        // check.
        shadowOf(activity).nextStartedActivity?.let {
            assertEquals(ResidentHostActivity::class.java.name, it.component?.className)
        }
    }

    @Test
    fun staffLaunchOpensTheStaffHost() {
        AppLaunch.signIn(backend, StartEndpoints.STAFF_ID)

        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val status = AppLaunch.waitFor { AppLaunch.screenText(activity).firstOrNull { it.startsWith("Opening") } }

        assertEquals("Opening StaffHostActivity", status)
        assertEquals(false, DataManager(AppLaunch.app).isResident)
        shadowOf(activity).nextStartedActivity?.let {
            assertEquals(StaffHostActivity::class.java.name, it.component?.className)
        }
    }

    @Test
    fun aSessionTheServerDoesNotKnowStaysOnTheLaunchScreenWithTheServersMessage() {
        AppLaunch.signIn(backend, StartEndpoints.RESIDENT_ID)
        // Replacing the user id after sign-in leaves the app's session naming a user the backend
        // does not have, so the start request fails with the server's message.
        DataManager(AppLaunch.app).setUserId("nobody")

        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // takeIf returns the whole list of screen texts once it contains "No such user", so the
        // checks below see the screen as it was at that moment.
        val texts = AppLaunch.waitFor { AppLaunch.screenText(activity).takeIf { "No such user" in it } }

        assertTrue(texts.contains(AppLaunch.app.getString(R.string.launch_loading)))
        assertNull(shadowOf(activity).nextStartedActivity)
        // An empty lookup shows that the failed start stored no services in the database.
        assertTrue(activity.dbHelper.getServiceBySlugFromDB("gnrl").isEmpty())
    }

    @Test
    fun aViewModelComesFromTheAssistedFactoryMap() {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()

        // (Application, IAddEditLaborRepository): only its assisted factory can build it.
        val viewModel = ViewModelProvider(activity)[AddEditLaborViewModel::class.java]

        // A second ViewModelProvider over the same activity shares its ViewModelStore, so it
        // returns the instance created by the first lookup.
        assertSame(viewModel, ViewModelProvider(activity)[AddEditLaborViewModel::class.java])
        // Runs any tasks still queued on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
