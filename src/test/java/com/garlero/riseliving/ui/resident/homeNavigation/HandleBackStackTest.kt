/*
 * Tests HandleBackStack, which keeps one fragment stack per bottom-navigation menu id through
 * static calls on a FragmentManager. setUp builds a bare FragmentActivity with a frame_layout
 * container and binds HandleBackStack to its fragment manager. It clears the history left by
 * earlier tests and registers a callback that records menu switches and bundles and performs the
 * switch itself. Home and community each get a root fragment, with home active. The tests push,
 * pop and clear stacks and check the counts, the top fragments and which ones are hidden.
 */
package com.garlero.riseliving.ui.resident.homeNavigation

import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garlero.riseliving.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HandleBackStackTest {

    private lateinit var activity: FragmentActivity
    private val home = R.id.navigation_home
    private val community = R.id.navigation_community
    /**
     * The arguments of each OnBackStackUpdate call, in order.
     */
    private val bundles = ArrayList<Bundle?>()
    private val menuUpdates = ArrayList<Int>()

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.frame_layout })
        HandleBackStack(activity.supportFragmentManager)
        // HandleBackStack's state is static, so history left by earlier tests must be cleared
        // first.
        HandleBackStack.clearBackStackHistory()
        HandleBackStack.setOnBackStackUpdateListener(object : HandleBackStack.OnBackStackUpdateCallback {
            override fun OnMenuUpdate(menuId: Int) {
                menuUpdates.add(menuId)
                // The callback switches tabs and sets the active menu itself, as a host would;
                // pushOnAnotherTabSwitchesToIt relies on this.
                HandleBackStack.handleMenuSwitch(HandleBackStack.activeMenu, menuId)
                HandleBackStack.updateActiveMenu(menuId)
            }

            override fun OnBackStackUpdate(bundle: Bundle?) {
                bundles.add(bundle)
            }
        })
        HandleBackStack.addHomeFragmentInTab(Fragment(), "home", home)
        HandleBackStack.addOtherFragmentInTab(Fragment(), "community", community)
        HandleBackStack.updateActiveMenu(home)
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The title argument lets a test match the bundle passed to OnBackStackUpdate.
     */
    private fun screen(title: String) = Fragment().apply { arguments = Bundle().apply { putString("title", title) } }

    @Test
    fun pushAndPopKeepEachTabsOwnStack() {
        val detail = screen("detail")
        HandleBackStack.addFragmentAndBackStack(home, detail)
        HandleBackStack.addFragmentAndBackStack(home, screen("comments"))
        idle()
        // Three on home means the root plus two pushes; community still holds only its root.
        assertEquals(3, HandleBackStack.getFragmentStackCount(home))
        assertEquals(1, HandleBackStack.getFragmentStackCount(community))
        // OnBackStackUpdate receives the arguments of the fragment just pushed.
        assertEquals("comments", bundles.last()?.getString("title"))
        // Index 1 is detail, now covered by comments and hidden.
        assertTrue(HandleBackStack.getCurrentFragmentFromActiveStack(home, 1)!!.isHidden)

        HandleBackStack.popFragmentBackStack(home)
        idle()
        assertEquals(2, HandleBackStack.getFragmentStackCount(home))
        // Popping comments puts detail back on top and shows it again.
        assertSame(detail, HandleBackStack.getCurrentFragmentFromActiveStack(home, 1))
        assertFalse(detail.isHidden)
        assertNull(HandleBackStack.getCurrentFragmentFromActiveStack(home, 2))

        // The root is never popped.
        HandleBackStack.popFragmentBackStack(home)
        // With two on the stack, the first pop leaves the root and the second changes nothing.
        HandleBackStack.popFragmentBackStack(home)
        idle()
        assertEquals(1, HandleBackStack.getFragmentStackCount(home))
    }

    @Test
    fun pushOnAnotherTabSwitchesToIt() {
        val homeRoot = HandleBackStack.getCurrentFragmentFromActiveStack(home, 0)!!
        val event = screen("event")
        HandleBackStack.addFragmentAndBackStack(community, event)
        idle()
        // A push onto an inactive tab fires OnMenuUpdate exactly once, with that tab.
        assertEquals(listOf(community), menuUpdates)
        assertEquals(community, HandleBackStack.getActiveMenu())
        assertTrue(homeRoot.isHidden)
        assertFalse(event.isHidden)
        assertEquals(2, HandleBackStack.getFragmentStackCount(community))

        // Everything above the root is removed from the fragment manager, and the root is shown
        // again.
        HandleBackStack.clearBackStackOfMenu(community)
        idle()
        assertEquals(1, HandleBackStack.getFragmentStackCount(community))
        assertFalse(event.isAdded)
        assertFalse(HandleBackStack.getCurrentFragmentFromActiveStack(community, 0)!!.isHidden)
    }
}
