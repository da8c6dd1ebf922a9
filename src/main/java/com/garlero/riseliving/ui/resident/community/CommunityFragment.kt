/*
 * Builds a tabbed pager of community lists (news feed, marketplace, events), adding a tab only
 * when the local database returns a non-empty result for that list's service slug. It shares
 * activity-scoped view models with its host: add, filter, search and tab-select signals from
 * CommunityClickViewModel go to whichever list fragment is on the current page. In return it posts
 * whether the add action should show for that page. The adapter has to exist before the observers
 * fire, since every handler reads it together with the pager's current item; adding an event goes
 * through NewEventActivity and comes back as an activity result.
 */
package com.garlero.riseliving.ui.resident.community

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import com.garlero.riseliving.R
import com.garlero.riseliving.databinding.FragmentCommunityBinding
import com.garlero.riseliving.gone
import com.garlero.riseliving.visible
import com.garlero.riseliving.ui.base.BaseFragment
import com.garlero.riseliving.ui.common.community.filter.viewmodel.EventFilterViewModel
import com.garlero.riseliving.ui.common.community.filter.viewmodel.MarketPlaceFilterViewModel
import com.garlero.riseliving.ui.common.community.filter.viewmodel.NewsFeedFilterViewModel
import com.garlero.riseliving.ui.common.community.marketplaces.AddMarketPlaceFragment
import com.garlero.riseliving.ui.common.community.marketplaces.MarketPlaceListFragment
import com.garlero.riseliving.ui.common.community.newsfeed.AddNewsFeedFragment
import com.garlero.riseliving.ui.common.community.newsfeed.NewsFeedListFragment
import com.garlero.riseliving.ui.common.events.list.view.EventListFragment
import com.garlero.riseliving.ui.resident.community.viewmodel.CommunityClickViewModel
import com.garlero.riseliving.ui.resident.events.addEvent.NewEventActivity
import com.garlero.riseliving.ui.resident.homeNavigation.HandleBackStack

class CommunityFragment : BaseFragment() {

//region DECLARATION
    private lateinit var binding: FragmentCommunityBinding
    /**
     * Scoped to the activity, so these models are shared with the host and sibling screens and
     * outlive this fragment's view.
     */
    private val communityClickViewModel: CommunityClickViewModel by activityViewModels()
    private val newsFeedFilterViewModel: NewsFeedFilterViewModel by activityViewModels()
    private val marketPlaceFilterViewModel: MarketPlaceFilterViewModel by activityViewModels()
    private val eventFilterViewModel: EventFilterViewModel by activityViewModels()
    /**
     * Stays null if context was null when initAdapter ran; every handler then does nothing because
     * of the safe calls.
     */
    private var adapter: CommunityPagerAdapter? = null
//endregion

