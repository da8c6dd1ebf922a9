/*
 * Drives the staff home screen under Robolectric against a local backend. Each test signs in the
 * staff user and lets the launch activity start its next activity. It builds the staff host from
 * that same intent, then reads the active bottom-menu stack through HandleBackStack to check which
 * fragment is on top and which tabs it shows. Where a test needs a different feature set, it edits
 * the backend's feature store before launch.
 */
package com.garlero.riseliving.ui.staff.homeNavigation

import android.view.View
import com.garlero.riseliving.AppLaunch
import com.garlero.riseliving.R
import com.garlero.riseliving.backend.Backend
import com.garlero.riseliving.backend.StartEndpoints
import com.garlero.riseliving.ui.common.community.newsfeed.AddNewsFeedFragment
import com.garlero.riseliving.ui.common.community.search.SearchFragment
import com.garlero.riseliving.ui.launch.LaunchActivity
import com.garlero.riseliving.ui.resident.homeNavigation.HandleBackStack
import com.garlero.riseliving.ui.staff.community.CommunityStaffFragment
import com.garlero.riseliving.ui.staff.managementUpdates.ManagementUpdatesFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StaffHostTest {

    /**
     * Top of the active menu's stack: the index is the stack count minus one, so a missing count
     * gives index -1.
     */
    private fun top() = HandleBackStack.getCurrentFragmentFromActiveStack(
        HandleBackStack.activeMenu, (HandleBackStack.getFragmentStackCount(HandleBackStack.activeMenu) ?: 0) - 1)

    /**
     * Labels of the view's TabLayout, read in tab order.
     */
    private fun titles(view: View) = view.findViewById<TabLayout>(R.id.tlTabs).let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }

    /**
     * Started when the test instance is built, so each test method gets its own backend, and
     * tearDown shuts it down.
     */
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.shutdown()

    private fun launchStaff(): StaffHostActivity {
        // The user is signed in before the launch activity is built, and the intent it then starts
        // is reused to build the staff host.
        AppLaunch.signIn(backend, StartEndpoints.STAFF_ID)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val started = AppLaunch.waitFor { shadowOf(launch).nextStartedActivity }
        val host = Robolectric.buildActivity(StaffHostActivity::class.java, started).setup().get()
        AppLaunch.settle(300)
        return host
    }

    @Test
    fun staffLaunchOpensCommunityAndManagementUpdatesTabs() {
        val host = launchStaff()
        val tabs = host.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        assertEquals(2, tabs.menu.size())
        val community = (top() as CommunityStaffFragment).requireView()
        assertEquals(listOf("News feed", "Marketplace", "Events"), titles(community))

        // The add screen hides the bottom navigation, and back must restore both the community
        // fragment and the bar.
        community.findViewById<View>(R.id.ivAdd).performClick()
        AppLaunch.settle(300)
        assertTrue(top() is AddNewsFeedFragment)
        assertEquals(View.GONE, tabs.visibility)
        host.onBackPressed()
        AppLaunch.settle(100)
        assertTrue(top() is CommunityStaffFragment)
        assertEquals(View.VISIBLE, tabs.visibility)

        // Selecting the second menu item switches the active stack, so top() then reads the
        // management updates fragment.
        tabs.selectedItemId = R.id.navigation_management_updates
        AppLaunch.settle(300)
        assertEquals(listOf("Updates", "Emergency"), titles((top() as ManagementUpdatesFragment).requireView()))
    }

    @Test
    fun searchTappedTwiceQuicklyOpensOneDialog() {
        launchStaff()
        val community = top() as CommunityStaffFragment
        val search = community.requireView().findViewById<View>(R.id.ivSearch)
        search.performClick()
        // Both clicks land before the looper settles, yet only one SearchFragment may end up in
        // the community fragment's child manager.
        search.performClick()
        AppLaunch.settle(300)
        assertEquals(1, community.childFragmentManager.fragments.count { it is SearchFragment })
    }

    @Test
    fun pagesAndTabsFollowTheFeatures() {
        // Features are removed before launch so the host builds its menu and tabs from the reduced
        // set: one bottom item is left, and the community tabs drop Marketplace while News feed
        // and Events stay.
        for (slug in listOf("news", "emrgncy", "mrktplc")) backend.store.remove("features", "feature-$slug")
        val host = launchStaff()
        assertEquals(1, host.findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.size())
        assertEquals(listOf("News feed", "Events"), titles((top() as CommunityStaffFragment).requireView()))
    }
}
