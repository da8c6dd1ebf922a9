/*
 * Shows a paged list of events for the integer "type" argument: cached events appear first, then
 * server pages replace them, and filter chips and search change the server request. The base class
 * drives paging through getListData, addLoaderInList and isLoadMoreInProgress. eventListObserver
 * merges each response into eventItemList, which is the same list object that EventListAdapter
 * draws from. Filter sheet choices, search text and chip deletions all pass through applyFilter,
 * which recomputes the request fields and cancels the pending call. Edits and deletions reported
 * through the activity-scoped EventCacheViewModel are patched into the visible list in place.
 */
package com.garlero.riseliving.ui.common.events.list.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.garlero.riseliving.R
import com.garlero.riseliving.databinding.FragmentEventsBinding
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedFilter
import com.garlero.riseliving.ui.base.BaseFragmentWithScrollRecyclerView
import com.garlero.riseliving.ui.common.community.filter.EventFilterBottomSheet
import com.garlero.riseliving.ui.common.community.filter.adapter.NewsFeedFilterChipAdapter
import com.garlero.riseliving.ui.common.community.filter.viewmodel.EventFilterViewModel
import com.garlero.riseliving.ui.common.events.detail.view.EventDetailsFragment
import com.garlero.riseliving.ui.common.events.list.model.EventItem
import com.garlero.riseliving.ui.common.events.list.model.EventsListResponse
import com.garlero.riseliving.ui.common.events.list.model.GetEventsListRequest
import com.garlero.riseliving.ui.common.events.list.view.adapter.EventListAdapter
import com.garlero.riseliving.ui.common.events.list.viewModel.EventCacheViewModel
import com.garlero.riseliving.ui.common.events.list.viewModel.EventListViewModel
import com.garlero.riseliving.ui.common.events.listener.OnRecyclerItemClickListener
import com.garlero.riseliving.ui.resident.homeNavigation.HandleBackStack
import com.garlero.riseliving.utils.DateUtils
import com.garlero.riseliving.utils.TimeUtilsPropertyTimeZone
import com.garlero.riseliving.utils.WrapContentLinearLayoutManager
import com.garlero.riseliving.gone
import com.garlero.riseliving.setVisible
import com.garlero.riseliving.visible
import timber.log.Timber

class EventListFragment : BaseFragmentWithScrollRecyclerView() {

    /**
     * Set in onCreateView; every view access uses a null-safe call.
     */
    private var fragmentListEventsBinding: FragmentEventsBinding? = null
    private var eventListViewModel: EventListViewModel? = null
    /**
     * Becomes true after the first successful server page; from then on, cache emissions in
     * loadCacheData are ignored.
     */
    var isServerDataLoaded = false
    /**
     * isFilterApplied and the three flags below are rebuilt from filterList in each applyFilter
     * call and copied into every request.
     */
    private var isFilterApplied = false
    private var isPastEvents = false
    private var isMyEvent = false
    private var isSelfAttendingEvent = false
    private var searchString = ""
    /**
     * The single placeholder row, with showLoading set in onViewCreated; the loader checks find it
     * by that flag.
     */
    private val loadingItem = EventItem()

    private var filterAdapter: NewsFeedFilterChipAdapter? = null

    private val eventFilterViewModel: EventFilterViewModel by activityViewModels()

    /**
     * The last unfiltered first page; applyFilter shows it again at once when the date and past
     * filters are cleared.
     */
    private val unfilteredFirstPage = ArrayList<EventItem>()
    /**
     * Sent as they stand in every request; dateReset fills them with the default range.
     */
    private var startDate = ""
    private var endDate = ""
    private var clickedEventId = ""

    /**
     * The adapter keeps this exact instance, so later updates must clear and add to it rather than
     * assign a new list.
     */
    var eventItemList = ArrayList<EventItem>()
    private var eventCacheUpdateViewModel: EventCacheViewModel? = null
    /**
     * A single sheet instance, reused by every showEventFilter call.
     */
    private val eventFilterBottomSheet = EventFilterBottomSheet()
    /**
     * Shared with the chip adapter; the search chip, when present, is kept at index 0.
     */
    private val filterList = ArrayList<NewsFeedFilter>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoped to this fragment, unlike the two activity-scoped view models.
        eventListViewModel = ViewModelProvider(this)[EventListViewModel::class.java]