    companion object {
        /**
         * Arguments are set before the fragment is attached, so the framework can restore them
         * when it recreates the fragment.
         */
        fun newInstance(args: Bundle): CommunityFragment {
            val fragment = CommunityFragment()
            fragment.arguments = args
            return fragment
        }
    }

//region ACTIVITY FLOW
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // These resets run before inflation and before observeLiveData registers its observers in
        // onViewCreated.
        communityClickViewModel.resetPreviousInstances()
        newsFeedFilterViewModel.resetPreviousInstances()
        marketPlaceFilterViewModel.resetPreviousInstances()
        eventFilterViewModel.resetPreviousInstances()
        binding = FragmentCommunityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps three pages on each side alive; with at most three tabs, every list fragment stays
        // created, so getFragment hands back fragments whose methods can be called.
        binding.vpPager.offscreenPageLimit = 3
        initAdapter()
        observeLiveData()
    }

    private fun observeLiveData() {
        communityClickViewModel.mutableAddNewsFeedClick.observe(viewLifecycleOwner) { isClick ->
            if (adapter?.fragmentList?.indices?.contains(binding.vpPager.currentItem) == true) {
                if (isClick) {
                    // The type of the visible page picks the add action, e.g. marketplace on page
                    // 0 opens the add-marketplace screen. Events use resultLauncher so the list
                    // can react when the new-event screen finishes.
                    when (adapter?.getFragment(binding.vpPager.currentItem)) {
                        is NewsFeedListFragment -> {
                            redirectionOnAddNewsFeedScreen()
                        }

                        is MarketPlaceListFragment -> {
                            redirectionOnAddMarketPlaceScreen()
                        }

                        is EventListFragment -> {
                            Intent(context, NewEventActivity::class.java).apply {
                                resultLauncher.launch(this)
                            }
                        }
                    }
                }
            }
        }

        // Same routing as the add click, but the visible list fragment opens its own filter.
        communityClickViewModel.mutableFilterNewsFeedClick.observe(viewLifecycleOwner) { isClick ->
            if (adapter?.fragmentList?.indices?.contains(binding.vpPager.currentItem) == true) {
                if (isClick) {
                    when (val fragment = adapter?.getFragment(binding.vpPager.currentItem)) {
                        is NewsFeedListFragment -> {
                            fragment.showNewsFeedFilter()
                        }

                        is MarketPlaceListFragment -> {
                            fragment.showMarketPlaceFilter()
                        }

                        is EventListFragment -> {
                            fragment.showEventFilter()
                        }
                    }
                }
            }
        }

        // Not gated on a click flag: each emitted query goes only to the visible page, so lists on
        // other pages keep their previous search.
        communityClickViewModel.mutableSearchQuery.observe(viewLifecycleOwner) { searchString ->
            if (adapter?.fragmentList?.indices?.contains(binding.vpPager.currentItem) == true) {
                when (val fragment = adapter?.getFragment(binding.vpPager.currentItem)) {
                    is NewsFeedListFragment -> {
                        fragment.searchNewsFeed(searchString)
                    }

                    is MarketPlaceListFragment -> {
                        fragment.searchMarketPlace(searchString)
                    }

                    is EventListFragment -> {
                        fragment.searchEvent(searchString)
                    }
                }
            }
        }
        // Jumps to the first page holding an EventListFragment; return@observe leaves the lambda
        // after that match. If there is no event tab, the pager stays where it is.
        communityClickViewModel.mutableSelectEventTab.observe(viewLifecycleOwner) {
            adapter?.fragmentList?.indices?.forEach {
                if (adapter?.getFragment(it) is EventListFragment) {
                    binding.vpPager.currentItem = it
                    return@observe
                }
            }
        }
    }
    //endregion

    //region PRIVATE API
    private var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The launcher is created as a field initializer because activity-result
                // registration must happen before the fragment is created. On RESULT_OK with the
                // event page visible, the event filter is emptied and the result is passed on with
                // request code 4. postValue applies on a later main-thread pass, so the filter
                // change reaches observers after onActivityResult has already run.
                when (val fragment = adapter?.getFragment(binding.vpPager.currentItem)) {
                    is EventListFragment -> {
                        eventFilterViewModel.mutableEventFilter.postValue(ArrayList())
                        fragment.onActivityResult(4, result.resultCode, result.data)
                    }
                }
            }
        }

    /**
     * Tabs are added in a fixed order: news feed, marketplace, events. If only the marketplace and
     * events slugs return data, marketplace is page 0 and events is page 1.
     */
    fun initAdapter() {
        adapter = context?.let { CommunityPagerAdapter(it, childFragmentManager) }
        // A null or empty lookup result leaves that tab out.
        dbHelper.getServiceBySlugFromDB("gnrl")?.let {
            if (it.isNotEmpty()) {
                val newsFeedListFragment = NewsFeedListFragment.newInstance(4,false,true)
                adapter?.addFragment(newsFeedListFragment)
            }
        }

        dbHelper.getServiceBySlugFromDB("mrktplc")?.let {
            if (it.isNotEmpty()) {
                val marketPlaceListFragment = MarketPlaceListFragment.newInstance()
                adapter?.addFragment(marketPlaceListFragment)
            }
        }

        dbHelper.getServiceBySlugFromDB("events")?.let {
            if (it.isNotEmpty()) {
                val eventListFragment = EventListFragment.newInstance(0)
                adapter?.addFragment(eventListFragment)
            }
        }

        context?.let {
            binding.tlTabs.setTabTextColors(
                ContextCompat.getColor(it, R.color.inactiveTabTextColor),
                ContextCompat.getColor(it, R.color.activeTabTextColor)
            )
        }
        binding.vpPager.adapter = adapter

        // With zero or one page the tab strip is hidden. With two or more it is shown and bound to
        // the pager, which takes its tab titles from the adapter.
        if ((adapter?.count ?: 0) <= 1) {
            gone(binding.tlTabs)
        } else {
            visible(binding.tlTabs)
            binding.tlTabs.setupWithViewPager(binding.vpPager)
        }
        // onPageSelected does not fire for the initial page, so the add-icon state for page 0 is
        // set here directly.
        setAddIconVisibility(0)

        binding.vpPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageSelected(position: Int) {
                // Runs on every page switch so the host's add button follows the visible list.
                setAddIconVisibility(binding.vpPager.currentItem)
            }
        })
    }

    /**
     * The bundle keys configure the host's toolbar and bottom tabs for the pushed screen. The
     * screen is added to the back stack of the currently active menu.
     */
    private fun redirectionOnAddNewsFeedScreen() {
        val bundle = Bundle()
        bundle.putString("toolbarType", "toolbarWithBackIcon")
        bundle.putBoolean("isDefaultToolbarVisible", false)
        bundle.putBoolean("isVisibleBottomTabs", false)
        HandleBackStack.addFragmentAndBackStack(
            HandleBackStack.activeMenu,
            AddNewsFeedFragment.newInstance(bundle),
        )
    }

    /**
     * Mirrors the news-feed redirection with the same toolbar settings, pushing the
     * add-marketplace screen instead.
     */
    private fun redirectionOnAddMarketPlaceScreen() {
        val bundle = Bundle()
        bundle.putString("toolbarType", "toolbarWithBackIcon")
        bundle.putBoolean("isDefaultToolbarVisible", false)
        bundle.putBoolean("isVisibleBottomTabs", false)
        HandleBackStack.addFragmentAndBackStack(
            HandleBackStack.activeMenu,
            AddMarketPlaceFragment.newInstance(bundle),
        )
    }

    /**
     * Marketplace always shows the add action. News feed and events follow the property settings,
     * and null settings count as false. An out-of-range position posts nothing, so the previous
     * value stays.
     */
    private fun setAddIconVisibility(position: Int) {
        if (adapter?.fragmentList?.indices?.contains(position) == true) {
            when (adapter?.getFragment(position)) {
                is NewsFeedListFragment -> communityClickViewModel.mutableIsAddCommunityVisible.postValue(
                    dbHelper.validateSettingPropertyData?.isAllowNewsFeedPost() == true
                )

                is MarketPlaceListFragment -> communityClickViewModel.mutableIsAddCommunityVisible.postValue(
                    true
                )

                is EventListFragment -> communityClickViewModel.mutableIsAddCommunityVisible.postValue(
                    dbHelper.validateSettingPropertyData?.isResidentEventPostAllowed() == true
                )
            }
        }
    }
    //endregion
}
