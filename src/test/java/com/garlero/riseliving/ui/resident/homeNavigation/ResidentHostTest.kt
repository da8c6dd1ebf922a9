/*
 * End-to-end Robolectric tests of ResidentHostActivity against a local Backend, with the resident
 * signed in. Each test runs LaunchActivity, optionally with NFC or push extras on its intent. It
 * builds the host from the exact intent the launch starts and waits with AppLaunch.settle or
 * waitFor while network-backed screens load. Rows inserted into or removed from backend.store
 * before the launch shape what the app receives: enabled features, quick actions, notifications.
 * The tests cover the tab set and its order, per-tab stacks with toolbar and tab visibility, the
 * community pager and its toolbar actions, NFC and push routing at start and through onNewIntent,
 * header LiveData signals, and the incoming-chat alert.
 */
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
import com.garlero.riseliving.backend.Samples
import com.garlero.riseliving.ui.common.beacon.RiseBeaconService
import com.garlero.riseliving.ui.common.comments.view.SellerCommentFragment
import com.garlero.riseliving.ui.common.community.marketplaces.MarketPlaceChatSellerFragment
import com.garlero.riseliving.ui.common.community.newsfeed.NewsFeedDetailFragment
import com.garlero.riseliving.ui.common.community.polls.PollDetailFragment
import com.garlero.riseliving.ui.resident.valet.view.ValetFragment
import org.junit.Assert.assertNotNull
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
    /**
     * A fresh backend for each test, started in setUp and shut down in tearDown.
     */
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend().start()
        // Every test runs as the resident user.
        AppLaunch.signIn(backend, StartEndpoints.RESIDENT_ID)
    }

    /**
     * Shuts down each test's backend so the next test starts on a new one.
     */
    @After
    fun tearDown() = backend.shutdown()

    /** Runs the app's launch, with [extras] on its intent as an NFC read or a tapped push hands them over, and opens the host it starts. */
    private fun launch(extras: Intent.() -> Unit = {}): ResidentHostActivity = start(extras = extras).get()

    /**
     * afterLaunch runs after LaunchActivity has started the host's intent but before the host is
     * built, so a test can change the backend between the two.
     */
    private fun start(afterLaunch: () -> Unit = {}, extras: Intent.() -> Unit = {}): ActivityController<ResidentHostActivity> {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, Intent(AppLaunch.app, LaunchActivity::class.java).apply(extras)).setup().get()
        // Polls until the launch has started its next activity; that intent carries the extras on
        // to the host.
        val started = AppLaunch.waitFor { shadowOf(launch).nextStartedActivity }
        afterLaunch()
        val host = Robolectric.buildActivity(ResidentHostActivity::class.java, started).setup()
        // Lets the host's first requests and fragment transactions finish before the test looks at
        // screens.
        AppLaunch.settle(300)
        return host
    }

    /**
     * The fragment the host reports as currently visible.
     */
    private fun top(host: ResidentHostActivity): Fragment? = host.getCurrentVisibleFragment()

    private fun tabs(host: ResidentHostActivity) = host.findViewById<BottomNavigationView>(R.id.bottomNavigationView)

    @Test
    fun hostStartsWithTabsOfEnabledFeaturesAndKeepsAStackPerTab() {
        // One unread notification for the resident, which the badge should show as "1".
        backend.store.insert("notifications", mapOf("user_id" to StartEndpoints.RESIDENT_ID, "is_read" to false))
        val host = launch()
        val menu = tabs(host).menu
        // Items are sorted by their order value, so the list follows the order the tabs are shown
        // in.
        assertEquals(listOf(R.id.navigation_home, R.id.navigation_community, R.id.navigation_features),
            (0 until menu.size()).map { menu.getItem(it) }.sortedBy { it.order }.map { it.itemId })
        assertTrue(top(host) is ResidentHomeFragment)
        assertEquals("1", host.findViewById<TextView>(R.id.tvNotificationCount).text.toString())

        host.findViewById<ImageView>(R.id.ivProfile).performClick()
        AppLaunch.settle(100)
        assertTrue(top(host) is UserProfileFragment)
        // The profile screen hides the tabs, and going back to home shows them again.
        assertEquals(View.GONE, tabs(host).visibility)
        host.onBackPressed()
        AppLaunch.settle(100)
        assertTrue(top(host) is ResidentHomeFragment)
        assertEquals(View.VISIBLE, tabs(host).visibility)

        tabs(host).selectedItemId = R.id.navigation_community
        AppLaunch.settle(300)
        assertTrue(top(host) is CommunityFragment)
        // The community tab shows its own action row, which holds the notifications, filter,
        // search and add icons used below.
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.clCommunityAction).visibility)
        host.findViewById<ImageView>(R.id.ivHeaderNotifications).performClick()
        AppLaunch.settle(100)
        assertTrue(top(host) is NotificationsFragment)
        assertEquals("Notifications", host.findViewById<Toolbar>(R.id.toolbarDefault).title)
        // Navigating up pops the notifications screen, and the default toolbar is hidden again on
        // community.
        host.onSupportNavigateUp()
        AppLaunch.settle(100)
        assertTrue(top(host) is CommunityFragment)
        assertEquals(View.GONE, host.findViewById<View>(R.id.toolbarDefault).visibility)
    }

    /** The tabs built at creation, before any later home check (here the host's own one fails). */
    @Test
    fun eventsOnlyPropertyWithChatHasCommunityThenMessagesTabs() {
        // Removing the gnrl and mrktplc features and services leaves events as the only community
        // content, and the chat feature adds a messages tab.
        for (slug in listOf("gnrl", "mrktplc")) {
            backend.store.remove("features", "feature-$slug")
            backend.store.remove("services", "service-$slug")
        }
        backend.store.insert("features", mapOf("_id" to "feature-chat", "slug" to "chat", "name" to "chat", "property_id" to StartEndpoints.PROPERTY_ID))
        // The property is removed only after the launch has used it, so the host's own later check
        // fails while the tabs built at creation stay.
        val host = start(afterLaunch = { backend.store.remove("properties", StartEndpoints.PROPERTY_ID) }).get()
        val menu = tabs(host).menu
        assertEquals(listOf(R.id.navigation_home, R.id.navigation_community, R.id.navigation_message, R.id.navigation_features),
            (0 until menu.size()).map { menu.getItem(it) }.sortedBy { it.order }.map { it.itemId })
        tabs(host).selectedItemId = R.id.navigation_community
        AppLaunch.settle(300)
        val pager = (top(host) as CommunityFragment).requireView().findViewById<ViewPager>(R.id.vpPager)
        // With news feed and marketplace gone, the pager has one page.
        assertEquals(listOf("Events"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it) })
    }

    @Test
    fun communityPagerToolbarActionsAndEventsQuickAction() {
        val host = launch()
        // Waits for the home quick-action grid with its three tiles; tile 0 leads to the community
        // tab.
        val tiles = AppLaunch.waitFor { (top(host)?.view as? RecyclerView)?.takeIf { it.adapter!!.itemCount == 3 } }
        // measure(0, 0) passes unspecified specs, and the layout then gives the grid a size so its
        // holders bind.
        tiles.measure(0, 0); tiles.layout(0, 0, 1000, 1000)
        tiles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppLaunch.settle(300)
        assertEquals(R.id.navigation_community, tabs(host).selectedItemId)
        val community = top(host) as CommunityFragment
        val pager = community.requireView().findViewById<ViewPager>(R.id.vpPager)
        assertEquals(listOf("News feed", "Marketplace", "Events"), (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it) })
        // The pager opens on the events page, not on the first page.
        assertTrue((pager.adapter as FragmentPagerAdapter).getItem(pager.currentItem) is EventListFragment)

        pager.currentItem = 1
        host.findViewById<ImageView>(R.id.ivFilter).performClick()
        AppLaunch.settle(100)
        val marketplace = (pager.adapter as FragmentPagerAdapter).getItem(1)
        // On the marketplace page, the filter icon opens the bottom sheet in that page's child
        // fragment manager.
        assertTrue(marketplace.childFragmentManager.findFragmentByTag("MarketPlaceFilterBottomSheet") is MarketPlaceFilterBottomSheet)
        host.findViewById<ImageView>(R.id.ivSearch).performClick()
        AppLaunch.settle(100)
        (host.supportFragmentManager.findFragmentByTag("SearchFragment") as SearchFragment).requireView()
            .findViewById<EditText>(R.id.etSearchQuery).apply { setText("lamp"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        // The search must reach the backend as a marketplace request carrying search_title=lamp.
        AppLaunch.waitFor { backend.requestLog.lastOrNull { it.startsWith("GET /marketplace?") && "search_title=lamp" in it } }

        pager.currentItem = 0
        AppLaunch.settle(100)
        // With the news feed page current, the add icon opens the add-post screen on top.
        host.findViewById<ImageView>(R.id.ivAdd).performClick()
        AppLaunch.settle(300)
        assertTrue(top(host) is AddNewsFeedFragment)
        // The host hands the gallery permission result to the add screen on top.
        host.onRequestPermissionsResult(3, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_DENIED))
        // A denied permission shows the common denial toast.
        assertEquals(host.getString(R.string.common_permission_denied_message), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun nfcIntentsOpenTheDoorOrTheElevator() {
        // A door NFC read at launch must produce exactly one door_openings record.
        val controller = start {
            putExtra("NFC_TAG_REDIRECTED", true); putExtra("NFC_ACCESS_ID", " NFC-LOBBY "); putExtra("IS_DOOR_ACCESS_VIA_NFC", true)
        }
        val host = controller.get()
        AppLaunch.waitFor { backend.store.all("door_openings").singleOrNull() }

        // A later NFC intent without the door flag opens the elevator screen for terminal T-7 and
        // leaves home as the active tab.
        controller.newIntent(Intent().putExtra("NFC_TAG_REDIRECTED", true).putExtra("NFC_ACCESS_ID", "T-7"))
        val elevator = AppLaunch.waitFor { top(host) as? ElevatorFragment }
        assertEquals("T-7", elevator.requireArguments().getString("terminal_id"))
        assertEquals(R.id.navigation_home, host.activeMenuId)
    }

    @Test
    fun pushOpensNotificationsOfTheServiceAndALaterPushTheScreenItNames() {
        // A notifications push opens NotificationsFragment for that service, titled with
        // HEADER_TITLE.
        val controller = start {
            putExtra("is_open_from_push", true); putExtra("target_screen", "show_notifications")
            putExtra("service_id", "service-gnrl"); putExtra("HEADER_TITLE", "News")
        }
        val host = controller.get()
        val notifications = top(host) as NotificationsFragment
        assertEquals("service-gnrl", notifications.requireArguments().getString("service_id"))
        assertEquals("News", host.findViewById<Toolbar>(R.id.toolbarDefault).title)

        // A second push, delivered through onNewIntent, opens the event detail with its CONTENT_ID
        // and hides the default toolbar and the tabs.
        controller.newIntent(Intent().putExtra("is_open_from_push", true).putExtra("target_screen", "event_detail").putExtra("CONTENT_ID", "e-9"))
        val detail = AppLaunch.waitFor { top(host) as? EventDetailsFragment }
        assertEquals("e-9", detail.requireArguments().getString("CONTENT_ID"))
        assertEquals(View.GONE, host.findViewById<View>(R.id.toolbarDefault).visibility)
        assertEquals(View.GONE, tabs(host).visibility)
    }

    /** A push from the app's start opens the screen it names, which shows its own back arrow only. */
    private inline fun <reified T : Fragment> pushed(target: String, vararg extras: Pair<String, String>): Pair<ResidentHostActivity, T> {
        // Seeds the sample post, poll, listing and conversation the pushed screens load.
        Samples.seed(backend.store)
        val host = launch {
            putExtra("is_open_from_push", true); putExtra("target_screen", target)
            extras.forEach { (key, value) -> putExtra(key, value) }
        }
        // Waits until the screen on top is of the expected type.
        val screen = AppLaunch.waitFor { top(host) as? T }
        assertEquals(View.GONE, tabs(host).visibility)
        assertEquals(View.GONE, host.findViewById<View>(R.id.toolbarDefault).visibility)
        return host to screen
    }

    @Test
    fun pushOpensAPost() {
        val (host, _) = pushed<NewsFeedDetailFragment>("newsfeed_detail", "service_id" to Samples.POST_ID)
        // The post's text must appear once it has loaded.
        AppLaunch.waitFor { AppLaunch.screenText(host).firstOrNull { it == "Pool opens on Monday" } }
    }

    @Test
    fun pushOpensAPoll() {
        val (_, poll) = pushed<PollDetailFragment>("poll_detail", "service_id" to Samples.POLL_ID)
        // The poll's two answers must be listed.
        AppLaunch.waitFor { poll.view?.findViewById<RecyclerView>(R.id.rvAnswer)?.adapter?.itemCount?.takeIf { it == 2 } }
    }

    @Test
    fun pushOpensAConversationWithItsListing() {
        val (host, chat) = pushed<MarketPlaceChatSellerFragment>("marketplace_chat",
            "service_id" to Samples.LISTING_ID, "commentId" to Samples.CONVERSATION_ID)
        // The conversation is shown in a child SellerCommentFragment, which must load both
        // messages, while the listing's title appears on screen.
        val thread = AppLaunch.waitFor { chat.childFragmentManager.fragments.firstOrNull { it is SellerCommentFragment } as SellerCommentFragment? }
        AppLaunch.waitFor { thread.messageChatList.takeIf { it.size == 2 } }
        AppLaunch.waitFor { AppLaunch.screenText(host).firstOrNull { it == "Desk lamp" } }
    }

    /** When a refresh turns concierge off and discover on, messages takes the slot concierge left. */
    @Test
    fun messagesTabTakesTheSlotConciergeLeaves() {
        // A feature row for the test property, keyed as feature-<slug>.
        fun feature(slug: String) = mapOf("_id" to "feature-$slug", "slug" to slug, "name" to slug, "property_id" to StartEndpoints.PROPERTY_ID)
        backend.store.insert("features", feature("chat"))
        backend.store.insert("features", feature("concierge"))
        val host = launch()
        fun order() = tabs(host).menu.let { menu -> (0 until menu.size()).map { menu.getItem(it) }.sortedBy { it.order }.map { it.itemId } }
        // With both chat and concierge on, concierge comes before messages.
        assertEquals(listOf(R.id.navigation_home, R.id.navigation_community, R.id.navigation_concierge, R.id.navigation_message,
            R.id.navigation_features), order())
        backend.store.remove("features", "feature-concierge")
        backend.store.insert("features", feature("discover"))
        // Selecting home again triggers the refresh that fetches the changed features.
        tabs(host).selectedItemId = R.id.navigation_home
        AppLaunch.waitFor { order().takeIf { R.id.navigation_discover in it } }
        // Messages moves into the third slot that concierge held, and discover follows it.
        assertEquals(listOf(R.id.navigation_home, R.id.navigation_community, R.id.navigation_message, R.id.navigation_discover,
            R.id.navigation_features), order())
    }

    /** The screens the quick-action tiles start are declared, so the system starts them; the valet tile shows its layout. */
    @Test
    fun quickActionTilesOpenTheirScreens() {
        // Only these seven tiles, ordered by their index.
        backend.store.clear("quick_actions")
        listOf("mob_access_key", "qrrsvt", "door_access", "form", "nwo", "bgfd", "cl").forEachIndexed { i, slug ->
            backend.store.insert("quick_actions", mapOf("slug" to slug, "name" to slug, "order" to i, "property_id" to StartEndpoints.PROPERTY_ID))
        }
        val host = launch()
        val tiles = AppLaunch.waitFor { (top(host)?.view as? RecyclerView)?.takeIf { it.adapter!!.itemCount == 7 } }
        tiles.measure(0, 0); tiles.layout(0, 0, 1000, 3000)
        // The first six tiles each start an activity; resolving it proves the manifest declares
        // that activity.
        for (position in 0..5) {
            tiles.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            assertNotNull(host.packageManager.resolveActivity(shadowOf(host).nextStartedActivity, 0))
        }
        // The beacon service must be declared as well.
        assertNotNull(host.packageManager.resolveService(Intent(host, RiseBeaconService::class.java), 0))
        // The seventh tile opens ValetFragment inside the host rather than a new activity.
        tiles.findViewHolderForAdapterPosition(6)!!.itemView.performClick()
        AppLaunch.settle(100)
        assertTrue((top(host) as ValetFragment).requireView().findViewById<View>(R.id.buttonAsap).isShown)
    }

    @Test
    fun headerSignalsRefreshTheHomeToolbar() {
        val host = launch()
        // Scoped to the host activity, so this is the same ViewModel the host observes.
        val signals = ViewModelProvider(host)[ResidentHostViewModel::class.java]
        val toolbar = host.findViewById<Toolbar>(R.id.toolbar)
        // false sets the theme background on the home toolbar; a later header update of true
        // switches it to the shadow color.
        signals.observeOnToolbarHeaderUpdate().value = false
        assertEquals(host.getColor(R.color.themeBackgroundColor), (toolbar.background as ColorDrawable).color)
        signals.observeOnHeaderUpdate().value = true
        assertEquals(host.getColor(R.color.homeToolbarShadow), (toolbar.background as ColorDrawable).color)
        // The badge is re-read from DataManager when the title-update signal fires, so it shows
        // the stored 4.
        DataManager(host).totalUnreadNotificationsCountResident = 4
        signals.observeOnToolbarHeaderTitleUpdate().value = true
        assertEquals("4", host.findViewById<TextView>(R.id.tvNotificationCount).text.toString())
    }

    @Test
    fun incomingChatOffTheMessagesTabShowsADialog() {
        val host = launch()
        // The host is on home, not messages, so the incoming chat appears as an alert titled with
        // the sender and showing the text.
        host.updateChatContent("Anna", "See you at 6", Intent())
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("Anna", dialog.title)
        assertEquals("See you at 6", dialog.message)
    }
}
