/*
 * Hosts the resident area: a bottom navigation bar whose tabs are chosen from feature rows in the
 * local database, each tab backed by its own fragment stack managed through HandleBackStack, and
 * one shared toolbar that is reshaped per tab and per pushed screen. onCreate reads the feature
 * flags, registers the base fragments, builds the menu and then routes NFC and push intents to
 * pushed screens; later intents arrive through onNewIntent. Tab taps, back presses and back-stack
 * callbacks all end in updateToolbarView or handleToolbarAndBottomTabs, which read the top
 * fragment's argument Bundle to pick the toolbar style and bottom bar visibility. A completed home
 * check calls onUserDBDataSaved, which re-reads the flags and reconciles the menu in place, and
 * onResume re-checks the beacon and mobile-key integrations.
 */
package com.garlero.riseliving.ui.resident.homeNavigation

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.garlero.riseliving.App
import com.garlero.riseliving.BuildConfig
import com.garlero.riseliving.R
import com.garlero.riseliving.gone
import com.garlero.riseliving.interfaces.OnDBDataLoadedListener
import com.garlero.riseliving.models.resident.common.HomeCheckResponse
import com.garlero.riseliving.models.resident.iBeacon.OpenAuthenticatedDoorResponse
import com.garlero.riseliving.models.resident.schindler.TerminalDetailResponse
import com.garlero.riseliving.ui.base.BaseActivity
import com.garlero.riseliving.ui.base.BaseFragment
import com.garlero.riseliving.ui.common.GetFragmentIntentHelper
import com.garlero.riseliving.ui.common.beacon.BeaconHelper
import com.garlero.riseliving.ui.common.community.search.SearchFragment
import com.garlero.riseliving.ui.common.doorAccess.viewModel.DoorAccessViewModel
import com.garlero.riseliving.ui.common.receiver.BluetoothBroadCastReceiver
import com.garlero.riseliving.ui.common.receiver.GPSLocationReceiver
import com.garlero.riseliving.ui.common.userProfile.UserProfileFragment
import com.garlero.riseliving.ui.resident.automation.IntegrationHelper
import com.garlero.riseliving.ui.resident.community.CommunityFragment
import com.garlero.riseliving.ui.resident.community.viewmodel.CommunityClickViewModel
import com.garlero.riseliving.ui.resident.concierge.cartManagement.CartManager
import com.garlero.riseliving.ui.resident.concierge.home.view.ConciergeHomeFragment
import com.garlero.riseliving.ui.resident.discover.view.discoverLink.DiscoverLinkFragment
import com.garlero.riseliving.ui.resident.features.view.FeaturesFragment
import com.garlero.riseliving.ui.resident.home.view.ResidentHomeFragment
import com.garlero.riseliving.ui.resident.messages.MessagesFragment
import com.garlero.riseliving.ui.resident.notifications.view.NotificationsFragment
import com.garlero.riseliving.ui.resident.schindler.ElevatorFragment
import com.garlero.riseliving.ui.resident.schindler.viewmodel.SchindlerViewModel
import com.garlero.riseliving.ui.util.data.BaseServerDataHelper
import com.garlero.riseliving.utils.BaseUtil
import com.garlero.riseliving.utils.CircularImageView
import com.garlero.riseliving.utils.ViewUtil
import com.garlero.riseliving.setVisible
import com.garlero.riseliving.visible

import timber.log.Timber

/**
 * Receives the home-check callback through OnDBDataLoadedListener, because
 * getHomeCheckSettingsUpdate passes this activity as the listener.
 */
class ResidentHostActivity : BaseActivity(), OnDBDataLoadedListener {

    /**
     * Id of the tab whose stack is in front; 0 until onCreate sets it to the home tab. It is
     * written after switchMenu runs, because switchMenu needs the old id to restore that tab's
     * inactive icon.
     */
    var activeMenuId = 0
    /**
     * Menu item of the active tab, kept so switchMenu can give it back its inactive icon; null
     * until onCreate looks it up.
     */
    var activeMenuItem: MenuItem? = null
    /**
     * Feature flags filled by getEnableMenus from the presence of database rows. The same
     * combinations decide both which fragments are registered and which menu items are added, so
     * the two stay matched.
     */
    private var isMarketPlaceEnabled = false
    private var isGeneralEnabled = false
    private var isEventEnabled = false
    private var isConciergeEnabled = false
    private var isDiscoverEnabled = false
    private var isChatEnabled = false
    private var residentHostViewModel: ResidentHostViewModel? = null
    private var doorAccessViewModel: DoorAccessViewModel? = null
    private var schindlerViewModel: SchindlerViewModel? = null
    private var communityClickViewModel: CommunityClickViewModel? = null
    /**
     * Set once addMessageMenu has placed the message tab, so later calls in the same pass do
     * nothing; getEnableMenus clears it before each pass.
     */
    private var isChatMenuAdded = false
    var handleBackStack: HandleBackStack? = null
    /**
     * Tab root fragments are created once with the activity and reused whenever setUpdatedTabMenus
     * re-adds their tab.
     */
    private var homeFragment: Fragment = ResidentHomeFragment()
    private var communityFragment: Fragment = CommunityFragment()
    private var conciergeHomeFragment: Fragment = ConciergeHomeFragment()
    private var discoverFragment: BaseFragment = DiscoverLinkFragment()
    private var featuresFragment: BaseFragment = FeaturesFragment.newInstance()

    /**
     * Created only inside addMessageMenu, so it stays null while chat is off; updateChatContent
     * depends on this.
     */
    private var messagesFragment: BaseFragment? = null
    /**
     * Cloned from mainLayout once in initView and then edited by updateTransparentToolBar, so only
     * the top constraint of frame_layout changes between applications.
     */
    private val constraintSet = ConstraintSet()
    private var activeFragment: Fragment? = null
    /**
     * Active and inactive icon pair for each tab id, read by switchMenu when the selection moves.
     */
    private var tabsIconMap = HashMap<Int, TabsIconItem>()
    /**
     * One search dialog instance, reused on every tap of the search icon.
     */
    private val searchFragment = SearchFragment()