        activity?.let { act ->
            eventCacheUpdateViewModel = ViewModelProvider(act)[EventCacheViewModel::class.java].apply {
                // Clears any event id left from an earlier visit; the observer in
                // observeEventCacheUpdate ignores empty values.
                mutableEventClick?.postValue("")
            }
        }

        fragmentListEventsBinding = FragmentEventsBinding.inflate(inflater, container, false)

        return fragmentListEventsBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks the placeholder so that isLoadMoreInProgress and removeLoadMoreLoader can
        // recognise it.
        loadingItem.showLoading = true
        setSpaceItemDecoration()
        observeOnEventFilter()
        observeEventCacheUpdate()
        loadCacheData()
        // The chip adapter is created last. Until then, applyFilter skips the chip notify through
        // the null-safe call, and the adapter later reads the same filterList.
        initEventListFilterAdapter()
    }

    override fun getLayoutManager(): WrapContentLinearLayoutManager {
        return WrapContentLinearLayoutManager(activity)
    }

    /**
     * Counts the loader row too, when one is present.
     */
    override fun getDataListSize(): Int {
        return eventItemList.count()
    }

    override fun initAdapter() {
        // The adapter below is built on this new list, and the default date range is restored
        // along with it.
        eventItemList = ArrayList()
        dateReset()

        recyclerViewAdapter =
            EventListAdapter(
                context,
                eventItemList,
                object : OnRecyclerItemClickListener {
                    override fun onItemClick(position: Int) {
                        val listLength = eventItemList.size
                        // Guards against a stale position from a click that lands while the list
                        // is changing.
                        if (position in 0 until listLength) {
                            redirectOnEventsDetailsScreen(
                                eventItemList[position].id,
                                eventItemList[position]
                            )
                        }
                    }
                }
            )
    }

    /**
     * Removes the loader first, so that new rows are appended after real items only. A response
     * counts as success only when errorMessage is empty and the list is non-null.
     */
    private val eventListObserver = Observer<EventsListResponse> { response ->
        removeLoadMoreLoader()
        response?.let { responseData ->
            val data: ArrayList<EventItem>? = responseData.eventData?.eventList
            if (responseData.errorMessage.isNullOrEmpty() && data != null) {
                isServerDataLoaded = true
                // Fewer than 10 items ends paging: a page of 7 sets lastPage, while a page of
                // exactly 10 leaves paging open.
                if (data.isEmpty() || data.size < 10) {
                    lastPage = true
                }
                // Page 1 replaces the cached or earlier rows instead of appending to them.
                if (numberOfPages == 1) {
                    eventItemList.clear()
                    // Only an unfiltered first page is kept in unfilteredFirstPage and written to the
                    // database cache under the "type" argument. Filtered results never overwrite
                    // the cached default list.
                    if (!isFilterApplied) {
                        unfilteredFirstPage.clear()
                        unfilteredFirstPage.addAll(data)
                        // The cache key is "eventType" plus the type argument, with 0 when
                        // arguments are absent.
                        dbHelper.updateArrayListDBAsync(
                            "eventType",
                            arguments?.getInt("type")
                                ?: 0,
                            EventItem(),
                            data
                        )
                    }
                }
                numberOfPages += 1
                eventItemList.addAll(data)
                recyclerViewAdapter?.notifyDataSetChanged()
                checkDataExistOrNot()
            } else {
                // On error, paging counters and lastPage stay unchanged.
                showSnackBarWithAction(responseData.errorMessage)
            }
        }
    }

    /**
     * Opens EventDetailsFragment on the back stack of the active menu. When called from
     * onActivityResult there is no item, so SELECTED_DATE is never set on that path.
     */
    private fun redirectOnEventsDetailsScreen(id: String?, eventItem: EventItem? = null) {
        val bundle = Bundle()
        bundle.putString("toolbarType", "toolbarWithBackIcon")
        bundle.putBoolean("isDefaultToolbarVisible", false)
        bundle.putBoolean("isVisibleBottomTabs", false)
        bundle.putString("CONTENT_ID", id)
        // Only filtered past-event results pass the item's recurringEventStartTime as the selected
        // date.
        if (isFilterApplied && isPastEvents && !eventItem?.recurringEventStartTime.isNullOrEmpty()) {
            bundle.putString("SELECTED_DATE", eventItem?.recurringEventStartTime)
        }
        // A null id leaves the previous clickedEventId in place.
        id?.let {
            clickedEventId = it
        }
        HandleBackStack.addFragmentAndBackStack(
            HandleBackStack.activeMenu,
            EventDetailsFragment.newInstance(bundle)
        )
    }

    /**
     * Each call observes the LiveData returned for that page with the same observer. Without
     * access to the "events" category, only the loader is removed, so no spinner remains.
     */
    override fun getListData(page: Int) {
        Timber.d("getListData, page: $page")
        if (isServiceCategoryAccess("events")) {
            eventListViewModel?.getEventList(getEventListRequest(page))
                ?.observe(this, eventListObserver)
        } else {
            removeLoadMoreLoader()
        }
    }

    override fun addLoaderInList() {
        // Prevents a second loader when the last row is already one.
        if (!isLoadMoreInProgress()) {
            eventItemList.add(loadingItem)
        }
    }

    override fun isLoadMoreInProgress(): Boolean {
        // Only the last item is checked; an empty list has no loader.
        // addLoaderInList relies on this check so that it appends at most one loader at the end.
        return eventItemList.lastOrNull()?.showLoading == true
    }

    /**
     * Cached rows are appended, not swapped in, and only until the server has answered; this keeps
     * a late cache emission from mixing into server pages.
     */
    private fun loadCacheData() {
        eventListViewModel?.getEventListCache(arguments?.getInt("type") ?: 0)?.observe(
            viewLifecycleOwner,
            Observer { eventList ->
                if (!isServerDataLoaded) {
                    eventItemList.addAll(eventList)
                    recyclerViewAdapter?.notifyDataSetChanged()
                }
            }
        )
    }

    /**
     * Rebuilds filterList from the sheet's choices and puts the search chip back in front when
     * search text exists. The view model's eventFilterList receives the sheet's choices without
     * the search chip.
     */
    private fun observeOnEventFilter() {
        eventFilterViewModel.mutableEventFilter.observe(
            viewLifecycleOwner,
            Observer { updatedFilterList ->
                filterList.clear()
                eventFilterViewModel.eventFilterList.clear()
                if (searchString.isNotEmpty()) filterList.add(searchItem)
                filterList.addAll(updatedFilterList)
                eventFilterViewModel.eventFilterList.addAll(updatedFilterList)
                applyFilter()
            }
        )
    }

    /**
     * The chip row, divider and a 20dp bottom padding on the list appear only while at least one
     * chip exists.
     */
    private fun applyFilter() {
        fragmentListEventsBinding?.rvFilterChipView?.setVisible(filterList.isNotEmpty())
        fragmentListEventsBinding?.viewDivider?.setVisible(filterList.isNotEmpty())
        filterAdapter?.notifyDataSetChanged()
        if (filterList.isNotEmpty())
            fragmentListEventsBinding?.rvData?.setPadding(0,0,0,resources.getDimensionPixelSize(R.dimen.dimen_20dp))
        else
            fragmentListEventsBinding?.rvData?.setPadding(0,0,0,0)
        // All flags and dates are reset first, so a removed chip's effect disappears.
        isFilterApplied = filterList.isNotEmpty()
        isPastEvents = false
        isMyEvent = false
        isSelfAttendingEvent = false
        startDate = ""
        endDate = ""
        if (filterList.isNotEmpty()) {
            // Filters are applied in list order. Example: a past chip after a date chip clears the
            // dates and sets isPastEvents; a date chip after a past chip sets the dates and keeps
            // isPastEvents true.
            filterList.forEach {
                when (it.filterType) {
                    "DATE_TYPE_FILTER" -> {
                        startDate = it.startDate
                        endDate = it.endDate
                    }
                    "PAST_EVENT_TYPE_FILTER" -> {
                        startDate = ""
                        endDate = ""
                        isPastEvents = true
                    }
                    "MY_EVENT_TYPE_FILTER" -> {
                        isMyEvent = true
                    }
                    "I_AM_ATTENDING_EVENT_TYPE_FILTER" -> {
                        isSelfAttendingEvent = true
                    }
                }
            }
        }
        // With no date range and no past filter, the default range is used. If an unfiltered first
        // page is stored, it is shown immediately, before the new request returns.
        if (startDate.isEmpty() && !isPastEvents) {
            dateReset()
            if (unfilteredFirstPage.isNotEmpty()) {
                eventItemList.clear()
                eventItemList.addAll(unfilteredFirstPage)
                checkDataExistOrNot()
                recyclerViewAdapter?.notifyDataSetChanged()
            }
        }
        // Cancels the pending request, tagged with the type as a string, before handing over to
        // onContentLoadStart.
        eventListViewModel?.cancelRequest((arguments?.getInt("type") ?: 0).toString())
        onContentLoadStart()
        Timber.d("observeOnEventFilter, startDate: $startDate, endDate: $endDate, isFilterApplied : $isFilterApplied, EVENT_TYPE : ${arguments?.getInt("type")}")
    }

    private fun observeEventCacheUpdate() {
        eventCacheUpdateViewModel?.mutableEventClick?.observe(
            viewLifecycleOwner,
            Observer { eventId ->
                if (!eventId.isNullOrEmpty()) clickedEventId = eventId
            }
        )
        // Each changed event is patched into the visible list by checkCacheUpdatedEvent.
        eventCacheUpdateViewModel?.eventChanged?.observe(
            viewLifecycleOwner,
            Observer { changedEvent ->
                checkCacheUpdatedEvent(changedEvent)
            }
        )
    }

    // Default range: from now until the end of the day five years from today
    private fun dateReset() {
        // Both bounds use the property's time zone from dataManager, not the device's.
        startDate = TimeUtilsPropertyTimeZone.getCurrentTimeWithDate(dataManager.propertyTimezone)
        endDate = TimeUtilsPropertyTimeZone.getEndTimeOfDate(
            DateUtils.getDateToFormat(
                "yyyy-MM-dd",
                DateUtils.addYear(
                    DateUtils.getTodayDate(),
                    5
                )
            ), dataManager.propertyTimezone
        )
    }

    /**
     * pageNumber comes from the caller; every other field comes from the state left by
     * applyFilter. searchTitle is left unset when the search text is empty.
     */
    private fun getEventListRequest(pageNumber: Int): GetEventsListRequest {
        return GetEventsListRequest().apply {
            this.pageNumber = pageNumber
            this.startDate = this@EventListFragment.startDate
            this.endDate = this@EventListFragment.endDate
            this.pastEvents = this@EventListFragment.isPastEvents
            this.myEvents = this@EventListFragment.isMyEvent
            this.selfAttendingEvents = this@EventListFragment.isSelfAttendingEvent
            if (searchString.isNotEmpty()) {
                this.searchTitle = searchString
            }
        }
    }

    private fun removeLoadMoreLoader() {
        // Removes every loader row. Notifies when something was removed or rows remain; an already
        // empty list with nothing removed skips the notify. onContentLoadEnd runs in every case.
        if (eventItemList.removeAll { it.showLoading } || eventItemList.isNotEmpty()) {
            recyclerViewAdapter?.notifyDataSetChanged()
        }
        onContentLoadEnd()
    }

    /**
     * Both empty-state views are hidden first. An empty filtered list shows clSearchError, an
     * empty unfiltered list shows tvNoResults, and a non-empty list shows neither.
     */
    private fun checkDataExistOrNot() {
        fragmentListEventsBinding?.clSearchError?.gone()
        fragmentListEventsBinding?.tvNoResults?.gone()
        if (isFilterApplied && eventItemList.size == 0) fragmentListEventsBinding?.clSearchError?.visible()
        else if (!isFilterApplied && eventItemList.size == 0) fragmentListEventsBinding?.tvNoResults?.visible()
    }

    /**
     * Matches by id; an event that is not in the list, or has a null id, changes nothing in it.
     * Any exception is printed and swallowed, and the click state is reset afterwards in every
     * case.
     */
    fun checkCacheUpdatedEvent(updatedEvent: EventItem) {
        try {
            if (updatedEvent.id != null) {
                val index = eventItemList.indexOfFirst { it.id == updatedEvent.id }
                if (index >= 0) {
                    if (updatedEvent.isDeleted == true) {
                        eventItemList.removeAt(index)
                        recyclerViewAdapter?.notifyDataSetChanged()
                    } else {
                        var shownRecurringEvent: EventItem? = null
                        // In filtered results, a recurring row keeps its own eventOccurrenceList.
                        // That list is written onto the updatedEvent object itself, because the
                        // list slot now holds that object.
                        if (isFilterApplied && eventItemList[index].isRecurringEvent) {
                            shownRecurringEvent = eventItemList[index]
                        }
                        eventItemList[index] = updatedEvent
                        shownRecurringEvent?.let {
                            eventItemList[index].eventOccurrenceList = it.eventOccurrenceList
                        }
                        // Only the changed row is redrawn; a deletion redraws the whole list.
                        recyclerViewAdapter?.notifyItemChanged(index)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        eventCacheUpdateViewModel?.mutableEventClick?.postValue("")
        clickedEventId = ""
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 4 with RESULT_OK opens details, using the "service_id" extra and no
        // item.
        if (resultCode == Activity.RESULT_OK && requestCode == 4) {
            redirectOnEventsDetailsScreen(data?.getStringExtra("service_id"))
        }
    }

    fun showEventFilter() {
        // Showing an already added DialogFragment again fails, so the sheet is shown only when
        // neither added nor visible.
        if (!isAdded) return
        if (!eventFilterBottomSheet.isAdded && !eventFilterBottomSheet.isVisible) {
            eventFilterBottomSheet.show(childFragmentManager, "EventFilterBottomSheet")
        }
    }

    fun searchEvent(searchString: String) {
        this.searchString = searchString
        // Any existing search chip is removed first, so at most one exists; non-empty text adds a
        // fresh one at index 0.
        val searchFilterIndex = filterList.indexOfFirst { it.filterType == "SEARCH_FILTER" }
        if (searchFilterIndex in 0 until filterList.size) filterList.removeAt(searchFilterIndex)
        if (searchString.isNotEmpty()) {
            filterList.add(0, searchItem)
        }
        applyFilter()
    }

    /**
     * Built anew on each read, so it always carries the current searchString.
     */
    private val searchItem: NewsFeedFilter
        get() {
            return NewsFeedFilter(
                filterType = "SEARCH_FILTER",
                filterName = searchString,
                isFilterVisible = true
            )
        }

    private fun initEventListFilterAdapter() {
        val layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        fragmentListEventsBinding?.rvFilterChipView?.isNestedScrollingEnabled = false
        fragmentListEventsBinding?.rvFilterChipView?.layoutManager = layoutManager
        filterAdapter = context?.let { ctx ->
            NewsFeedFilterChipAdapter(
                ctx,
                filterList,
                object: NewsFeedFilterChipAdapter.NewsFeedFilterAdapterListener {
                    // Deleting the search chip also clears the search text. eventFilterList is
                    // emptied before applyFilter and refilled afterwards with the remaining chips,
                    // including the search chip if present.
                    override fun deleteFilter(position: Int) {
                        if (position in 0 until filterList.size) {
                            if (filterList[position].filterType == "SEARCH_FILTER") searchString = ""
                            filterList.removeAt(position)
                            eventFilterViewModel.eventFilterList.clear()
                            applyFilter()
                            eventFilterViewModel.eventFilterList.addAll(filterList)
                        }
                    }
                }
            )
        }
        fragmentListEventsBinding?.rvFilterChipView?.adapter = filterAdapter
    }

    companion object {
        /**
         * The type argument keys the cache read, the database write and the request cancel tag.
         */
        fun newInstance(type: Int): EventListFragment {
            val fragment = EventListFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
