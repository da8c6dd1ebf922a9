/*
 * Builds the staff community screen: a tabbed pager whose news feed, marketplace and events pages
 * are each added only when a slug lookup through dbHelper returns a result. It then routes the
 * toolbar's add, back, search and filter clicks to whichever page is current. onCreateView resets
 * the three activity-scoped filter view models before inflating. onViewCreated then builds the
 * adapter and tabs and installs one click listener through data binding. Tab titles and pages are
 * appended in the same order, and each page action first checks that the pager's current index
 * exists in the adapter's fragmentList.
 */
package com.garlero.riseliving.ui.staff.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import com.garlero.riseliving.R
import com.garlero.riseliving.databinding.FragmentCommunityStaffBinding
import com.garlero.riseliving.setVisible
import com.garlero.riseliving.ui.base.BaseFragment
import com.garlero.riseliving.ui.common.community.filter.viewmodel.EventFilterViewModel
import com.garlero.riseliving.ui.common.community.filter.viewmodel.MarketPlaceFilterViewModel
import com.garlero.riseliving.ui.common.community.filter.viewmodel.NewsFeedFilterViewModel
import com.garlero.riseliving.ui.common.community.marketplaces.AddMarketPlaceFragment
import com.garlero.riseliving.ui.common.community.marketplaces.MarketPlaceListFragment
import com.garlero.riseliving.ui.common.community.newsfeed.AddNewsFeedFragment
import com.garlero.riseliving.ui.common.community.newsfeed.NewsFeedListFragment
import com.garlero.riseliving.ui.common.community.search.SearchFragment
import com.garlero.riseliving.ui.common.events.list.view.EventListFragment
import com.garlero.riseliving.ui.resident.homeNavigation.HandleBackStack
import com.garlero.riseliving.ui.staff.managementUpdates.ManagementUpdatesPagerAdapter

class CommunityStaffFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so initUI and setListener must only run from onViewCreated or
     * later.
     */
    private lateinit var binding: FragmentCommunityStaffBinding
    /**
     * Filled in step with the adapter's pages, so title i always labels page i.
     */
    private var titleList: ArrayList<String> = arrayListOf()
    /**
     * Stays null until initAdapter runs with a non-null context; every use goes through safe
     * calls, so taps before then do nothing.
     */
    var adapter: ManagementUpdatesPagerAdapter? = null
    /**
     * Scoped to the activity, so filter state outlives this fragment and is shared with other
     * fragments in that activity, which is why onCreateView resets it.
     */
    private val newsFeedFilterViewModel: NewsFeedFilterViewModel by activityViewModels()
    private val marketPlaceFilterViewModel: MarketPlaceFilterViewModel by activityViewModels()
    private val eventFilterViewModel: EventFilterViewModel by activityViewModels()
    /**
     * One dialog per screen instance, reused across taps; the isAdded check below relies on it
     * being the same object.
     */
    private val searchFragment = SearchFragment()

    companion object {
        // Only attaches the given bundle as arguments; no default values are added.
        fun newInstance(bundle: Bundle): CommunityStaffFragment {
            val fragment = CommunityStaffFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Clear filter state left over from previous instances
        newsFeedFilterViewModel.resetPreviousInstances()
        marketPlaceFilterViewModel.resetPreviousInstances()
        eventFilterViewModel.resetPreviousInstances()
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentCommunityStaffBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        setListener()
    }

    private fun initUI() {
        // With at most three pages ever added, a limit of 3 keeps every page within the retained
        // range of any selected page.
        binding.vpPager.offscreenPageLimit = 3
        initAdapter()
    }

    private fun setListener() {
        // A single listener serves all four icons, dispatched by view id; any other id falls
        // through and nothing happens.
        val clickListener = View.OnClickListener { v: View? ->
            when (v?.id) {
                R.id.ivAdd -> {
                    // Guards the case where no feature is available: the adapter is empty, so
                    // currentItem 0 is not a valid index. On the events page neither branch
                    // matches, so add does nothing.
                    if (adapter?.fragmentList?.indices?.contains(binding.vpPager.currentItem) == true) {
                        when (adapter?.getFragment(binding.vpPager.currentItem)) {
                            is NewsFeedListFragment -> {
                                redirectionOnAddNewsFeedScreen()
                            }
                            is MarketPlaceListFragment -> {
                                redirectionOnAddMarketPlaceScreen()
                            }
                        }
                    }
                }
                R.id.ivBack -> activity?.onBackPressed()
                R.id.ivSearch -> {
                    // The listener is set again on every tap. The page is looked up only when a
                    // search is submitted, so the query goes to whichever tab is current at that
                    // moment.
                    searchFragment.setListener(object :
                        SearchFragment.SearchListener {
                        override fun onClickSearch(searchString: String) {
                            if (adapter?.fragmentList?.indices?.contains(binding.vpPager.currentItem) == true) {
                                when (adapter?.getFragment(binding.vpPager.currentItem)) {
                                    is NewsFeedListFragment -> {
                                        (adapter?.getFragment(binding.vpPager.currentItem) as NewsFeedListFragment).searchNewsFeed(
                                            searchString
                                        )
                                    }
                                    is MarketPlaceListFragment -> {
                                        (adapter?.getFragment(binding.vpPager.currentItem) as MarketPlaceListFragment).searchMarketPlace(
                                            searchString
                                        )
                                    }
                                    is EventListFragment -> {
                                        (adapter?.getFragment(binding.vpPager.currentItem) as EventListFragment).searchEvent(
                                            searchString
                                        )
                                    }
                                }
                            }
                        }
                    })
                    // Shown at once, so a second tap finds it added and does not add it again.
                    if (!searchFragment.isAdded) searchFragment.showNow(childFragmentManager, "SearchFragment")
                }

                R.id.ivFilter -> {
                    // Same guard as the add branch. Each page type opens its own filter, which
                    // presumably works against the matching activity-scoped view model.
                    if (adapter?.fragmentList?.indices?.contains(binding.vpPager.currentItem) == true) {
                        when (adapter?.getFragment(binding.vpPager.currentItem)) {
                            is NewsFeedListFragment -> {
                                (adapter?.getFragment(binding.vpPager.currentItem) as NewsFeedListFragment).showNewsFeedFilter()
                            }
                            is MarketPlaceListFragment -> {
                                (adapter?.getFragment(binding.vpPager.currentItem) as MarketPlaceListFragment).showMarketPlaceFilter()
                            }
                            is EventListFragment -> {
                                (adapter?.getFragment(binding.vpPager.currentItem) as EventListFragment).showEventFilter()
                            }
                        }
                    }
                }
            }
        }

        // Hands the listener to the layout's binding variable; the icons' click wiring lives in
        // the layout, not in this code.
        binding.clickListener = clickListener
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume with the same staffNewsfeed name, whichever tab is showing.
        sendFirebaseAnalyticsScreenView(analyticsNames.staffNewsfeed)
    }

    private fun initAdapter() {
        // If the fragment has no context, nothing is built and adapter stays null.
        context?.let { context ->
            adapter = ManagementUpdatesPagerAdapter(childFragmentManager, context)

            // newsfeed feature available
            if (!dbHelper.getServiceBySlugFromDB("gnrl").isNullOrEmpty()) {
                adapter?.addFragment(NewsFeedListFragment.newInstance(4, false, true))
                context.resources?.let { titleList.add(it.getString(R.string.community_newsfeed)) }
            }

            // marketplace feature available
            if (dbHelper.getFeatureBySlugFromDB("mrktplc") != null) {
                adapter?.addFragment(MarketPlaceListFragment())
                context.resources?.let { titleList.add(it.getString(R.string.marketplace_text)) }
            }

            // event feature available
            if (dbHelper.getFeatureBySlugFromDB("events") != null) {
                adapter?.addFragment(EventListFragment())
                context.resources?.let { titleList.add(it.getString(R.string.events)) }
            }

            // The first colour is for unselected tabs, the second for the selected tab.
            binding.tlTabs.setTabTextColors(
                ContextCompat.getColor(
                    context,
                    R.color.inactiveTabTextColor
                ), ContextCompat.getColor(
                    context, R.color.activeTabTextColor
                )
            )
            binding.vpPager.adapter = adapter
            // setupWithViewPager creates one tab per adapter page, and the loop below then
            // overwrites their text. For example, with only marketplace and events available there
            // are two pages, and titleList holds the marketplace and events strings at indices 0
            // and 1.
            binding.tlTabs.setupWithViewPager(binding.vpPager)

            for (i in 0 until titleList.size) {
                binding.tlTabs.getTabAt(i)?.text = titleList[i]
            }
            // Sets the icon for the first page, since onPageSelected is not called for the initial
            // page. If only events is available, the add icon starts hidden.
            setAddIconVisibility(0)

            binding.vpPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Applies the same rule as setAddIconVisibility, but reads the pager's
                    // currentItem rather than the position argument.
                    if (adapter?.fragmentList?.indices?.contains(binding.vpPager.currentItem) == true) {
                        if (adapter?.getFragment(binding.vpPager.currentItem) is EventListFragment) {
                            binding.ivAdd.setVisible(false)
                        } else {
                            binding.ivAdd.setVisible(true)
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }

    private fun redirectionOnAddNewsFeedScreen() {
        // The add-marketplace path builds the same three arguments: a toolbar with a back icon,
        // with both the default toolbar and the bottom tabs hidden.
        val bundle = Bundle()
        bundle.putString("toolbarType", "toolbarWithBackIcon")
        bundle.putBoolean("isDefaultToolbarVisible", false)
        bundle.putBoolean("isVisibleBottomTabs", false)

        // The add screen is pushed onto the back stack of the currently active menu through
        // HandleBackStack, not onto this fragment's childFragmentManager.
        HandleBackStack.addFragmentAndBackStack(
            HandleBackStack.activeMenu,
            AddNewsFeedFragment.newInstance(bundle)
        )
    }

    private fun redirectionOnAddMarketPlaceScreen() {
        val bundle = Bundle()
        bundle.putString("toolbarType", "toolbarWithBackIcon")
        bundle.putBoolean("isDefaultToolbarVisible", false)
        bundle.putBoolean("isVisibleBottomTabs", false)

        HandleBackStack.addFragmentAndBackStack(
            HandleBackStack.activeMenu,
            AddMarketPlaceFragment.newInstance(bundle)
        )
    }

    /**
     * Public and driven by position. An index outside fragmentList, including any index when the
     * adapter is empty, leaves the icon unchanged.
     */
    fun setAddIconVisibility(position: Int) {
        if (adapter?.fragmentList?.indices?.contains(position) == true) {
            if (adapter?.getFragment(position) is EventListFragment) {
                binding.ivAdd.setVisible(false)
            } else {
                binding.ivAdd.setVisible(true)
            }
        }
    }
}