    /**
     * Non-null only while registered; the add and remove helpers use this to register each
     * receiver at most once.
     */
    private var gpsLocationBroadcastReceiver: GPSLocationReceiver? = null
    private var bluetoothBroadcastReceiver: BluetoothBroadCastReceiver? = null


    companion object {
        /**
         * Bundle key for the selected tab id, written in onSaveInstanceState and read back in
         * onCreate.
         */
        private const val CURRENT_ACTIVE_MENU_ID = "CURRENT_ACTIVE_MENU_ID"
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.putInt(CURRENT_ACTIVE_MENU_ID, activeMenuId)
    }

    /**
     * The order matters: the feature flags must be read before initView registers base fragments
     * and before createBottomTabsMenu builds the menu, and the menu is built after initView has
     * constructed HandleBackStack with the fragment manager. Example: with only chat enabled,
     * initView registers home and features, and createBottomTabsMenu then adds the messages
     * fragment and places the message tab at order 2.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resident_host)
        residentHostViewModel = ViewModelProvider(this).get(ResidentHostViewModel::class.java)
        doorAccessViewModel = ViewModelProvider(this).get(DoorAccessViewModel::class.java)
        communityClickViewModel = ViewModelProvider(this).get(CommunityClickViewModel::class.java)
        schindlerViewModel = ViewModelProvider(this).get(SchindlerViewModel::class.java)
        loadToolbar()
        getEnableMenus()
        initView()
        createBottomTabsMenu()
        // Called directly so that NFC extras present at launch are handled; since the intent is
        // the activity's own, the identity check inside skips checkIntentData, which runs below
        // instead.
        onNewIntent(intent)
        activeMenuId = R.id.navigation_home
        activeMenuItem = findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.menu?.findItem(activeMenuId)
        // Restores the tab that was selected before recreation, or falls back to home on a fresh
        // start.
        val menuId =
            savedInstanceState?.getInt(CURRENT_ACTIVE_MENU_ID) ?: R.id.navigation_home
        findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.selectedItemId = menuId
        // Runs after the selection above, so HandleBackStack records whatever tab id ended up
        // active.
        HandleBackStack.updateActiveMenu(activeMenuId)
        checkIntentData()
        observeOnHeaderUpdate()
        observeOnToolbarHeaderUpdate()
        observeOnToolbarHeaderTitleUpdate()
        getNotificationBellCountUpdate()
        observeCommunityLiveData()
        observeOnEventQABClick()
    }

    /**
     * Handles NFC redirects first. A non-empty access id shows progress and starts either a door
     * opening or an elevator terminal lookup, depending on IS_DOOR_ACCESS_VIA_NFC; the matching
     * observer hides the progress again. The id is trimmed before it is sent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.hasExtra("NFC_TAG_REDIRECTED")) {
            val nfcAccessId = intent.getStringExtra("NFC_ACCESS_ID")
            if (!nfcAccessId.isNullOrEmpty()) {
                showProgress()
                if (intent.getBooleanExtra("IS_DOOR_ACCESS_VIA_NFC", false)) {
                    intent.getStringExtra("NFC_ACCESS_ID")?.trim()?.let {
                        doorAccessViewModel?.openDoorAccess(true, null, it)
                            ?.observe(this, openDoorAccessObserver)
                    }
                } else {
                    intent.getStringExtra("NFC_ACCESS_ID")?.trim()?.let {
                        schindlerViewModel?.getTerminalDetail(it)
                            ?.observe(this, terminalDetailObserver)
                    }
                }
            }
        }
        // Compares identity, not content. Only an intent other than the current one replaces it
        // and is checked for push data, because checkIntentData reads the activity's intent
        // property rather than the argument.
        if (intent !== this.intent) {
            setIntent(intent)
            checkIntentData()
        }
    }

    /**
     * Hides the progress, shows any error and logs the NFC door event, with success meaning an
     * empty or null error message.
     */
    private val openDoorAccessObserver = Observer<OpenAuthenticatedDoorResponse> { response ->
        hideProgress()
        if (!response.errorMessage.isNullOrEmpty()) {
            displayErrorSnackBar(response.errorMessage)
        }
        analyticsNames.nfcDoorAccessEventLog(
            (response.errorMessage.isNullOrEmpty()),
            dataManager
        )
    }

    /**
     * On success, pushes the elevator screen onto the home tab's stack under the schindler id. Its
     * Bundle hides the bottom tabs and asks for the back-icon toolbar titled with the
     * call-elevator string, which handleToolbarAndBottomTabs applies.
     */
    private val terminalDetailObserver = Observer<TerminalDetailResponse> { response ->
        hideProgress()
        if (response.errorMessage.isNullOrEmpty()) {
            val bundle = Bundle()
            bundle.putString("title", resources.getString(R.string.common_call_elevator))
            bundle.putBoolean("isVisibleBottomTabs", false)
            bundle.putString("terminal_id", response.terminalData?.id)
            bundle.putString("toolbarType", "toolbarWithBackIcon")
            HandleBackStack.addFragmentAndBackStack(
                R.id.navigation_home,
                R.id.navigation_schindler,
                ElevatorFragment.newInstance(bundle)
            )
        } else {
            displayErrorSnackBar(response.errorMessage)
        }
    }

