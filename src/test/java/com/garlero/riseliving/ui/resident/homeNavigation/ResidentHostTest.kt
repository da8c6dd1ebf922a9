package com.garlero.riseliving.ui.resident.homeNavigation

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.garlero.riseliving.AppLaunch
import com.garlero.riseliving.R
import com.garlero.riseliving.backend.Backend
import com.garlero.riseliving.backend.StartEndpoints
import com.garlero.riseliving.ui.common.community.filter.MarketPlaceFilterBottomSheet
import com.garlero.riseliving.ui.common.community.newsfeed.AddNewsFeedFragment
import com.garlero.riseliving.ui.common.community.search.SearchFragment
import com.garlero.riseliving.ui.common.events.detail.view.EventDetailsFragment
import com.garlero.riseliving.ui.common.events.list.view.EventListFragment
import com.garlero.riseliving.ui.common.userProfile.UserProfileFragment
import com.garlero.riseliving.ui.launch.LaunchActivity
import com.garlero.riseliving.ui.resident.community.CommunityFragment
import com.garlero.riseliving.ui.resident.home.view.ResidentHomeFragment
import com.garlero.riseliving.ui.resident.notifications.view.NotificationsFragment
import com.garlero.riseliving.ui.resident.schindler.ElevatorFragment
import com.garlero.riseliving.ui.util.data.DataManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ResidentHostTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend().start()
        AppLaunch.signIn(backend, StartEndpoints.RESIDENT_ID)
    }

    @After
    fun tearDown() = backend.shutdown()

    /** Runs the app's launch and opens the host it starts, with [extras] added as an NFC read or a push would. */
    private fun launch(extras: Intent.() -> Unit = {}): ResidentHostActivity = start(extras = extras).get()

    private fun start(afterLaunch: () -> Unit = {}, extras: Intent.() -> Unit = {}): ActivityController<ResidentHostActivity> {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val started = AppLaunch.waitFor { shadowOf(launch).nextStartedActivity }
        afterLaunch()
        val host = Robolectric.buildActivity(ResidentHostActivity::class.java, started.apply(extras)).setup()
        AppLaunch.settle(300)
        return host
    }

    private fun top(host: ResidentHostActivity): Fragment? = host.getCurrentVisibleFragment()

    private fun tabs(host: ResidentHostActivity) = host.findViewById<BottomNavigationView>(R.id.bottomNavigationView)

    @Test
    fun hostStartsWithTabsOfEnabledFeaturesAndKeepsAStackPerTab() {
        backend.store.insert("notifications", mapOf("user_id" to StartEndpoints.RESIDENT_ID, "is_read" to false))
        val host = launch()
        val menu = tabs(host).menu
        assertEquals(listOf(R.id.navigation_home, R.id.navigation_community, R.id.navigation_features),
            (0 until menu.size()).map { menu.getItem(it) }.sortedBy { it.order }.map { it.itemId })
        assertTrue(top(host) is ResidentHomeFragment)
        assertEquals("1", host.findViewById<TextView>(R.id.tvNotificationCount).text.toString())

        host.findViewById<ImageView>(R.id.ivProfile).performClick()
        AppLaunch.settle(100)
        assertTrue(top(host) is UserProfileFragment)
        assertEquals(View.GONE, tabs(host).visibility)
        host.onBackPressed()
        AppLaunch.settle(100)
        assertTrue(top(host) is ResidentHomeFragment)
        assertEquals(View.VISIBLE, tabs(host).visibility)

        tabs(host).selectedItemId = R.id.navigation_community
        AppLaunch.settle(300)
        assertTrue(top(host) is CommunityFragment)
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.clCommunityAction).visibility)
        host.findViewById<ImageView>(R.id.ivHeaderNotifications).performClick()
        AppLaunch.settle(100)
        assertTrue(top(host) is NotificationsFragment)
        assertEquals("Notifications", host.findViewById<Toolbar>(R.id.toolbarDefault).title)
        host.onSupportNavigateUp()
        AppLaunch.settle(100)
        assertTrue(top(host) is CommunityFragment)
        assertEquals(View.GONE, host.findViewById<View>(R.id.toolbarDefault).visibility)
    }

    /** The tabs built at creation, before any later home check (here the host's own one fails). */
    @Test
    fun eventsOnlyPropertyWithChatHasCommunityThenMessagesTabs() {
        for (slug in listOf("gnrl", "mrktplc")) {
            backend.store.remove("features", "feature-$slug")
            backend.store.remove("services", "service-$slug")
        }
        backend.store.insert("features", mapOf("_id" to "feature-chat", "slug" to "chat", "name" to "chat", "property_id" to StartEndpoints.PROPERTY_ID))
        val host = start(afterLaunch = { backend.store.remove("properties", StartEndpoints.PROPERTY_ID) }).get()
        val menu = tabs(host).menu
        assertEquals(listOf(R.id.navigation_home, R.id.navigation_community, R.id.navigation_message, R.id.navigation_features),
            (0 until menu.size()).map { menu.getItem(it) }.sortedBy { it.order }.map { it.itemId })
        tabs(host).selectedItemId = R.id.navigation_community
        AppLaunch.settle(300)
        val pager = (top(host) as CommunityFragment).requireView().findViewById<ViewPager>(R.id.vpPager)
        assertEquals(listOf("Events"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it) })
    }

    @Test
    fun communityPagerToolbarActionsAndEventsQuickAction() {
        val host = launch()
        val tiles = AppLaunch.waitFor { (top(host)?.view as? RecyclerView)?.takeIf { it.adapter!!.itemCount == 3 } }
        tiles.measure(0, 0); tiles.layout(0, 0, 1000, 1000)
        tiles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppLaunch.settle(300)
        assertEquals(R.id.navigation_community, tabs(host).selectedItemId)
        val community = top(host) as CommunityFragment
        val pager = community.requireView().findViewById<ViewPager>(R.id.vpPager)
        assertEquals(listOf("News feed", "Marketplace", "Events"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it) })
        assertTrue((pager.adapter as FragmentPagerAdapter).getItem(pager.currentItem) is EventListFragment)

        pager.currentItem = 1
        host.findViewById<ImageView>(R.id.ivFilter).performClick()
        AppLaunch.settle(100)
        val marketplace = (pager.adapter as FragmentPagerAdapter).getItem(1)
        assertTrue(marketplace.childFragmentManager.findFragmentByTag("MarketPlaceFilterBottomSheet") is MarketPlaceFilterBottomSheet)
        host.findViewById<ImageView>(R.id.ivSearch).performClick()
        AppLaunch.settle(100)
        (host.supportFragmentManager.findFragmentByTag("SearchFragment") as SearchFragment).requireView()
            .findViewById<EditText>(R.id.etSearchQuery).apply { setText("lamp"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        AppLaunch.waitFor { backend.requestLog.lastOrNull { it.startsWith("GET /marketplace?") && "search_title=lamp" in it } }

        pager.currentItem = 0
        AppLaunch.settle(100)
        host.findViewById<ImageView>(R.id.ivAdd).performClick()
        AppLaunch.settle(300)
        assertTrue(top(host) is AddNewsFeedFragment)
        // HC-16: the host hands the gallery permission result to the add screen on top.
        host.onRequestPermissionsResult(3, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(host.getString(R.string.common_permission_denied_message), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun nfcIntentsOpenTheDoorOrTheElevator() {
        val controller = start {
            putExtra("NFC_TAG_REDIRECTED", true); putExtra("NFC_ACCESS_ID", " NFC-LOBBY "); putExtra("IS_DOOR_ACCESS_VIA_NFC", true)
        }
        val host = controller.get()
        AppLaunch.waitFor { backend.store.all("door_openings").singleOrNull() }

        controller.newIntent(Intent().putExtra("NFC_TAG_REDIRECTED", true).putExtra("NFC_ACCESS_ID", "T-7"))
        val elevator = AppLaunch.waitFor { top(host) as? ElevatorFragment }
        assertEquals("T-7", elevator.requireArguments().getString("terminal_id"))
        assertEquals(R.id.navigation_home, host.activeMenuId)
    }

    @Test
    fun pushOpensNotificationsOfTheServiceAndALaterPushTheScreenItNames() {
        val controller = start {
            putExtra("is_open_from_push", true); putExtra("target_screen", "show_notifications")
            putExtra("service_id", "service-gnrl"); putExtra("HEADER_TITLE", "News")
        }
        val host = controller.get()
        val notifications = top(host) as NotificationsFragment
        assertEquals("service-gnrl", notifications.requireArguments().getString("service_id"))
        assertEquals("News", host.findViewById<Toolbar>(R.id.toolbarDefault).title)

        controller.newIntent(Intent().putExtra("is_open_from_push", true).putExtra("target_screen", "event_detail").putExtra("CONTENT_ID", "e-9"))
        val detail = AppLaunch.waitFor { top(host) as? EventDetailsFragment }
        assertEquals("e-9", detail.requireArguments().getString("CONTENT_ID"))
    }

    @Test
    fun headerSignalsRefreshTheHomeToolbar() {
        val host = launch()
        val signals = ViewModelProvider(host)[ResidentHostViewModel::class.java]
        val toolbar = host.findViewById<Toolbar>(R.id.toolbar)
        signals.observeOnToolbarHeaderUpdate().value = false
        assertEquals(host.getColor(R.color.themeBackgroundColor), (toolbar.background as ColorDrawable).color)
        signals.observeOnHeaderUpdate().value = true
        assertEquals(host.getColor(R.color.homeToolbarShadow), (toolbar.background as ColorDrawable).color)
        DataManager(host).totalUnreadNotificationsCountResident = 4
        signals.observeOnToolbarHeaderTitleUpdate().value = true
        assertEquals("4", host.findViewById<TextView>(R.id.tvNotificationCount).text.toString())
    }

    @Test
    fun incomingChatOffTheMessagesTabShowsADialog() {
        val host = launch()
        host.updateChatContent("Anna", "See you at 6", Intent())
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("Anna", dialog.title)
        assertEquals("See you at 6", dialog.message)
    }
}
