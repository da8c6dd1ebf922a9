package com.garlero.riseliving.ui.common.community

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
import com.garlero.riseliving.ui.resident.homeNavigation.ResidentHostActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The news feed as a signed-in resident reaches it: the app's launch, the resident host, its community tab. */
object NewsFeedTest {
    val app get() = AppLaunch.app
    lateinit var host: ResidentHostActivity

    fun start(): Backend {
        val backend = Backend().start()
        AppLaunch.signIn(backend, StartEndpoints.RESIDENT_ID)
        return backend
    }

    /** Launches the app, opens the community tab and returns its news feed page once it has loaded. */
    fun openFeed(): NewsFeedListFragment {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val started = AppLaunch.waitFor { shadowOf(launch).nextStartedActivity }
        host = Robolectric.buildActivity(ResidentHostActivity::class.java, started).setup().get()
        host.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_community
        val community = AppLaunch.waitFor { top() as? CommunityFragment }
        val pager = community.requireView().findViewById<ViewPager>(R.id.vpPager)
        pager.currentItem = 0
        val list = (pager.adapter as FragmentPagerAdapter).getItem(0) as NewsFeedListFragment
        waitFor { list.view != null }
        return list
    }

    /** The screen on top of the host's current tab. */
    fun top(): Fragment? = host.getCurrentVisibleFragment()

    fun click(id: Int) = host.findViewById<View>(id).performClick()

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
