/*
 * Shows a paged list of community feed posts in a RecyclerView, first from the Realm cache and
 * then from the server through NewsFeedViewModel. The "type" argument and the access checks pick
 * which servicesCategoryId values are queried, while search and filter chips, held in filterList
 * and mirrored in NewsFeedFilterViewModel, can narrow the request. Server pages arrive through
 * newsFeedListPostEvent; the first page replaces the list and is written back to the cache, and
 * later pages are appended behind a loader row. Likes, edits, deletes, comments, new posts and
 * poll votes made elsewhere reach this list through NewsFeedSharedViewModel and are applied by id.
 */
package com.garlero.riseliving.ui.common.community.newsfeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlero.riseliving.R
import com.garlero.riseliving.databinding.FragmentNewsFeedListBinding
import com.garlero.riseliving.interfaces.OnCacheLoadListener
import com.garlero.riseliving.models.common.Result
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedFilter
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedItem
import com.garlero.riseliving.models.resident.common.UpdateLikePostRequest
import com.garlero.riseliving.models.resident.common.community.newsfeed.NewsFeedListRequest
import com.garlero.riseliving.ui.base.BaseFragmentWithScrollRecyclerView
import com.garlero.riseliving.ui.common.community.filter.NewsFeedFilterBottomSheet
import com.garlero.riseliving.ui.common.community.filter.adapter.NewsFeedFilterChipAdapter
import com.garlero.riseliving.ui.common.community.filter.viewmodel.NewsFeedFilterViewModel
import com.garlero.riseliving.ui.common.community.newsfeed.adapter.NewsFeedListAdapter
import com.garlero.riseliving.ui.common.community.newsfeed.viewmodel.NewsFeedSharedViewModel
import com.garlero.riseliving.ui.common.community.newsfeed.viewmodel.NewsFeedViewModel
import com.garlero.riseliving.ui.common.community.polls.PollDetailFragment
import com.garlero.riseliving.ui.resident.homeNavigation.HandleBackStack
import com.garlero.riseliving.ui.util.data.DataManager
import com.garlero.riseliving.utils.WrapContentLinearLayoutManager
import com.garlero.riseliving.gone
import com.garlero.riseliving.setVisible
import timber.log.Timber

/**
 * Fragment built through newInstance, whose bundle keys "type", "isManagementUpdates" and
 * "isIntermixedFeedWithManagement" are read again while building requests, filtering the cache and
 * tagging items.
 */
class NewsFeedListFragment : BaseFragmentWithScrollRecyclerView() {

    //-------------------------------------------------------------------------
    // Region: Properties
    //-------------------------------------------------------------------------
    private var binding: FragmentNewsFeedListBinding? = null

    /**
     * Scoped to this fragment; the two view models below are activity scoped, so other screens of
     * the same activity can post changes that this list observes.
     */
    private val newsFeedViewModel: NewsFeedViewModel by viewModels()
    private val newsFeedSharedViewModel: NewsFeedSharedViewModel by activityViewModels()
    private val newsFeedFilterViewModel: NewsFeedFilterViewModel by activityViewModels()

    /**
     * Read from the "type" argument; the values 1, 2 and 4 pick the default category ids, and any
     * other value adds none.
     */
    private var newsFeedType = 0
    /**
     * Current search text; when not empty it appears as a SEARCH_FILTER chip at the front of
     * filterList and is sent as searchTitle.
     */
    private var searchString: String = ""

    private var filterAdapter: NewsFeedFilterChipAdapter?=null

    //NewsFeed List
    private var listNewsFeed = arrayListOf<NewsFeedItem>()
    /**
     * One shared placeholder row; onViewCreated sets showLoading on it, and that flag is how the
     * loader is found and removed again.
     */
    private val loadingItem = NewsFeedItem()
    /**
     * Id of the post whose like was last tapped; the like result handler looks the row up by this
     * id rather than by position.
     */
    private var selectedNewsFeedId: String = ""
    /**
     * Set once a server page arrives, after which a late cache result is no longer added to the
     * list.
     */
    private var isServerDataLoaded : Boolean = false


