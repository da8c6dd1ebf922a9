package com.garlero.riseliving.ui.common.community

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.garlero.riseliving.R
import com.garlero.riseliving.backend.Backend
import com.garlero.riseliving.backend.StartEndpoints
import com.garlero.riseliving.di.module.NetworkModule
import com.garlero.riseliving.ui.base.BaseActivity
import com.garlero.riseliving.ui.launch.LaunchActivity
import com.garlero.riseliving.ui.resident.homeNavigation.HandleBackStack
import com.garlero.riseliving.ui.util.data.DBHelper
import com.garlero.riseliving.ui.util.data.DataManager
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Hosts the community screens on one tab of HandleBackStack, as the resident host does, and goes back
 * through that tab's stack.
 */
class NewsFeedHostActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.frame_layout })
        HandleBackStack(supportFragmentManager)
        HandleBackStack.clearBackStackHistory()
        HandleBackStack.updateActiveMenu(MENU)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if ((HandleBackStack.getFragmentStackCount(MENU) ?: 0) > 1) HandleBackStack.popFragmentBackStack(MENU)
        else @Suppress("DEPRECATION") super.onBackPressed()
    }

    companion object {
        val MENU = R.id.navigation_community
    }
}

object NewsFeedTest {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Starts the backend, signs [userId] in and runs the app's launch, which loads the property into the store. */
    fun start(userId: String = StartEndpoints.RESIDENT_ID): Backend {
        val backend = Backend().start()
        NetworkModule.setBaseUrl(app, backend.baseUrl)
        backend.store.signIn(userId)
        DataManager(app).apply {
            setUserId(userId)
            setUserTypeId(if (userId == StartEndpoints.RESIDENT_ID) StartEndpoints.RESIDENT_TYPE else StartEndpoints.STAFF_TYPE)
            setPropertyId(StartEndpoints.PROPERTY_ID)
        }
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        waitFor { DBHelper(app).getServiceBySlugFromDB("gnrl").isNotEmpty() }
        return backend
    }

    /** A host with [root] as its tab's first screen. */
    fun host(root: Fragment): NewsFeedHostActivity {
        val activity = Robolectric.buildActivity(NewsFeedHostActivity::class.java).setup().get()
        HandleBackStack.addHomeFragmentInTab(root, "root", NewsFeedHostActivity.MENU)
        idle()
        return activity
    }

    /** The screen on top of the host's tab. */
    fun top(): Fragment? = HandleBackStack.getFragmentStackCount(NewsFeedHostActivity.MENU)
        ?.let { HandleBackStack.getCurrentFragmentFromActiveStack(NewsFeedHostActivity.MENU, it - 1) }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [condition] holds (the app's calls go to the backend on other threads). */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (condition()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /** The rows the list shows: each laid-out row's view. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun titles(list: RecyclerView): List<String> = rows(list).mapNotNull { it.findViewById<TextView>(R.id.tvNewsFeedTitle)?.text?.toString() }
}
