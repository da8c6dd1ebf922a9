/*
 * Shows marketplace posts (category 3) in a two-column paged grid. The grid is filled from the
 * local Realm cache first, and server pages replace that cache once they arrive. initUi wires the
 * filter chips, starts an async cache query and requests the marketplace categories; the base
 * class then drives paging through getListData, addLoaderInList and isLoadMoreInProgress.
 * NewsFeedViewModel LiveData delivers each page: the loader row is removed, the items are
 * appended, and the first page is written back to the database. Activity-scoped shared view models
 * carry deletions, edits, new posts and filter-sheet choices in from other screens, and every
 * search or filter change rebuilds the chip list through applyFilter.
 */
package com.garlero.riseliving.ui.common.community.marketplaces

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlero.riseliving.R
import com.garlero.riseliving.databinding.FragmentMarketPlaceListBinding
import com.garlero.riseliving.gone
import com.garlero.riseliving.interfaces.OnCacheLoadListener
import com.garlero.riseliving.interfaces.OnItemClickListener
import com.garlero.riseliving.models.common.Result
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedFilter
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedItem
import com.garlero.riseliving.models.resident.common.community.newsfeed.NewsFeedListRequest
import com.garlero.riseliving.setVisible
import com.garlero.riseliving.ui.base.BaseFragmentWithScrollRecyclerView
import com.garlero.riseliving.ui.common.community.filter.MarketPlaceFilterBottomSheet
import com.garlero.riseliving.ui.common.community.filter.adapter.NewsFeedFilterChipAdapter
import com.garlero.riseliving.ui.common.community.filter.viewmodel.MarketPlaceFilterViewModel
import com.garlero.riseliving.ui.common.community.marketplaces.adapter.MarketPlaceListAdapter
import com.garlero.riseliving.ui.common.community.marketplaces.viewmodel.MarketPlaceSharedViewModel
import com.garlero.riseliving.ui.common.community.newsfeed.viewmodel.NewsFeedViewModel
import com.garlero.riseliving.ui.resident.homeNavigation.HandleBackStack
import com.garlero.riseliving.utils.WrapContentLinearLayoutManager
import io.realm.RealmChangeListener
import io.realm.RealmResults
import timber.log.Timber