    //Array list for filter
    private val filterList = arrayListOf<NewsFeedFilter>()
    /**
     * A single bottom sheet instance kept for the fragment's life, so showNewsFeedFilter can tell
     * whether it is already shown.
     */
    private val newsFeedFilterBottomSheet: NewsFeedFilterBottomSheet = NewsFeedFilterBottomSheet()

    //-------------------------------------------------------------------------
    // Region: Fragment Lifecycle Methods
    //-------------------------------------------------------------------------
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without arguments the type stays 0, so no type-based category id is used.
        arguments?.let {
            newsFeedType = it.getInt("type", 0)
        }
        binding = FragmentNewsFeedListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before any page load, so addLoaderInList and removeLoadMoreLoader can
        // recognise the placeholder.
        loadingItem.showLoading = true
        initUi()
        observeLiveData()
    }

    //-------------------------------------------------------------------------
    // Region: UI Init Methods
    // This function is used to initialize ui.
    //-------------------------------------------------------------------------
    private fun initUi() {
        initNewsFeedFilterAdapter()
        // The cache is read first so the list can show rows while the server page loads.
        getNewsFeedListFromCache()
    }

    //-------------------------------------------------------------------------
    // Region: Local DB
    // Here we are fetching news feed list data from local db
    //-------------------------------------------------------------------------
    private fun getNewsFeedListFromCache() {
        // Same category rules as the request defaults in getListData, except that the intermixed
        // feed adds all three ids without the news and emrgncy access checks.
        val dataFilterIds = getDBDataFilterIds()
        val callBack = object : OnCacheLoadListener<NewsFeedItem> {
            override fun onResponse(response: List<NewsFeedItem>) {

                // Cache results are ignored once server data has been loaded, so an async cache
                // callback cannot append older rows after the fresh first page.
                if (response.isNotEmpty() && !isServerDataLoaded) {
                    // copyFromRealm gives unmanaged copies that can live in the adapter list
                    // outside the Realm; they are sorted newest first by created.
                    listNewsFeed.addAll(dbHelper.mRealm.copyFromRealm(response).sortedByDescending { it.created })
                    recyclerViewAdapter?.notifyDataSetChanged()
                }
            }
        }

        try {
            val query = dbHelper.mRealm.where(NewsFeedItem::class.java)

            // The first id gets a plain equalTo and each further id is joined with or(). With no
            // ids (a type other than 1, 2 or 4 and no poll access), no condition is added and
            // every cached NewsFeedItem matches.
            dataFilterIds?.forEachIndexed { index, it ->
                if (index > 0) {
                    query.or().equalTo("servicesCategoryId", it)
                } else {
                    query.equalTo("servicesCategoryId", it)
                }
            }

            // The query runs asynchronously; results arrive only in the change listener, which can
            // fire again whenever matching cached rows change.
            val results = query.findAllAsync()

            results.addChangeListener { result ->
                if (result.isLoaded) {
                    // Passes the data on only when every row is a NewsFeedItem and the results are
                    // still valid.
                    result.filterIsInstance<NewsFeedItem>().takeIf { it.size == result.size }?.let { data ->
                        if (result.isValid)
                            callBack.onResponse(data)
                    }
                }
                dbHelper.mRealm.executeTransactionAsync { }
            }
        } catch (e: Exception) {
            // If building the query throws, the error is logged and the list waits for the server
            // page.
            Timber.d("getDataListByParameter Exception ${e.message}")
        }

    }

    //-------------------------------------------------------------------------
    // Region: Recyclerview adapter
    // Here we are initializing recyclerview adapter.
    //-------------------------------------------------------------------------
    override fun getLayoutManager(): WrapContentLinearLayoutManager {
        return WrapContentLinearLayoutManager(activity)
    }

    /**
     * Both adapter callbacks check the position against the list bounds before reading, so a tap
     * on a row index outside the list does nothing.
     */
    override fun initAdapter() {
        listNewsFeed = arrayListOf()
        context?.let {
            recyclerViewAdapter = NewsFeedListAdapter(it, listNewsFeed, dbHelper, dataManager, object : NewsFeedListAdapter.NewsFeedAdapterListener {
                override fun onClickLike(position: Int) {
                    if (position in 0..<listNewsFeed.size) {
                        // Remembers the id so the success handler can find the row even if rows
                        // shift before the response returns.
                        selectedNewsFeedId = listNewsFeed[position].id
                        val updateLikePostRequest = UpdateLikePostRequest()
                        updateLikePostRequest.newsId = listNewsFeed[position].id
                        updateLikePostRequest.usersId = dataManager.userId
                        // Asks for the opposite of the current state; the row itself changes only
                        // when updateNewsFeedLikeEvent reports success.
                        updateLikePostRequest.likeStatus = !listNewsFeed[position].isLiked
                        newsFeedViewModel.updateLikeStatus(updateLikePostRequest)
                    }
                }

                override fun onItemClick(position: Int) {
                    if (position in 0..<listNewsFeed.size) {
                        openNewsFeedDetail(listNewsFeed[position])
                    }
                }
            })
        }
    }

    /**
     * Builds one NewsFeedListRequest for the given page from the search text, filter chips, type
     * argument and access checks, then asks the view model to fetch it.
     */
    override fun getListData(page: Int) {
        var request = NewsFeedListRequest()
        if (searchString.isNotEmpty()) {
            request.searchTitle = searchString
        }
        // Becomes true only when a POST_BY_TYPE_FILTER chip is present; then the chip's ids
        // replace the type defaults and the poll id is not added on its own.
        var isDataFilterAdded = false
        if (filterList.isNotEmpty()) {
            for (position in filterList.indices) {
                when (filterList[position].filterType) {
                    "MY_POST_COMMENT_LIKE_FILTER" -> {
                        val isMyComment = filterList[position].postFilter == "MY_COMMENT_FILTER"
                        val isMyLiked = filterList[position].postFilter == "MY_LIKED_FILTER"
                        val isMyPost = filterList[position].postFilter == dataManager.userId
                        if (isMyLiked) {
                            request.myLiked = true
                        } else if (isMyComment) {
                            request.myCommented = true
                        } else if (isMyPost) {
                            dataManager.userId?.let { request.myPost = it }
                        }
                    }

                    "POST_BY_TYPE_FILTER" -> {
                        // Each known postFilter id is appended to serviceCategoryId; for example
                        // the chip 5787389761f925afa18240c5 also sets the resident user type and
                        // adds 5787386661f925afa18240c4, giving two ids. An unknown postFilter
                        // adds nothing but still counts as a type filter.
                        when (filterList[position].postFilter) {
                            "56ab40b8d42aba0fd731b1e4" -> request.serviceCategoryId += "56ab40b8d42aba0fd731b1e4"
                            "5787386661f925afa18240c4" -> request.serviceCategoryId += "5787386661f925afa18240c4"
                            "5787389761f925afa18240c5" -> {
                                request.userTypeId = DataManager.USER_TYPE_RESIDENT
                                request.serviceCategoryId += "5787389761f925afa18240c5"
                                request.serviceCategoryId += "5787386661f925afa18240c4"
                            }

                            "56a9e78bd42aba0fd731b1df" -> request.serviceCategoryId += "56a9e78bd42aba0fd731b1df"
                        }
                        isDataFilterAdded = true
                    }

                    "SORT_TYPE_FILTER" -> {
                        // Sort chips set only sortField and sortOrder and leave the categories
                        // alone.
                        request.sortField = filterList[position].sortField
                        request.sortOrder = filterList[position].sortOrder
                    }
                }
            }

            // Example: a sort chip alone on type 1 with poll access sends 56a9e78bd42aba0fd731b1df
            // and then 56ab40b8d42aba0fd731b1e4, the category that openNewsFeedDetail sends to
            // PollDetailFragment.
            if (!isDataFilterAdded) {
                when (newsFeedType) {
                    1 ->
                        request.serviceCategoryId = arrayOf("56a9e78bd42aba0fd731b1df")

                    2 ->
                        request.serviceCategoryId = arrayOf("5787386661f925afa18240c4")

                    4 -> {
                        // With the intermixed flag the ids depend on news and emrgncy access
                        // through setNewsServiceCategoryId, which returns the same request object.
                        if (arguments?.getBoolean("isIntermixedFeedWithManagement", false) == true){
                        request=setNewsServiceCategoryId(request)
                        }else{
                            request.serviceCategoryId = arrayOf("5787389761f925afa18240c5")
                        }
                    }
                }
                if (isServiceCategoryAccess("poll", false)) {
                    request.serviceCategoryId += "56ab40b8d42aba0fd731b1e4"
                }
            }
        } else {
            // No chips at all: the same type defaults apply.
            when (newsFeedType) {

                1 ->
                    request.serviceCategoryId = arrayOf("56a9e78bd42aba0fd731b1df")

                2 ->
                    request.serviceCategoryId = arrayOf("5787386661f925afa18240c4")

                4 -> {
                    if (arguments?.getBoolean("isIntermixedFeedWithManagement", false) == true){
                        request=setNewsServiceCategoryId(request)
                    }else{
                        request.serviceCategoryId = arrayOf("5787389761f925afa18240c5")
                    }
                }
            }

            // For management updates the poll id is left out on type 2; other screens add it
            // whenever poll access is granted. Example: type 2 with isManagementUpdates and poll
            // access sends only 5787386661f925afa18240c4.
            if( arguments?.getBoolean("isManagementUpdates", false) == true ){
                if (isServiceCategoryAccess("poll", false) && newsFeedType != 2) {
                    request.serviceCategoryId += "56ab40b8d42aba0fd731b1e4"
                }
            }else if (isServiceCategoryAccess("poll", false)) {
                request.serviceCategoryId += "56ab40b8d42aba0fd731b1e4"
            }
        }
        request.pageNumber = page
        // The result arrives asynchronously through newsFeedListPostEvent, handled in
        // observeLiveData.
        newsFeedViewModel.getNewsFeedPostList(request)
    }

    /**
     * Adds the placeholder only if it is not already the last row, so repeated calls leave one
     * loader.
     */
    override fun addLoaderInList() {
        if (!isLoadMoreInProgress())
            listNewsFeed.add(loadingItem)
    }

    override fun isLoadMoreInProgress(): Boolean {
        // Looks only at the last row, where addLoaderInList places the placeholder.
        return listNewsFeed[listNewsFeed.size - 1].showLoading
    }

    override fun getDataListSize(): Int {
        return listNewsFeed.size
    }
    //-------------------------------------------------------------------------
    private fun setNewsServiceCategoryId(newsFeedListRequest: NewsFeedListRequest): NewsFeedListRequest {
        if(isServiceCategoryAccess("news", false) && isServiceCategoryAccess(
                "emrgncy", false)){
            newsFeedListRequest.serviceCategoryId += "5787389761f925afa18240c5"
            newsFeedListRequest.serviceCategoryId += "5787386661f925afa18240c4"
            newsFeedListRequest.serviceCategoryId += "56a9e78bd42aba0fd731b1df"
        }else if (!isServiceCategoryAccess("news", false) &&
            isServiceCategoryAccess("emrgncy", false)){
            newsFeedListRequest.serviceCategoryId += "5787389761f925afa18240c5"
            newsFeedListRequest.serviceCategoryId += "5787386661f925afa18240c4"
        } else if (isServiceCategoryAccess("news", false) &&
            !isServiceCategoryAccess("emrgncy", false)){
            newsFeedListRequest.serviceCategoryId += "5787389761f925afa18240c5"
            newsFeedListRequest.serviceCategoryId += "56a9e78bd42aba0fd731b1df"
        } else{
            newsFeedListRequest.serviceCategoryId += "5787389761f925afa18240c5"
        }
        return newsFeedListRequest
    }

    //-------------------------------------------------------------------------
    // Region: Mutable observer
    // Here we are observing viewModel data.
    //-------------------------------------------------------------------------
    private fun observeLiveData() {
        // observe get news feed list event
        newsFeedViewModel.newsFeedListPostEvent.observe(viewLifecycleOwner) {
            // The loader is removed before the result is handled, so a failure does not leave the
            // placeholder row in the list. Loading leaves it, so the page counts as in progress.
            if (it == Result.Loading) return@observe
            removeLoadMoreLoader()
            when (it) {
                is Result.Failure -> {
                    // Falls back to the generic string when the exception has no message.
                    val errorMsg = it.exception.message ?: context?.resources?.getString(R.string.common_something_went_wrong)
                    displayError(errorMsg)
                }

                is Result.Success -> {
                    val newsFeedListResponse = it.data.data
                    newsFeedListResponse?.communityPostList?.let { listItem ->
                        isServerDataLoaded = true
                        // A page with fewer than 20 items, such as 15 or none, sets lastPage.
                        if (listItem.isEmpty() || listItem.size < 20) {
                            lastPage = true
                        }
                        // On the first page the list is cleared, which drops cache rows and any
                        // earlier pages before the fresh page is added.
                        if (numberOfPages == 1)
                            listNewsFeed.clear()
                        // Every item is tagged with the isManagementUpdates argument.
                        listItem.forEach { newsFeedItem ->
                            arguments?.let { args ->
                                val isManagementUpdates = args.getBoolean("isManagementUpdates", false)
                                newsFeedItem.managementUpdates = isManagementUpdates
                            }
                        }
                        // Mark items liked by the current user and set their like counts.
                        listItem.forEach { newsFeedItem ->
                            newsFeedItem.likedUserIdList?.let { likedUserIds ->
                                newsFeedItem.isLiked = likedUserIds.any { it == dataManager.userId }
                            }
                            // likesCount becomes the size of likedUserIdList, so three ids give 3;
                            // without that list the server value stays.
                            newsFeedItem.likedUserIdList?.let { likedUserIds ->
                                newsFeedItem.likesCount = likedUserIds.size
                            }
                        }
                        listNewsFeed.addAll(listItem)
                        recyclerViewAdapter?.notifyDataSetChanged()
                        if (numberOfPages == 1) {
                            // Only the first page is written back to the cache, so the next cache
                            // load shows that page.
                            dbHelper.saveArrayToDBAsync(listNewsFeed)
                        }
                        // numberOfPages counts pages received; after the first page it is 2, so
                        // later pages skip the clear and the cache write.
                        numberOfPages++
                        checkDataExistOrNot()
                    }
                }
            }
        }
        // Like results for requests from onClickLike; a failure leaves the row unchanged and only
        // shows the error.
        newsFeedViewModel.updateNewsFeedLikeEvent.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Failure -> {
                    val errorMsg = it.exception.message ?: context?.resources?.getString(R.string.common_something_went_wrong)
                    displayError(errorMsg)
                }

                is Result.Success -> {
                    // The row is found by the id saved in onClickLike; if it has left the list,
                    // nothing changes.
                    val position = listNewsFeed.indexOfFirst { it.id == selectedNewsFeedId }
                    if (position >= 0) {
                        listNewsFeed[position].apply {
                            // Count and flag flip together on success: a liked post with 5 likes
                            // becomes unliked with 4, an unliked one with 5 becomes liked with 6.
                            likesCount = when {
                                listNewsFeed[position].isLiked -> listNewsFeed[position].likesCount - 1
                                else -> listNewsFeed[position].likesCount + 1
                            }
                            isLiked = !listNewsFeed[position].isLiked
                        }
                        recyclerViewAdapter?.notifyItemChanged(position)
                    }
                }
            }
        }
        // Delete results from other screens remove the row with that id.
        newsFeedSharedViewModel.getDeletedNewsFeed().observe(viewLifecycleOwner) {
            updateNewsFeedList(it, true)
        }

        // Edited, commented and liked posts from other screens replace the row with the same id.
        newsFeedSharedViewModel.getNewsFeedEditedListItem().observe(viewLifecycleOwner) {
            updateNewsFeedList(it.id, false, it)
        }

        // New posts go to the top of the list.
        newsFeedSharedViewModel.getNewsFeedItem().observe(viewLifecycleOwner) {
            addNewsFeedItem(it)
        }
        newsFeedSharedViewModel.getCommentedNewsFeedItem().observe(viewLifecycleOwner) {
            updateNewsFeedList(it.id, false, it)
        }

        newsFeedSharedViewModel.getLikedNewsFeedItem().observe(viewLifecycleOwner) {
            updateNewsFeedList(it.id, false, it)
        }
        // Rebuilds filterList from the chosen filters, keeping the search chip in front; the view
        // model's list gets the same filters without the search chip, then the list reloads.
        newsFeedFilterViewModel.mutableNewsFeedFilter.observe(viewLifecycleOwner) {
            filterList.clear()
            newsFeedFilterViewModel.newsFeedFilterList.clear()
            if (searchString.isNotEmpty()) {
                filterList.add(getSearchItem())
            }
            filterList.addAll(it)
            newsFeedFilterViewModel.newsFeedFilterList.addAll(it)
            applyFilter()
        }

        newsFeedSharedViewModel.getLikedNewsFeedItem().observe(viewLifecycleOwner) {
            updateNewsFeedList(it.id, false, it)
        }

        // Poll votes posted to the shared view model mark the matching row.
        newsFeedSharedViewModel.getVotedPollItemId().observe(viewLifecycleOwner) {
            updatePollListItem(it)
        }
    }

    /**
     * Shows the chip row and divider only when at least one chip is marked visible, adding bottom
     * padding of dimen_60dp to the list in that case, then starts a fresh load through
     * onContentLoadStart.
     */
    private fun applyFilter() {
        val isMoreFiltersVisible = filterList.any { it.isFilterVisible }
        binding?.rvFilterChipView?.setVisible(filterList.isNotEmpty() && isMoreFiltersVisible)
        binding?.viewDivider?.setVisible(filterList.isNotEmpty() && isMoreFiltersVisible)
        filterAdapter?.notifyDataSetChanged()
        if (filterList.isNotEmpty() && isMoreFiltersVisible) {
            binding?.veilRecyclerView?.setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.dimen_60dp))
        } else {
            binding?.veilRecyclerView?.setPadding(0, 0, 0, 0)
        }
        onContentLoadStart()
    }

    private fun removeLoadMoreLoader() {
        // Removes every placeholder row, not only the last one, before results are handled.
        listNewsFeed.removeAll { it.showLoading }
        if (listNewsFeed.isNotEmpty()) recyclerViewAdapter?.notifyDataSetChanged()
        onContentLoadEnd()
    }

    /**
     * Two empty states: tvNoResults when neither search nor filters are set, clSearchError
     * otherwise; each shows only when the list is empty, and the other is hidden.
     */
    private fun checkDataExistOrNot() {
        if (searchString.isEmpty() && filterList.isEmpty()) {
            binding?.tvNoResults?.setVisible(listNewsFeed.isEmpty())
            binding?.clSearchError?.gone()
        } else {
            binding?.clSearchError?.setVisible(listNewsFeed.isEmpty())
            binding?.tvNoResults?.gone()
        }
    }

    /**
     * Opens the detail screen in the active menu's back stack; the item itself is posted through
     * the shared view model, while the bundle carries only its id and toolbar settings.
     */
    private fun openNewsFeedDetail(newsFeedItem: NewsFeedItem?) {
        val bundle = Bundle()
        bundle.putString("toolbarType", "toolbarWithBackIcon")
        bundle.putBoolean("isDefaultToolbarVisible", false)
        bundle.putBoolean("isVisibleBottomTabs", false)
        bundle.putString("service_id", newsFeedItem?.id)
        newsFeedSharedViewModel.resetEditedNewsFeedItemPreviousInstance()
        // Posts whose category is 56ab40b8d42aba0fd731b1e4 open PollDetailFragment; all others
        // open NewsFeedDetailFragment.
        if (newsFeedItem?.servicesCategoryId == "56ab40b8d42aba0fd731b1e4") {
            newsFeedSharedViewModel.resetPollDetailPreviousInstance()
            newsFeedSharedViewModel.mutableSetPollDetail.postValue(newsFeedItem)
            HandleBackStack.addFragmentAndBackStack(HandleBackStack.activeMenu, PollDetailFragment.newInstance(bundle))
        } else {
            newsFeedSharedViewModel.resetNewFeedDetailPreviousInstance()
            newsFeedSharedViewModel.mutableSetNewsFeedDetail.postValue(newsFeedItem)
            HandleBackStack.addFragmentAndBackStack(HandleBackStack.activeMenu, NewsFeedDetailFragment.newInstance(bundle))
        }
    }

    /**
     * Horizontal chip row with nested scrolling off; the adapter is given filterList, and
     * applyFilter redraws it after each change.
     */
    private fun initNewsFeedFilterAdapter() {
        val newsFeedFilterLayoutManager = WrapContentLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding?.rvFilterChipView?.setNestedScrollingEnabled(false)
        binding?.rvFilterChipView?.layoutManager = newsFeedFilterLayoutManager
        // Adapter
        filterAdapter = context?.let {
            NewsFeedFilterChipAdapter(it, filterList, object : NewsFeedFilterChipAdapter.NewsFeedFilterAdapterListener {
                override fun deleteFilter(position: Int) {
                    if (position in 0..<filterList.size) {
                        // Removing the search chip also clears searchString, so the next request
                        // and checkDataExistOrNot treat search as off.
                        if (filterList[position].filterType == "SEARCH_FILTER") {
                            searchString = ""
                        }
                        filterList.removeAt(position)
                        // The view model list is cleared before applyFilter and refilled after it
                        // with every remaining chip except the search one.
                        newsFeedFilterViewModel.newsFeedFilterList.clear()
                        applyFilter()
                        newsFeedFilterViewModel.newsFeedFilterList.addAll(filterList.filter { it.filterType != "SEARCH_FILTER" })
                    }
                }
            })
        }
        binding?.rvFilterChipView?.adapter = filterAdapter
    }

    private fun updatePollListItem(pollId: String?) {
        // Null or empty ids are ignored, so the empty value posted back below does nothing when it
        // is delivered again.
        if (pollId.isNullOrEmpty().not()) {
            val position = listNewsFeed.indexOfFirst { it.id == pollId }
            if (position >= 0) {
                // Sets pollAnswer to 1 on the voted row and redraws only that row.
                listNewsFeed[position].pollAnswer = 1
                recyclerViewAdapter?.notifyItemChanged(position)
                // Clears the shared value once it has been applied.
                newsFeedSharedViewModel.mutableVotedPollItemId.postValue("")
            }
        }
    }

    private fun addNewsFeedItem(newsFeedItem: NewsFeedItem) {
        // Items with an empty id are not inserted, but the empty-state views are still refreshed.
        if (newsFeedItem.id.isNotEmpty()) {
            listNewsFeed.add(0, newsFeedItem)
            recyclerViewAdapter?.notifyDataSetChanged()
        }
        checkDataExistOrNot()
    }

    /**
     * Category ids for the cache query; an empty list means no condition on servicesCategoryId.
     * Example: type 1 with poll access gives 56a9e78bd42aba0fd731b1df and
     * 56ab40b8d42aba0fd731b1e4. The return is never null despite the nullable type.
     */
    private fun getDBDataFilterIds(): ArrayList<String>? {
        val dataFilterIds = arrayListOf<String>()
        when (newsFeedType) {
            1 ->
                dataFilterIds.add("56a9e78bd42aba0fd731b1df")

            2 ->
                dataFilterIds.add("5787386661f925afa18240c4")

            4 -> {
                if(arguments?.getBoolean("isIntermixedFeedWithManagement", false) == true){
                    dataFilterIds.add("5787386661f925afa18240c4")
                    dataFilterIds.add("56a9e78bd42aba0fd731b1df")
                    dataFilterIds.add("5787389761f925afa18240c5")
                }else
                dataFilterIds.add("5787389761f925afa18240c5")
            }
        }
        if (isServiceCategoryAccess("poll", false)) {
            dataFilterIds.add("56ab40b8d42aba0fd731b1e4")
        }
        return dataFilterIds
    }

    //*************************************************************************
    // Region: Public Methods
    //-------------------------------------------------------------------------
    private fun updateNewsFeedList(newsFeedId: String?, isDeleted: Boolean, newsFeedItem: NewsFeedItem? = null) {
        // Ignored when the id is null or empty, or when no row has that id.
        if (newsFeedId.isNullOrEmpty().not()) {
            val position = listNewsFeed.indexOfFirst { it.id == newsFeedId }
            if (position >= 0) {
                val postItem = listNewsFeed[position]
                when (isDeleted) {
                    // A delete removes the row; otherwise the row is replaced only when a new item
                    // was given.
                    true -> listNewsFeed.remove(postItem)
                    false -> newsFeedItem?.let { listNewsFeed[position] = it }
                }
                recyclerViewAdapter?.notifyDataSetChanged()
                // An empty id is posted afterwards in every case, edits included.
                newsFeedSharedViewModel.mutableNewsFeedDeleteId.postValue("")
            }
        }
    }

    /**
     * Does nothing once the fragment is detached, and the same bottom sheet is not shown again
     * while it is already added.
     */
    fun showNewsFeedFilter() {
        if (!isAdded) return
        if (!newsFeedFilterBottomSheet.isAdded && !newsFeedFilterBottomSheet.isVisible) {
            newsFeedFilterBottomSheet.show(childFragmentManager, "NewsFeedFilterBottomSheet")
        }
    }

    /**
     * Replaces any existing search chip with a new one at the front, or only removes it when the
     * text is empty, then reloads.
     */
    fun searchNewsFeed(searchString: String) {
        this.searchString = searchString
        val position = filterList.indexOfFirst { it.filterType == "SEARCH_FILTER" }
        if (position >= 0) {
            filterList.removeAt(position)
        }
        if (searchString.isNotEmpty()) {
            filterList.add(0, getSearchItem())
        }
        applyFilter()
    }

    /**
     * The chip carries the current searchString and is always visible, so a search alone makes the
     * chip row show.
     */
    private fun getSearchItem(): NewsFeedFilter {
        return NewsFeedFilter("SEARCH_FILTER", searchString, isFilterVisible = true)
    }

    companion object {
        /**
         * isIntermixedFeedWithManagement defaults to false, which for type 4 limits the feed to
         * 5787389761f925afa18240c5, plus the poll id when poll access is granted.
         */
        fun newInstance(type: Int, isManagementUpdates: Boolean,isIntermixedFeedWithManagement: Boolean = false): NewsFeedListFragment {
            val fragment = NewsFeedListFragment()
            val args = Bundle()
            args.putInt("type", type)
            args.putBoolean("isManagementUpdates", isManagementUpdates)
            args.putBoolean("isIntermixedFeedWithManagement", isIntermixedFeedWithManagement)
            fragment.arguments = args
            return fragment
        }
    }
}
