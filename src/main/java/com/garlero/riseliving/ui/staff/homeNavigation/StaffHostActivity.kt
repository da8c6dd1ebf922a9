/*
 * Runs the staff bottom navigation and keeps the toolbar and tab bar in step with the screen on
 * top of the active tab's stack. HandleBackStack holds the per-tab stacks. It is handed the
 * fragment manager in onCreate before any tab is added, and its callback reports tab changes and
 * stack changes. activeMenuId picks the stack that back presses and permission results act on.
 */
package com.garlero.riseliving.ui.staff.homeNavigation

import android.os.Bundle
import android.view.Menu
import com.garlero.riseliving.R
import com.garlero.riseliving.databinding.ActivityStaffHostBinding
import com.garlero.riseliving.setVisible
import com.garlero.riseliving.ui.base.BaseActivity
import com.garlero.riseliving.ui.common.GetFragmentIntentHelper
import com.garlero.riseliving.ui.resident.homeNavigation.HandleBackStack
import com.garlero.riseliving.ui.staff.community.CommunityStaffFragment
import com.garlero.riseliving.ui.staff.managementUpdates.ManagementUpdatesFragment
import com.garlero.riseliving.utils.BaseUtil

/**
 * The staff app's main screen: bottom tabs (community; management updates when the property has
 * news or emergency updates), one back stack per tab, and the toolbar the pushed screens ask for in
 * their arguments ("toolbarType", "title", "isDefaultToolbarVisible", "isDisplayCloseText" for tvDone,
 * "isVisibleBottomTabs"). A push names the screen to open ("is_open_from_push", "target_screen").
 */
class StaffHostActivity : BaseActivity() {

    private lateinit var binding: ActivityStaffHostBinding
    /**
     * The tab listener sets this after each switch; onBackPressed and onRequestPermissionsResult
     * read it to pick a stack.
     */
    var activeMenuId = R.id.navigation_community

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStaffHostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // HandleBackStack gets the fragment manager before any call below, and its history is
        // cleared before the tabs are added.
        HandleBackStack(supportFragmentManager)
        HandleBackStack.clearBackStackHistory()
        HandleBackStack.addHomeFragmentInTab(CommunityStaffFragment.newInstance(Bundle()), "community", R.id.navigation_community)
        // Order 1 here and order 2 for updates keep community first in the bar.
        binding.bottomNavigationView.menu.add(Menu.NONE, R.id.navigation_community, 1, BaseUtil.getCommunityString(this))
        // The updates tab exists only if either slug is found in the local database; otherwise the
        // bar holds community alone.
        if (dbHelper.getFeatureBySlugFromDB("news") != null || dbHelper.getFeatureBySlugFromDB("emrgncy") != null) {
            HandleBackStack.addOtherFragmentInTab(ManagementUpdatesFragment.newInstance(Bundle()), "updates", R.id.navigation_management_updates)
            binding.bottomNavigationView.menu.add(Menu.NONE, R.id.navigation_management_updates, 2, R.string.news_management_updates)
        }
        HandleBackStack.updateActiveMenu(activeMenuId)
        // Order matters here: the old tab's stack is cleared and the switch is made while
        // activeMenuId still names the old tab, and only then is it moved to the new one.
        binding.bottomNavigationView.setOnItemSelectedListener { item ->
            HandleBackStack.clearBackStackOfMenu(activeMenuId)
            HandleBackStack.handleMenuSwitch(activeMenuId, item.itemId)
            activeMenuId = item.itemId
            HandleBackStack.updateActiveMenu(activeMenuId)
            // A null bundle resets the chrome to the tab root: toolbar hidden, title empty, tvDone
            // hidden, tabs shown.
            updateToolbar(null)
            true
        }
        HandleBackStack.setOnBackStackUpdateListener(object : HandleBackStack.OnBackStackUpdateCallback {
            override fun OnMenuUpdate(menuId: Int) {
                binding.bottomNavigationView.selectedItemId = menuId
            }

            override fun OnBackStackUpdate(bundle: Bundle?) {
                updateToolbar(bundle)
            }
        })
        updateToolbar(null)
        // A push names the screen to open on the active tab (a task ...), as in the resident host.
        if (intent.getBooleanExtra("is_open_from_push", false)) {
            // The screen is pushed onto HandleBackStack.activeMenu, not activeMenuId. When the
            // helper returns null, nothing is pushed.
            GetFragmentIntentHelper.getFragment(intent.extras)?.let { HandleBackStack.addFragmentAndBackStack(HandleBackStack.activeMenu, it) }
        }
    }

    private fun updateToolbar(bundle: Bundle?) {
        // The toolbar and back arrow show only when toolbarType is toolbarWithBackIcon and
        // isDefaultToolbarVisible is absent or true. For example, toolbarWithBackIcon with
        // isDefaultToolbarVisible false hides both.
        val withBackIcon = bundle?.getString("toolbarType") == "toolbarWithBackIcon" &&
            bundle.getBoolean("isDefaultToolbarVisible", true)
        binding.toolbar.setVisible(withBackIcon)
        supportActionBar?.title = bundle?.getString("title") ?: ""
        supportActionBar?.setDisplayHomeAsUpEnabled(withBackIcon)
        binding.tvDone.setVisible(bundle?.getBoolean("isDisplayCloseText") == true)
        // The test is != false, so a null bundle or a missing key keeps the tabs visible.
        binding.bottomNavigationView.setVisible(bundle?.getBoolean("isVisibleBottomTabs", true) != false)
    }

    /**
     * The up arrow goes through the same per-tab pop as the system back.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // A stack of one screen is the tab's root, so instead of popping it the task moves to the
        // background.
        if ((HandleBackStack.getFragmentStackCount(activeMenuId) ?: 0) > 1) {
            HandleBackStack.popFragmentBackStack(activeMenuId)
            // The count is read again after the pop. For example, 3 screens become 2, and index 1
            // is the new top, whose arguments set the toolbar.
            val count = HandleBackStack.getFragmentStackCount(activeMenuId) ?: 0
            updateToolbar(HandleBackStack.getCurrentFragmentFromActiveStack(activeMenuId, count - 1)?.arguments)
        } else {
            moveTaskToBack(true)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results go only to the top fragment of the active tab. With an empty stack the count is
        // 0 and index -1 is asked for, and a null lookup forwards nothing.
        val count = HandleBackStack.getFragmentStackCount(activeMenuId) ?: 0
        HandleBackStack.getCurrentFragmentFromActiveStack(activeMenuId, count - 1)
            ?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