class MarketPlaceListFragment : BaseFragmentWithScrollRecyclerView() {
    companion object {
        /**
         * The arguments Bundle is empty, so onCreateView and the page observer fall back to their
         * defaults: type 0 and isManagementUpdates false.
         */
        fun newInstance() = MarketPlaceListFragment().apply { arguments = Bundle() }
    }
    private var newsFeedType = 0
    /**
     * Set on the first successful server page. After that, cache callbacks no longer append rows,
     * so late cached data cannot mix into server results.
     */
    private var isServerDataLoaded = false
    private var binding: FragmentMarketPlaceListBinding? = null
    private val newsFeedViewModel: NewsFeedViewModel by viewModels()
    private val marketPlaceSharedViewModel: MarketPlaceSharedViewModel by activityViewModels()
    private val marketPlaceFilterViewModel: MarketPlaceFilterViewModel by activityViewModels()
    /**
     * This list is shared with the adapter (initAdapter passes this same instance), so changes
     * made here show after notifyDataSetChanged. While a page loads, its tail may hold the loader
     * item.
     */
    private var listMarketPlace: ArrayList<NewsFeedItem> = ArrayList()
    /**
     * A single sentinel row marked showLoading in onViewCreated. Paging checks and loader removal
     * find it by that flag, not by identity.
     */
    private var loadingItem = NewsFeedItem()
    private var filterAdapter: NewsFeedFilterChipAdapter? = null
    private val filterList: ArrayList<NewsFeedFilter> = ArrayList()
    /**
     * Created once per fragment and reused; showMarketPlaceFilter checks its state so it is never
     * shown twice.
     */
    private val marketPlaceFilterBottomSheet: MarketPlaceFilterBottomSheet = MarketPlaceFilterBottomSheet()
    private var searchString: String = ""
    private var cachedResults: RealmResults<NewsFeedItem>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        arguments?.let {
            newsFeedType = it.getInt("type", 0)
        }
        binding = FragmentMarketPlaceListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must be set before paging starts, because isLoadMoreInProgress and
        // removeLoadMoreLoader rely only on showLoading.
        loadingItem.showLoading = true
        initUi()
        observeLiveData()
    }

    private fun initUi() {
        initMarketPlaceFilterAdapter()
        // The cache query runs first so rows can appear before any network reply; the category
        // request follows independently.
        getMarketPlaceListFromCache()
        getMarketPlaceCategory()
    }

    private fun getMarketPlaceListFromCache() {
        // 3 is the market place post category
        val categoryList = arrayListOf(3)
        val listener = object : OnCacheLoadListener<NewsFeedItem> {
            override fun onResponse(response: List<NewsFeedItem>) {
                if (response.isNotEmpty() && !isServerDataLoaded) {
                    listMarketPlace.addAll(response)
                    recyclerViewAdapter?.notifyDataSetChanged()
                }
            }
        }
        try {
            val query = dbHelper.mRealm.where(NewsFeedItem::class.java)
            // With the single category 3, the else branch runs, giving the query category == 3.
            // With several categories, or() is chained before each equalTo.
            for (category in categoryList) {
                if (categoryList.size > 1) {
                    query?.or()?.equalTo("category", category)
                } else {
                    query?.equalTo("category", category)
                }
            }
            // Held, as Realm calls the listener only while its results are referenced.
            cachedResults = query?.findAllAsync()
            cachedResults?.addChangeListener(RealmChangeListener<RealmResults<NewsFeedItem>> { results ->
                if (results.isLoaded) {
                    // takeIf returns null if filterIsInstance dropped any element, so only a
                    // complete cache snapshot reaches the listener.
                    val cachedList = results.filterIsInstance<NewsFeedItem>().takeIf { it.size == results.size }
                    if (cachedList != null && results.isValid) {
                        listener.onResponse(cachedList)
                    }
                }
                dbHelper.mRealm.executeTransactionAsync { }
            })
        } catch (e: Exception) {
            // If the query cannot be built, the error is only logged and the list waits for server
            // data.
            Timber.d("getDataListByParameter Exception " + e.message)
        }
    }

    override fun getLayoutManager(): LinearLayoutManager {
        // Two columns. The span lookup gives the loader row both columns (span 2) and every post
        // one, so the loader spans the full width under the last row.
        val gridLayoutManager = GridLayoutManager(activity, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType: Int = (recyclerViewAdapter as MarketPlaceListAdapter).getItemViewType(position)
                return if (viewType == (recyclerViewAdapter as MarketPlaceListAdapter).viewTypeLoader) 2 else 1
            }
        }
        return gridLayoutManager
    }

    override fun initAdapter() {
        // A fresh list is created on each call and handed to the adapter, so the fragment and
        // adapter keep referring to the same instance.
        listMarketPlace = ArrayList()
        context?.let {
            recyclerViewAdapter = MarketPlaceListAdapter(it,listMarketPlace,dataManager,
                object : OnItemClickListener {
                    override fun onClick(position: Int) {
                        // Bounds check for clicks that arrive after the list has shrunk, such as
                        // after a deletion.
                        if (position >= 0 && listMarketPlace.size > position) {
                            openMarketPlaceDetail(listMarketPlace[position])
                        }
                    }
                })
        }
    }

    override fun getListData(page: Int) {
        val newsFeedListRequest = NewsFeedListRequest()
        if (searchString.isNotEmpty()) {
            newsFeedListRequest.searchTitle = searchString
        }
        if (filterList.isNotEmpty()) {
            for (item in filterList) {
                // A sort chip sets both sort fields, and a later sort chip overwrites an earlier
                // one. "My listing" limits results to the current user's posts.
                if (item.filterType ==  "SORT_TYPE_FILTER") {
                    newsFeedListRequest.sortField = item.sortField
                    newsFeedListRequest.sortOrder = item.sortOrder
                } else if (item.filterType == "MY_LISTING_TYPE_FILTER") {
                    newsFeedListRequest.myPost = dataManager.userId
                } else if (item.filterType != "SEARCH_FILTER") {
                    val filterValue = item.postFilter
                    if (filterValue != null) {
                        val marketPlaceCategoryId = newsFeedListRequest.marketPlaceCategoryId
                        if (marketPlaceCategoryId.isNullOrEmpty()) {
                            newsFeedListRequest.marketPlaceCategoryId = arrayOf(filterValue)
                        } else {
                            newsFeedListRequest.marketPlaceCategoryId = marketPlaceCategoryId + filterValue
                        }
                    }
                }
            }
        }
        // The page number comes from the base class's paging. The category is fixed to 3, matching
        // the cache query.
        newsFeedListRequest.pageNumber = page
        dataManager.propertyId?.let {
            newsFeedListRequest.propertyId = it
        }
        newsFeedListRequest.category = arrayOf(3)
        newsFeedViewModel.getNewsFeedList(newsFeedListRequest)
    }

    override fun addLoaderInList() {
        // Prevents a second loader when the last row is already one.
        if (!isLoadMoreInProgress()) {
            listMarketPlace.add(loadingItem)
        }
    }

    override fun isLoadMoreInProgress(): Boolean {
        // True when the last row is the loader, which the base class reads as a page request still
        // in flight.
        return listMarketPlace[listMarketPlace.size - 1].showLoading
    }

    override fun getDataListSize(): Int {
        return listMarketPlace.size
    }

    private fun getMarketPlaceCategory() {
        newsFeedViewModel.getMarketPlaceCategory()
    }

    private fun observeLiveData() {
        // The loader is removed before the result is handled, on failure as well as success.
        // Loading leaves it, so the page counts as in progress.
        newsFeedViewModel.newsFeedListEvent.observe(viewLifecycleOwner) {result ->
            if (result == Result.Loading) return@observe
            removeLoadMoreLoader()
            when (result) {
                is Result.Failure -> {
                    val error =
                        result.exception.message ?: context?.resources?.getString(R.string.common_something_went_wrong)
                    displayError(error)
                }

                is Result.Success -> {
                    result.data.data?.communityPostList?.let {
                        isServerDataLoaded = true
                        // Pages hold up to 20 posts, so a short page ends paging. For example, 12
                        // posts on page 3 sets isLastPage and no page 4 is requested.
                        if (it.isEmpty() || it.size < 20) {
                            isLastPage = true
                        }
                        // numberOfPages 1 means this is the first page; clearing drops cached rows
                        // and any earlier filter results before the new items are added.
                        if (numberOfPages == 1) {
                            listMarketPlace.clear()
                        }
                        for (item in it) {
                            // Each post is tagged with the fragment's isManagementUpdates
                            // argument, false by default.
                            arguments?.let { args ->
                                item.managementUpdates = args.getBoolean("isManagementUpdates", false)
                            }
                        }
                        for (item in it) {
                            // isLiked is true when the current user id appears in likedUserIdList.
                            // A post with a null list keeps its existing isLiked value.
                            item.likedUserIdList?.let { likedUserIdList ->
                                item.isLiked = likedUserIdList.any { userId -> userId == dataManager.userId }
                            }
                        }
                        listMarketPlace.addAll(it)
                        recyclerViewAdapter?.notifyDataSetChanged()
                        if (numberOfPages == 1) {
                            // Only the first page is written to the database, so the cache
                            // reflects the latest first page.
                            dbHelper.saveArrayToDBAsync(listMarketPlace)
                        }
                        // Counts the page just handled; the next getListData call and the
                        // first-page checks above depend on this.
                        numberOfPages += 1
                        checkDataExistOrNot()
                    }
                }
            }
        }

        newsFeedViewModel.marketPlaceCategoryListPostEvent.observe(viewLifecycleOwner) {result ->
            // A post page still loading keeps its loader and loading state.
            if (newsFeedViewModel.newsFeedListEvent.value != Result.Loading) removeLoadMoreLoader()
            when (result) {
                is Result.Failure -> {
                    val error = result.exception.message ?: context?.resources?.getString(R.string.common_something_went_wrong)
                    displayError(error)
                }

                is Result.Success -> {
                    // Category results are only saved to the database when non-empty; this screen
                    // displays nothing from them.
                    result.data.marketPlaceData?.let { marketPlaceItem ->
                        marketPlaceItem.results?.let {
                            if (it.isNotEmpty()) {
                                dbHelper.saveArrayToDBAsync(marketPlaceItem.results)
                            }
                        }
                    }
                }
            }
        }

        marketPlaceSharedViewModel.getDeletedMarketPlace().observe(viewLifecycleOwner) {
            // A deleted post's id arrives from another screen; the matching row is removed if it
            // is present.
            updateMarketPlaceList(it, isDeleted = true)
        }

        marketPlaceSharedViewModel.getMarketPlaceEditedListItem().observe(viewLifecycleOwner) {
            // An edited post replaces the row with the same id, keeping its position.
            updateMarketPlaceList(it.id, isDeleted = false, marketPlaceItem = it)
        }
        marketPlaceSharedViewModel.getMarketPlaceItem().observe(viewLifecycleOwner) {
            // A newly created post is inserted at the top of the list.
            addMarketPlaceItem(it)
        }

        // The sheet result replaces all chips. The search chip is re-added first because the sheet
        // never returns it; the view-model copy mirrors the sheet filters only.
        marketPlaceFilterViewModel.mutableMarketPlaceFilter.observe(viewLifecycleOwner) {
            filterList.clear()
            marketPlaceFilterViewModel.marketPlaceFilterList.clear()
            if (searchString.isNotEmpty()) {
                filterList.add(getSearchItem())
            }
            filterList.addAll(it)
            marketPlaceFilterViewModel.marketPlaceFilterList.addAll(it)
            applyFilter()
        }
    }

    private fun applyFilter() {
        // The chip bar and divider show only when at least one chip is marked visible.
        val isApplyFilterVisible = filterList.firstOrNull { it.isFilterVisible } != null
        binding?.rvFilterChipView?.setVisible(filterList.isNotEmpty() && isApplyFilterVisible)
        binding?.viewDivider?.setVisible(filterList.isNotEmpty() && isApplyFilterVisible)
        filterAdapter?.notifyDataSetChanged()
      if (filterList.isNotEmpty() && isApplyFilterVisible) {
            // Bottom padding keeps the last grid rows clear of the chip bar.
            binding?.veilRecyclerView?.setPadding(0,0,0,resources.getDimensionPixelSize(R.dimen.dimen_60dp))
        } else {
            binding?.veilRecyclerView?.setPadding(0,0,0,0)
        }
          // Called after every search or filter change so a new round of loading starts with the
          // new criteria.
          onContentLoadStart()
    }

    private fun removeLoadMoreLoader() {
        // Removes every row flagged showLoading, not just the last one. notifyDataSetChanged is
        // skipped when the list is empty.
        listMarketPlace.removeAll { item -> item.showLoading }
        if (listMarketPlace.isNotEmpty()) {
            recyclerViewAdapter?.notifyDataSetChanged()
        }
        onContentLoadEnd()
    }

    private fun checkDataExistOrNot() {
        // With no search and no filters, an empty list shows the plain no-results text; otherwise
        // it shows the search-error view.
        if (searchString.isEmpty() && filterList.isEmpty()) {
            binding?.tvNoResults?.setVisible(listMarketPlace.isEmpty())
            binding?.clSearchError?.gone()
        } else {
            binding?.clSearchError?.setVisible(listMarketPlace.isEmpty())
            binding?.tvNoResults?.gone()
        }
    }

    private fun openMarketPlaceDetail(newsFeedItem: NewsFeedItem?) {
        val bundle = Bundle()
        bundle.putString("toolbarType", "toolbarWithBackIcon")
        bundle.putBoolean("isDefaultToolbarVisible", false)
        bundle.putBoolean("isVisibleBottomTabs", false)
        bundle.putString("service_id", newsFeedItem?.id)
        // Stale edited and detail values in the shared view model are cleared before the selected
        // post is posted. The detail fragment is then pushed onto the active menu's back stack.
        marketPlaceSharedViewModel.resetEditedMarketPlaceItemPreviousInstance()
        marketPlaceSharedViewModel.resetMarketPlaceDetailPreviousInstance()
        marketPlaceSharedViewModel.mutableSetMarketPlaceDetail.postValue(newsFeedItem)
        HandleBackStack.addFragmentAndBackStack(
            HandleBackStack.activeMenu,
            MarketPlaceDetailFragment.newInstance(bundle))
    }

    private fun initMarketPlaceFilterAdapter() {
        // Chips scroll horizontally inside their own row without taking part in nested scrolling.
        binding?.rvFilterChipView?.isNestedScrollingEnabled = false
        binding?.rvFilterChipView?.layoutManager = WrapContentLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        filterAdapter = context?.let {
            NewsFeedFilterChipAdapter(it, filterList,
                object : NewsFeedFilterChipAdapter.NewsFeedFilterAdapterListener {
                    override fun deleteFilter(position: Int) {
                        if (position >= 0 && filterList.size > position) {
                            // Removing the search chip also clears searchString, so the next
                            // request sends no searchTitle.
                            if (filterList[position].filterType == "SEARCH_FILTER") {
                                searchString = ""
                            }
                            filterList.removeAt(position)
                            // The view-model list is cleared before applyFilter and refilled
                            // afterwards with the remaining sheet chips (the search chip is not a
                            // sheet filter).
                            marketPlaceFilterViewModel.marketPlaceFilterList.clear()
                            applyFilter()
                            // Copies back only the sheet filters, so reopening the filter sheet
                            // shows the remaining choices without the search chip.
                            marketPlaceFilterViewModel.marketPlaceFilterList.addAll(filterList.filter { it.filterType != "SEARCH_FILTER" })
                        }
                    }
                })
        }
        binding?.rvFilterChipView?.adapter = filterAdapter
    }

    private fun updateMarketPlaceList(marketPlaceId: String?, isDeleted: Boolean, marketPlaceItem: NewsFeedItem? = null) {
        if (marketPlaceId.isNullOrEmpty()) {
            return
        }

        // The row is found by id. A delete removes it; an edit replaces it only when an item was
        // supplied.
        val marketPlaceIndex = listMarketPlace.indexOfFirst { it.id == marketPlaceId }
        if (marketPlaceIndex >= 0 && listMarketPlace.size > marketPlaceIndex) {
            val item = listMarketPlace[marketPlaceIndex]
            if (isDeleted) {
                listMarketPlace.remove(item)
            } else {
                marketPlaceItem?.let {
                    listMarketPlace[marketPlaceIndex] = it
                }
            }
            recyclerViewAdapter?.notifyDataSetChanged()
            // An empty id is posted back after handling; the early return above ignores empty ids.
            marketPlaceSharedViewModel.mutableMarketPlaceDeleteId.postValue("")
        }
    }

    private fun addMarketPlaceItem(newsFeedItem: NewsFeedItem) {
        // Posts without an id are not inserted, but the empty-state views are refreshed either
        // way.
        if (newsFeedItem.id.isNotEmpty()) {
            listMarketPlace.add(0, newsFeedItem)
            recyclerViewAdapter?.notifyDataSetChanged()
        }
        checkDataExistOrNot()
    }

    fun showMarketPlaceFilter() {
        // Showing a dialog needs the child fragment manager, which is only usable while this
        // fragment is attached.
        if (!isAdded) return
        if (!marketPlaceFilterBottomSheet.isAdded && !marketPlaceFilterBottomSheet.isVisible) {
            marketPlaceFilterBottomSheet.show(childFragmentManager, "MarketPlaceFilterBottomSheet")
        }
    }

    fun searchMarketPlace(searchString: String) {
        this.searchString = searchString
        // Any previous search chip is replaced. A non-empty search adds a new chip at index 0; an
        // empty string just removes the chip. For example, "sofa" then "" leaves no search chip.
        val searchFilterIndex = filterList.indexOfFirst { it.filterType ==  "SEARCH_FILTER" }
        if (searchFilterIndex >= 0 && filterList.size > searchFilterIndex) {
            filterList.removeAt(searchFilterIndex)
        }
        if (searchString.isNotEmpty()) {
            filterList.add(0, getSearchItem())
        }
        applyFilter()
    }

    private fun getSearchItem(): NewsFeedFilter {
        // The search chip is always visible, so a non-empty search alone is enough to show the
        // chip bar.
        return NewsFeedFilter("SEARCH_FILTER", searchString, isFilterVisible = true)
    }
}