    private fun checkIntentData() {
        // Only push intents are handled. "show_notifications" opens the notifications list; any
        // other target is rebuilt from the extras and pushed on the active tab.
        if (intent.getBooleanExtra("is_open_from_push", false)) {
            if (intent.getStringExtra("target_screen") == "show_notifications") {
                redirectionOnNotificationScreen (true)
            }
            else {
                // GetFragmentIntentHelper builds the screen from the push extras; a null result
                // means the extras map to no screen, so nothing is pushed.
                val targetFragment = GetFragmentIntentHelper.getFragment(intent.extras)
                if (targetFragment != null) {
                    HandleBackStack.addFragmentAndBackStack(
                        HandleBackStack.activeMenu,
                        targetFragment
                    )
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun initView() {
        // Captures the layout's constraints once so updateTransparentToolBar can change one
        // connection and reapply the rest unchanged.
        constraintSet.clone(findViewById<ConstraintLayout>(R.id.mainLayout))
        handleBackStack = HandleBackStack(supportFragmentManager)
        // HandleBackStack is used through class-level calls, so earlier history is cleared before
        // this instance registers its base fragments.
        HandleBackStack.clearBackStackHistory()
        addBaseFragmentInStack()
        HandleBackStack.updateMenuStackCount(activeMenuId)

        // On every tap, pushed screens on the tab being left are cleared and the toolbar and
        // landing data for the target tab are refreshed before the id is checked. Returning true
        // lets the view mark the item selected, and false leaves the selection unchanged.
        findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.setOnNavigationItemSelectedListener { item ->
            HandleBackStack.clearBackStackOfMenu(activeMenuId)
            updateToolbarView(item.itemId)
            dataUpdateOnTabSwitch(item.itemId)
            when (item.itemId) {
                R.id.navigation_home,
                R.id.navigation_features,
                R.id.navigation_community,
                R.id.navigation_package,
                R.id.navigation_message,
                R.id.navigation_concierge,
                R.id.navigation_discover -> {
                    // Runs before activeMenuId is overwritten so the old tab's stack and icon can
                    // still be found by its id.
                    switchMenu(activeMenuId, item.itemId, activeMenuItem, item)
                    activeMenuId = item .itemId
                    activeMenuItem = item
                    HandleBackStack.updateActiveMenu(activeMenuId)
                    analyticsNames.tabBarClickEventLog(this, item.order, item.title.toString(), dataManager)
                    true
                }

                else -> false
            }
        }
        HandleBackStack.setOnBackStackUpdateListener(object  : HandleBackStack.OnBackStackUpdateCallback{
            // Setting selectedItemId here goes back through the item listener above, so a stack
            // change that names another tab goes through the same switch path as a tap.
            override fun OnMenuUpdate(menuId: Int) {
                findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.selectedItemId = menuId
            }

            override fun OnBackStackUpdate(bundle: Bundle?) {
                handleToolbarAndBottomTabs(bundle)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Receivers stay registered only while isBeaconEnable is true, and are removed on destroy.
        checkBeaconAutomationService()
        checkMobileKeyAccessControl()
    }

    override fun onDestroy() {
        super.onDestroy()
        removeBluetoothAndLocationReceiver()
    }

    /**
     * Forwards permission results to the top fragment of the active tab, since its fragments are
     * where the permissions are requested from.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        getCurrentVisibleFragment()?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The home fragment is returned as the active fragment; each other tab is registered only
     * under the same flag test createBottomTabsMenu uses for its menu item. The messages fragment
     * is not registered here; addMessageMenu registers it when it places the message tab.
     */
    private fun addBaseFragmentInStack() {
        activeFragment = HandleBackStack.addHomeFragmentInTab(
            homeFragment, "home", R.id.navigation_home
        )
        HandleBackStack.addOtherFragmentInTab(
            featuresFragment, "features", R.id.navigation_features
        )
        if (isMarketPlaceEnabled || isGeneralEnabled || isEventEnabled) {
            HandleBackStack.addOtherFragmentInTab(
                communityFragment, "community", R.id.navigation_community
            )
        }
        if (isConciergeEnabled) {
            HandleBackStack.addOtherFragmentInTab(
                conciergeHomeFragment, "concierge", R.id.navigation_concierge
            )
        }
        if (isDiscoverEnabled) {
            HandleBackStack.addOtherFragmentInTab(
                discoverFragment, "discover", R.id.navigation_discover
            )
        }
    }

    /**
     * Example: moving from home to features sets the home item to ic_home_inactive and the
     * features item to ic_feature_active. If activeMenuItem is null, only the target item's icon
     * changes.
     */
    fun switchMenu(activeMenuId: Int, targetMenuId: Int, activeMenuItem: MenuItem?, targetMenuItem: MenuItem) {
        HandleBackStack.handleMenuSwitch(activeMenuId, targetMenuId)
        HandleBackStack.updateMenuStackCount(targetMenuId)
        tabsIconMap[activeMenuId]?.let {
            activeMenuItem?.setIcon(it.inActiveIcon)
        }
        tabsIconMap[targetMenuId]?.let {
            targetMenuItem.setIcon(it.activeIcon)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Pops within the active tab while it holds more than one fragment. Example: a count of 3 pops
     * to 2, stackLevel becomes 2 and index 1 is read as the new top; a count of 2 pops to 1,
     * restores the tab toolbar and reads index 0. With a count of 0 or 1 the task is moved to the
     * background instead, which keeps this activity alive.
     */
    override fun onBackPressed() {
        var stackLevel = HandleBackStack.getFragmentStackCount(activeMenuId) ?: 0
        if (stackLevel > 1) {
            HandleBackStack.popFragmentBackStack(activeMenuId)
            if ((HandleBackStack.getFragmentStackCount(activeMenuId) ?: 0) == 1) {
                updateToolbarView(activeMenuId)
            }
            // Index of the fragment that is now on top of the tab's stack
            stackLevel--
            val currentFragment = HandleBackStack.getCurrentFragmentFromActiveStack(
                activeMenuId,
                (stackLevel - 1)
            )
            // Applies the new top fragment's arguments, so a screen that hid the bottom tabs or
            // used the back-icon toolbar is styled by its own Bundle again.
            handleToolbarAndBottomTabs(currentFragment?.arguments)
        } else {
            moveTaskToBack(true)
        }
    }

    /**
     * Rebuilds the menu from an empty state. Orders set the slots: home 1, community 2, concierge
     * 3, discover 4, features 5, and a disabled slot among 2 to 4 is offered to the message tab.
     * Example: everything on gives Home, Community, Concierge, Discover, Features; with only chat
     * on it gives Home, Messages, Features.
     */
    internal fun createBottomTabsMenu() {
        findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.menu?.clear()
        tabsIconMap.clear()
        val itemHome = findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.menu?.add(
            Menu.NONE, R.id.navigation_home, 1, getString(R.string.common_home_text)
        )
        // Home starts with its active icon because onCreate selects home first; every other tab
        // starts inactive.
        itemHome?.setIcon(R.drawable.ic_home_active)
        val featureItem = findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.menu?.add(
            Menu.NONE, R.id.navigation_features, 5, getString(R.string.common_features)
        )
        featureItem?.setIcon(R.drawable.ic_feature_inactive)
        if (isMarketPlaceEnabled || isGeneralEnabled || isEventEnabled) {
            val communityItem = findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.menu?.add(
                Menu.NONE, R.id.navigation_community, 2,
                BaseUtil.getCommunityString(this)
            )
            communityItem?.setIcon(R.drawable.ic_community_inactive)
        } else {
            addMessageMenu(2)
        }
        if (isConciergeEnabled) {
            // A non-empty concierge header text from dataManager overrides the default concierge
            // string; null or empty falls back to the resource.
            val conciergeTitle = if (
                dataManager.conciergeHeaderText != null &&
                dataManager.conciergeHeaderText!!.isNotEmpty()
            ) {
                dataManager.conciergeHeaderText
            } else {
                resources.getString(R.string.common_concierge)
            }
            val conciergeItem = findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.menu?.add(
                Menu.NONE, R.id.navigation_concierge, 3,conciergeTitle)
            conciergeItem?.setIcon(R.drawable.ic_concierge_inactive)
        } else {
            addMessageMenu(3)
        }
        if (isDiscoverEnabled) {
            val discoverMenu =
                findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.menu?.add(
                    Menu.NONE, R.id.navigation_discover, 4,
                    getString(R.string.discover_link_label)
                )
            discoverMenu?.setIcon(R.drawable.ic_discover_inactive)
        } else {
            addMessageMenu(4)
        }
        // Icon pairs are stored for all six tab ids, including tabs that are not in the menu, so
        // switchMenu finds a pair for any tab that is added later.
        tabsIconMap[R.id.navigation_home] = TabsIconItem(
            R.drawable.ic_home_active,
            R.drawable.ic_home_inactive
        )
        tabsIconMap[R.id.navigation_features] = TabsIconItem(
            R.drawable.ic_feature_active,
            R.drawable.ic_feature_inactive
        )
        tabsIconMap[R.id.navigation_community] = TabsIconItem(
            R.drawable.ic_community_active,
            R.drawable.ic_community_inactive
        )
        tabsIconMap[R.id.navigation_concierge] = TabsIconItem(
            R.drawable.ic_concierge_active,
            R.drawable.ic_concierge_inactive
        )
        tabsIconMap[R.id.navigation_discover] = TabsIconItem(
            R.drawable.ic_discover_active, R.drawable.ic_discover_inactive
        )
        tabsIconMap[R.id.navigation_message] = TabsIconItem(
            R.drawable.ic_message_active,
            R.drawable.ic_message_inactive
        )
    }

    /**
     * The top of the active tab's stack is at index count minus one, for example index 2 when the
     * tab holds three fragments.
     */
    fun getCurrentVisibleFragment(): Fragment? {
        val count = HandleBackStack.getFragmentStackCount(activeMenuId) ?: 0
        return HandleBackStack.getCurrentFragmentFromActiveStack(activeMenuId, count - 1)
    }

    private fun addMessageMenu(position: Int) {
        // The message tab takes the first free slot among orders 2, 3 and 4, and is added at most
        // once per getEnableMenus run. Example: with community on and concierge and discover off,
        // messages lands at order 3 and the call for order 4 does nothing. A message tab left at a
        // later slot by an earlier run moves to this one.
        if (isChatEnabled && !isChatMenuAdded) {
            isChatMenuAdded = true
            // A message item at another order is removed so it can be re-added at this position;
            // when there is no item, the order is null, the test passes, and the removal finds
            // nothing to remove.
            if (findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.menu?.findItem(R.id.navigation_message)?.order != position) {
                checkAndRemoveMenuItem(R.id.navigation_message)
            }
            if (findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.menu?.findItem(R.id.navigation_message) == null) {
                // A new MessagesFragment is made each time the tab is added, and it is registered
                // with HandleBackStack before the menu item appears.
                messagesFragment = MessagesFragment()
                HandleBackStack.addOtherFragmentInTab(
                    messagesFragment, "messages", R.id.navigation_message
                )
                val messageMenu = findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.menu?.add(
                    Menu.NONE, R.id.navigation_message, position,
                    getString(R.string.common_message)
                )
                messageMenu?.setIcon(R.drawable.ic_message_inactive)
            }
        }
    }

    /**
     * A feature counts as enabled when a database row exists for its slug, whatever that row
     * contains. Clearing isChatMenuAdded here allows the next menu pass to place the message tab
     * once again.
     */
    private fun getEnableMenus() {
        isChatMenuAdded = false
        isChatEnabled = dbHelper.getFeatureBySlugFromDB("chat") != null
        isGeneralEnabled = dbHelper.getFeatureBySlugFromDB("gnrl") != null
        isEventEnabled = dbHelper.getFeatureBySlugFromDB("events") != null
        isMarketPlaceEnabled = dbHelper.getFeatureBySlugFromDB("mrktplc") != null
        isConciergeEnabled = dbHelper.getFeatureBySlugFromDB("concierge") != null
        isDiscoverEnabled = dbHelper.getFeatureBySlugFromDB("discover") != null
    }

    private fun loadToolbar() {
        ViewUtil.loadInfoOnHeader(findViewById<ConstraintLayout>(R.id.clHeaderMain), applicationContext)

        // The profile and notification actions each have a second, placeholder view that
        // customizeToolbarForNemaFeatures shows in place of the main header, so both views get the
        // same handler.
        findViewById<CircularImageView>(R.id.ivProfile).setOnClickListener {
            redirectOnUserProfile()
        }
        findViewById<CircularImageView>(R.id.ivProfilePlaceHolder).setOnClickListener {
            redirectOnUserProfile()
        }
        findViewById<ImageView>(R.id.ivHeaderNotifications).setOnClickListener {
            redirectionOnNotificationScreen(false)
        }
        findViewById<ImageView>(R.id.ivHeaderNotificationsPlaceHolder).setOnClickListener {
            redirectionOnNotificationScreen(false)
        }

        // The add and filter icons do no work here; they post true to the shared community view
        // model, and the community screens observe it.
        findViewById<ImageView>(R.id.ivAdd).setOnClickListener {
            communityClickViewModel?.mutableAddNewsFeedClick?.postValue(true)
        }
        findViewById<ImageView>(R.id.ivFilter).setOnClickListener {
                communityClickViewModel?.mutableFilterNewsFeedClick?.postValue(true)
        }
        findViewById<ImageView>(R.id.ivSearch).setOnClickListener {
            // The listener is reset before every show, and the query is handed to the community
            // view model; a NullPointerException raised while posting is caught and ignored.
            searchFragment.setListener(object : SearchFragment.SearchListener {
                override fun onClickSearch(searchString: String) {
                    try {
                        communityClickViewModel?.mutableSearchQuery?.postValue(searchString)
                    }catch (nullPointerException: NullPointerException){

                    }
                }
            })
            searchFragment.show(supportFragmentManager, "SearchFragment")
        }
    }


    /**
     * Pushes the profile on the active tab. Traced through handleToolbarAndBottomTabs, this Bundle
     * has no title, so no back-icon toolbar is set up; isDefaultToolbarVisible false hides both
     * toolbars, and isVisibleBottomTabs false hides the tab bar.
     */
    private fun redirectOnUserProfile() {
        val bundle = Bundle()
        bundle.putString("toolbarType", "toolbarWithBackIcon")
        bundle.putBoolean("isDefaultToolbarVisible", false)
        bundle.putBoolean("isVisibleBottomTabs", false)
        HandleBackStack.addFragmentAndBackStack(
            activeMenuId,
            UserProfileFragment.newInstance(bundle)
        )
    }

    private fun observeOnHeaderUpdate() {
        residentHostViewModel?.observeOnHeaderUpdate()
            ?.observe(this, Observer {
                // Refreshes the header only when the home tab shows its root home fragment, so a
                // screen pushed on home keeps its own toolbar.
                if (activeMenuId == R.id.navigation_home && getCurrentVisibleFragment() is ResidentHomeFragment) {
                    updateToolbarView(activeMenuId)
                }
            })
    }

    private fun observeOnEventQABClick() {
        residentHostViewModel?.observeOnEventQAB()
            ?.observe(this, Observer {
                // Does nothing when the community tab is not in the menu. Otherwise it repeats the
                // tab-tap steps to move to community, then asks the community screen to open its
                // event tab.
                findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.menu?.findItem(R.id.navigation_community)?.let {
                    HandleBackStack.clearBackStackOfMenu(activeMenuId)
                    updateToolbarView(it.itemId)
                    dataUpdateOnTabSwitch(it.itemId)
                    switchMenu(activeMenuId, it.itemId, activeMenuItem, it)
                    activeMenuId = it.itemId
                    findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.selectedItemId = activeMenuId
                    activeMenuItem = it
                    HandleBackStack.updateActiveMenu(activeMenuId)
                    communityClickViewModel?.mutableSelectEventTab?.postValue(true)
                }
            })
    }
    private fun observeCommunityLiveData() {
        communityClickViewModel?.mutableIsAddCommunityVisible?.observe(this,Observer{isAddVisible->
            findViewById<ImageView>(R.id.ivAdd).setVisible(isAddVisible)
        })
    }

    private fun observeOnToolbarHeaderUpdate() {
        residentHostViewModel?.observeOnToolbarHeaderUpdate()
            ?.observe(this, Observer {
                // True gives the toolbar the home shadow color; false gives it the theme
                // background.
                val isNewsFeed: Boolean = it
                findViewById<Toolbar>(R.id.toolbar)?.setBackgroundResource(
                    if(isNewsFeed) {
                        R.color.homeToolbarShadow
                    } else {
                        R.color.themeBackgroundColor
                    }
                )
            })
    }

    private fun observeOnToolbarHeaderTitleUpdate() {
        residentHostViewModel?.observeOnToolbarHeaderTitleUpdate()
            ?.observe(this, Observer {
                ViewUtil.loadInfoOnHeader(findViewById<ConstraintLayout>(R.id.clHeaderMain), applicationContext)
            })
    }

    @SuppressLint("NewApi")
    @Suppress("DEPRECATION")
    private fun updateToolbarView(menuId: Int) {
        Timber.d(" updateToolbarView: $menuId")
        findViewById<ConstraintLayout>(R.id.clCart).gone()
        findViewById<TextView>(R.id.tvCommunityToolbarTitle).gone()
        findViewById<ConstraintLayout>(R.id.clCommunityAction).gone()
        findViewById<ImageView>(R.id.ivToolbarTitle).visible()
        findViewById<TextView>(R.id.tvToolbarTitle).gone()
        findViewById<ImageView>(R.id.icCamera).visible()
        findViewById<ProgressBar>(R.id.progressBarAvatar).visible()
        findViewById<CircularImageView>(R.id.ivProfile).visible()
        // For the nema flavor the header is reset before the per-tab changes, so the features case
        // can then replace it with the placeholder layout.
        if (BuildConfig.FLAVOR == "nema"){
            resetToolbarForNemaApp()
        }
        updateTransparentToolBar(R.color.themeBackgroundColor, ConstraintSet.BOTTOM)
        val title = when (menuId) {
            R.id.navigation_home -> {
                updateTransparentToolBar(R.color.homeToolbarShadow, ConstraintSet.TOP)
                ViewUtil.loadInfoOnHeader(findViewById<ConstraintLayout>(R.id.clHeaderMain), applicationContext)
                ""
            }
            R.id.navigation_message -> resources.getString(R.string.common_message)
            R.id.navigation_features -> {
                if (BuildConfig.FLAVOR == "nema"){
                    customizeToolbarForNemaFeatures()
                    ""
                }else {
                    resources.getString(R.string.common_features)
                }
            }
            R.id.navigation_community -> {
                findViewById<ImageView>(R.id.ivToolbarTitle).gone()
                findViewById<ImageView>(R.id.icCamera).gone()
                findViewById<ProgressBar>(R.id.progressBarAvatar).gone()
                findViewById<CircularImageView>(R.id.ivProfile).gone()
                findViewById<ConstraintLayout>(R.id.clCommunityAction).visible()
                findViewById<TextView>(R.id.tvCommunityToolbarTitle).visible()
                val title = BaseUtil.getCommunityString(this)
                findViewById<TextView>(R.id.tvCommunityToolbarTitle).text = title
                title
            }
            R.id.navigation_package -> ""
            R.id.navigation_concierge -> {
                if (findViewById<ConstraintLayout>(R.id.clCart) != null) {
                    findViewById<ConstraintLayout>(R.id.clCart).visible()
                }
                if(
                    dataManager.conciergeHeaderText != null &&
                    dataManager.conciergeHeaderText!!.isNotEmpty()
                ) {
                    dataManager.conciergeHeaderText
                } else {
                    resources.getString(R.string.common_concierge)
                }
            }
            R.id.navigation_discover -> {
                resources.getString(R.string.discover_link_label)
            }
            else -> {
                ""
            }
        }

        // Community sets its title on its own TextView above, and home returns an empty title
        // after loading the plain header, so only the other tabs with a title use the titled
        // header.
        if (!title.isNullOrEmpty() && menuId != R.id.navigation_community) {
            ViewUtil.loadInfoOnHeaderWithTitle(
                findViewById<ConstraintLayout>(R.id.clHeaderMain),
                applicationContext, title, menuId
            )
        }
        // The tab toolbar is shown and the back-icon toolbar hidden, undoing what
        // setToolbarTitleWithBackIcon did for a pushed screen.
        if (findViewById<Toolbar>(R.id.toolbar) != null) {
            findViewById<Toolbar>(R.id.toolbar).visible()
        }
        if (findViewById<Toolbar>(R.id.toolbarDefault) != null) {
            findViewById<Toolbar>(R.id.toolbarDefault).gone()
        }
    }

    @SuppressLint("NewApi")
    private fun updateTransparentToolBar(toolBarBackgroundColor: Int, contentConstraint: Int){
        constraintSet.clear(R.id.frame_layout, ConstraintSet.TOP)
        constraintSet.connect(
            R.id.frame_layout, ConstraintSet.TOP,
            com.garlero.riverpointdc.R.id.appBarLayout, contentConstraint, 0
        )
        findViewById<Toolbar>(R.id.toolbar)?.setBackgroundResource(toolBarBackgroundColor)
        constraintSet.applyTo(findViewById<ConstraintLayout>(R.id.mainLayout))
    }

    private fun resetToolbarForNemaApp(){
        findViewById<ConstraintLayout>(R.id.clPhotoWrapper).gone()
        findViewById<ConstraintLayout>(R.id.clHeaderMain).visible()
        findViewById<Toolbar>(R.id.toolbar).setBackgroundResource(R.color.layout_background)

        val typedValue = TypedValue()
        // Sets the toolbar height to the theme's action bar size in pixels, and only when the
        // attribute resolves. Example: if the theme gives 56dp on a screen with density 2.0, the
        // height becomes 112 px.
        if (theme.resolveAttribute(R.attr.actionBarSize, typedValue, true)) {
            val actionBarHeight = TypedValue.complexToDimensionPixelSize(
                typedValue.data,
                resources.displayMetrics
            )
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            val layoutParams = toolbar.layoutParams as AppBarLayout.LayoutParams
            layoutParams.height = actionBarHeight
        }
    }

    /**
     * Replaces the main header with the placeholder wrapper for the nema features tab: the tinted
     * text logo, the placeholder profile with its own progress bar, and a placeholder notification
     * count.
     */
    private fun customizeToolbarForNemaFeatures() {
        findViewById<ConstraintLayout>(R.id.clHeaderMain).gone()
        findViewById<ConstraintLayout>(R.id.clPhotoWrapper).visible()
        findViewById<ImageView>(R.id.ivHeaderNotificationsPlaceHolder).visible()
        findViewById<TextView>(R.id.tvNotificationCountPlaceHolder).visible()
        findViewById<ImageView>(R.id.ivTextLogoPlaceHolder)
            .setColorFilter(ContextCompat.getColor(this,R.color.textColorSecondary))
        findViewById<ImageView>(R.id.ivTextLogoPlaceHolder).visible()
        ViewUtil.loadInfoOnToolbarWithoutTitle(findViewById(R.id.ivProfilePlaceHolder), applicationContext,
            findViewById(R.id.progressBarAvatarPlaceHolder))
        findViewById<Toolbar>(R.id.toolbar).title = ""
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(
            ContextCompat.getColor(this,
            R.color.themeBackgroundColor)
        )
        findViewById<ConstraintLayout>(R.id.clPhotoWrapper).layoutParams.height =
            ViewGroup.LayoutParams.WRAP_CONTENT
        findViewById<ConstraintLayout>(R.id.clPhotoWrapper).layoutParams.width =
            ConstraintLayout.LayoutParams.MATCH_PARENT
        ViewUtil.loadNotificationOnHeader(findViewById(R.id.tvNotificationCountPlaceHolder))
    }

    /**
     * Reads the top fragment's argument keys. Example: a Bundle with toolbarType
     * "toolbarWithBackIcon" and a title shows the back-icon toolbar with that title, themed when
     * isTBBackgroundColor is present (its value is not read); isDefaultToolbarVisible false hides
     * both toolbars afterwards; isVisibleBottomTabs defaults to true. A null Bundle only shows the
     * tab bar.
     */
    private fun handleToolbarAndBottomTabs(currentFragmentBundle: Bundle?) {
        // Screens other than the home fragment get the below-app-bar layout, while the home
        // fragment decides its own toolbar look from its scroll position.
        if (getCurrentVisibleFragment() !is ResidentHomeFragment) {
            updateTransparentToolBar(R.color.themeBackgroundColor, ConstraintSet.BOTTOM)
        } else {
            (getCurrentVisibleFragment() as ResidentHomeFragment).checkViewScrollBounds()
        }
        if (currentFragmentBundle?.getString("toolbarType") == "toolbarWithBackIcon") {
            if (currentFragmentBundle != null && currentFragmentBundle.containsKey("isTBBackgroundColor")) {
                currentFragmentBundle.getString("title")?.let { setToolbarTitleWithBackIcon(it, true) }
            } else {
                currentFragmentBundle?.getString("title")?.let { setToolbarTitleWithBackIcon(it) }
            }
        }
        if (currentFragmentBundle != null && !currentFragmentBundle.getBoolean("isDefaultToolbarVisible", true)) {
            hideToolbar()
        }
        if (currentFragmentBundle != null) {
            setBottomTabsVisibility(currentFragmentBundle.getBoolean("isVisibleBottomTabs", true))
        } else {
            setBottomTabsVisibility(true)
        }
    }

    private fun hideToolbar() {
        findViewById<Toolbar>(R.id.toolbarDefault).gone()
        if (findViewById<Toolbar>(R.id.toolbar) != null) {
            findViewById<Toolbar>(R.id.toolbar).gone()
        }
    }

    @Suppress("DEPRECATION")
    private fun setToolbarTitleWithBackIcon(title: String, isBackgroundColorChange: Boolean = false) {
        findViewById<Toolbar>(R.id.toolbarDefault).title = title
        findViewById<Toolbar>(R.id.toolbarDefault).visible()
        if (findViewById<Toolbar>(R.id.toolbar) != null) {
            findViewById<Toolbar>(R.id.toolbar).gone()
        }
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarDefault))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        if (isBackgroundColorChange) {
            findViewById<Toolbar>(R.id.toolbarDefault).background = ColorDrawable(
                ContextCompat.getColor(this, R.color.themeBackgroundColor)
            )
        }
    }

    private fun setBottomTabsVisibility(isVisible: Boolean) {
        if (isVisible) {
            if (findViewById<BottomNavigationView>(R.id.bottomNavigationView) != null) {
                findViewById<BottomNavigationView>(R.id.bottomNavigationView).visible()
            }
        } else {
            if (findViewById<BottomNavigationView>(R.id.bottomNavigationView) != null) {
                findViewById<BottomNavigationView>(R.id.bottomNavigationView).gone()
            }
        }
    }

    /**
     * Switching to home also starts a home-check request; its saved result returns through
     * onUserDBDataSaved and may change the tabs.
     */
    private fun dataUpdateOnTabSwitch(currentMenuId: Int) {
        if (currentMenuId == R.id.navigation_home) {
            getHomeCheckSettingsUpdate()
        }
        updateLandingPageData(currentMenuId)
    }

    private fun getHomeCheckSettingsUpdate() {
        BaseServerDataHelper.getHomeCheckAndSave(applicationContext, false, null, dataManager, this)
    }

    private fun getNotificationBellCountUpdate() {
        getNotificationCountUpdate(findViewById(R.id.tvNotificationCount))
    }

    /**
     * Stores the count in dataManager before drawing the badge, so later screens can read the same
     * value.
     */
    fun updatedNotificationBellCount(countNotification: Int) {
        dataManager.totalUnreadNotificationsCountResident = countNotification
        setNotificationBellCount(findViewById<TextView>(R.id.tvNotificationCount),countNotification )
    }

    private fun updateLandingPageData(currentMenuId: Int) {
        // Index 0 is the root fragment of the target tab, so the landing screen is told about the
        // switch even when other screens are stacked on it.
        val currentFragment = HandleBackStack.getCurrentFragmentFromActiveStack(currentMenuId, 0)
        if (currentFragment is BaseFragment) {
            currentFragment.onBottomNavigationTabSwitch()
        }
    }

    fun getCountOfProduct(isRequestFromAPI: Boolean) {
        // A new CartManager is made on each call, and it fills the cart views in the toolbar;
        // isRequestFromAPI is passed through.
        val cartManager = CartManager(
            this,
            dataManager
        )
        cartManager.getCountOfProducts(
            findViewById(R.id.clCart),
            findViewById(R.id.tvCountProducts),
            findViewById(R.id.pbCountProducts),
            isRequestFromAPI
        )
    }

    /**
     * When the message tab is active, its chat list is refreshed in place; otherwise a dialog is
     * shown with the title, or an empty string if the title is null. If chat was never added,
     * messagesFragment is null and nothing is refreshed.
     */
    fun updateChatContent(title: String?, message: String?, resultIntent: Intent) {
        if (activeMenuId == R.id.navigation_message) {
            (messagesFragment as? MessagesFragment)?.updateChats()
        } else {
            this.showDialog(title ?: "", message, this, resultIntent)
        }
    }

    /**
     * A push that carries service_id uses its HEADER_TITLE extra as the screen title; taps and
     * pushes without a service_id use the notifications string. The screen is pushed on the active
     * tab under the notification id.
     */
    private fun redirectionOnNotificationScreen(isOpenFromPush: Boolean) {
        val bundle = Bundle()
        if (isOpenFromPush && intent.hasExtra("service_id")) {
            bundle.putString("title", intent.getStringExtra("HEADER_TITLE"))
            bundle.putString("service_id", intent.getStringExtra("service_id"))
        } else {
            bundle.putString("title", resources.getString(R.string.common_notifications))
        }
        bundle.putString("toolbarType", "toolbarWithBackIcon")
        HandleBackStack.addFragmentAndBackStack(
            activeMenuId,
            R.id.navigation_notification,
            NotificationsFragment.newInstance(bundle)
        )
    }

    /**
     * Runs on every resume, passing in the app, this activity, dbHelper and dataManager before
     * checkIntegrationSetup; any exception is logged and not thrown.
     */
    fun checkMobileKeyAccessControl() {
        try {
            IntegrationHelper.getInstance(this).initApp(application as App)
            IntegrationHelper.getInstance(this).updateActivityLink(this)
            IntegrationHelper.getInstance(this).initDataHelper(
                dbHelper,dataManager)
            IntegrationHelper.getInstance(this).checkIntegrationSetup()
        } catch (e: Exception) {
            Timber.d("error when checkIntegrationSetup " + e.message)
        }
    }

    private fun checkBeaconAutomationService() {
        BeaconHelper.getInstance(applicationContext).checkBeaconLocationPermission(this)
        BeaconHelper.getInstance(applicationContext).checkBeaconService(dataManager)

        // Comparing with true treats a null setting as disabled, which removes the receivers.
        if (dataManager.isBeaconEnable == true) {
            addBluetoothAndLocationReceiver()
        } else {
            removeBluetoothAndLocationReceiver()
        }
    }

    /**
     * Called after the home check has saved its data: the tabs are reconciled with the new feature
     * rows, and then startBeaconService is called.
     */
    override fun onUserDBDataSaved(homeCheckResponse: HomeCheckResponse) {
        setUpdatedTabMenus()
        startBeaconService()
    }

    /**
     * Reconciles the existing menu in place rather than rebuilding it, and only for builds other
     * than nema. Example: with community on and concierge newly disabled, the concierge item is
     * removed and addMessageMenu(3) puts the message tab at order 3 when chat is on. An
     * IllegalStateException ends the remaining steps and is only printed.
     */
    private fun setUpdatedTabMenus() {
        if (BuildConfig.FLAVOR != "nema"){
            getEnableMenus()
            try {
                // None of the three community features is on, so the community slot goes to the
                // message tab; if community is on but missing, the message item is removed and
                // community is added at order 2.
                if (!isMarketPlaceEnabled && !isGeneralEnabled && !isEventEnabled) {
                    checkAndRemoveMenuItem(R.id.navigation_community)
                    addMessageMenu(2)
                } else if (
                    findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.menu?.findItem(R.id.navigation_community) == null
                ) {
                    checkAndRemoveMenuItem(R.id.navigation_message)
                    HandleBackStack.addOtherFragmentInTab(
                        communityFragment, "community", R.id.navigation_community
                    )
                    val communityItem = findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.menu?.add(
                        Menu.NONE, R.id.navigation_community, 2,
                        BaseUtil.getCommunityString(this)
                    )
                    communityItem?.setIcon(R.drawable.ic_community_inactive)
                }

                if (isConciergeEnabled) {
                    val conciergeTitle = if (
                        dataManager.conciergeHeaderText != null &&
                        dataManager.conciergeHeaderText!!.isNotEmpty()
                    ) {
                        dataManager.conciergeHeaderText
                    } else {
                        resources.getString(R.string.common_concierge)
                    }

                    // Refreshes the title of an existing concierge item; when the item is missing
                    // this call does nothing and the item is added below with the same title.
                    findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.menu?.findItem(R.id.navigation_concierge)?.setTitle(
                        conciergeTitle)

                    if (findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.menu?.findItem(R.id.navigation_concierge) == null){
                        // Only a message tab in the concierge's slot gives way.
                        if (findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.menu?.findItem(R.id.navigation_message)?.order == 3) {
                            checkAndRemoveMenuItem(R.id.navigation_message)
                        }
                        HandleBackStack.addOtherFragmentInTab(
                            conciergeHomeFragment, "concierge",R.id.navigation_concierge)
                        val conciergeMenu =
                            findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.menu?.add(
                                Menu.NONE, R.id.navigation_concierge,
                                3, conciergeTitle
                            )
                        conciergeMenu?.setIcon(R.drawable.ic_concierge_inactive)
                    }
                } else {
                    checkAndRemoveMenuItem(R.id.navigation_concierge)
                    addMessageMenu(3)
                }
                if (isDiscoverEnabled) {
                    if (findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.menu?.findItem(R.id.navigation_discover) == null) {
                        // Only a message tab in the discover slot gives way.
                        if (findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.menu?.findItem(R.id.navigation_message)?.order == 4) {
                            checkAndRemoveMenuItem(R.id.navigation_message)
                        }
                        HandleBackStack.addOtherFragmentInTab(
                            discoverFragment, "discover", R.id.navigation_discover
                        )
                        val itemDiscover = findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.menu?.add(
                            Menu.NONE, R.id.navigation_discover, 4,
                            getString(R.string.discover_link_label)
                        )
                        itemDiscover?.setIcon(R.drawable.ic_discover_inactive)
                    }
                } else {
                    checkAndRemoveMenuItem(R.id.navigation_discover)
                    addMessageMenu(4)
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Removes the item only when it is present, so callers can use it whether or not the tab
     * exists.
     */
    private fun checkAndRemoveMenuItem(menuId: Int) {
        if (
            findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.menu?.findItem(menuId) != null
        ) {
            findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.menu?.removeItem(menuId)
        }
    }

    /** add Bluetooth and location receiver */
    private fun addBluetoothAndLocationReceiver() {
        // The null checks mean repeated onResume calls register each receiver only once.
        if (bluetoothBroadcastReceiver == null) {
            bluetoothBroadcastReceiver = BluetoothBroadCastReceiver()
            val intentFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
            registerReceiver(bluetoothBroadcastReceiver, intentFilter)
        }
        if (gpsLocationBroadcastReceiver == null) {
            gpsLocationBroadcastReceiver = GPSLocationReceiver()
            val intentFilter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
            registerReceiver(gpsLocationBroadcastReceiver, intentFilter)
        }
    }

    /**
     * Exceptions from unregisterReceiver are printed and not thrown, and the field is cleared
     * either way so a later add registers a fresh receiver.
     */
    private fun removeBluetoothAndLocationReceiver() {
        if (bluetoothBroadcastReceiver != null) {
            try {
                unregisterReceiver(bluetoothBroadcastReceiver)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            bluetoothBroadcastReceiver = null
        }
        if (gpsLocationBroadcastReceiver != null) {
            try {
                unregisterReceiver(gpsLocationBroadcastReceiver)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            gpsLocationBroadcastReceiver = null
        }
    }
}
