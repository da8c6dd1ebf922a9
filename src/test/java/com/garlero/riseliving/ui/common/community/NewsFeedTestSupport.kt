package com.garlero.riseliving.ui.common.community

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.garlero.riseliving.AppLaunch
import com.garlero.riseliving.R
import com.garlero.riseliving.backend.Backend
import com.garlero.riseliving.backend.StartEndpoints
import com.garlero.riseliving.ui.common.community.newsfeed.NewsFeedListFragment
import com.garlero.riseliving.ui.launch.LaunchActivity
import com.garlero.riseliving.ui.resident.community.CommunityFragment
import com.garlero.riseliving.ui.resident.homeNavigation.HandleBackStack
import com.garlero.riseliving.ui.resident.homeNavigation.ResidentHostActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The community screens as a signed-in resident reaches them: the app's launch, the resident host, its community tab. */
object NewsFeedTest {
    val app get() = AppLaunch.app
    lateinit var residentHost: ResidentHostActivity
    private lateinit var hostIntent: Intent

    /** Starts the backend, signs the resident in and runs the app's launch, which loads the property into the store. */
    fun start(): Backend {
        val backend = Backend().start()
        AppLaunch.signIn(backend, StartEndpoints.RESIDENT_ID)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        hostIntent = AppLaunch.waitFor { shadowOf(launch).nextStartedActivity }
        return backend
    }

    /** Opens the host the launch started, goes to its community tab and returns the news feed page. */
    fun openFeed() = openPage(0) as NewsFeedListFragment

    /** The same for the community pager's page [index] (the start data enables news feed, marketplace, events). */
    fun openPage(index: Int): Fragment {
        residentHost = Robolectric.buildActivity(ResidentHostActivity::class.java, hostIntent).setup().get()
        residentHost.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_community
        val community = AppLaunch.waitFor { top() as? CommunityFragment }
        val pager = community.requireView().findViewById<ViewPager>(R.id.vpPager)
        pager.currentItem = index
        val page = (pager.adapter as FragmentPagerAdapter).getItem(index)
        waitFor { page.view != null }
        return page
    }

    /** The screen on top of the active tab. */
    fun top(): Fragment? = HandleBackStack.getFragmentStackCount(HandleBackStack.activeMenu)
        ?.let { HandleBackStack.getCurrentFragmentFromActiveStack(HandleBackStack.activeMenu, it - 1) }

    /** Taps a view of the resident host (its header buttons). */
    fun click(id: Int) = residentHost.findViewById<View>(id).performClick()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [condition] holds (the app's calls go to the backend on other threads). */
    fun waitFor(condition: () -> Boolean) = AppLaunch.waitFor { if (condition()) true else null }

    /** The rows the list shows: each laid-out row's view. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun titles(list: RecyclerView): List<String> = rows(list).mapNotNull { it.findViewById<TextView>(R.id.tvNewsFeedTitle)?.text?.toString() }
}
