/*
 * Presents event filter choices in a bottom sheet and publishes them as a list of NewsFeedFilter
 * items to an activity-scoped EventFilterViewModel. When the sheet opens, updateFilter reads the
 * view model's eventFilterList back into local flags and date fields, and setEventFilter later
 * pushes those flags into the checkboxes. The checkbox listeners keep eventTypeFilterNameList in
 * step, and setEventTypeFilter turns that list into the type label. A child DateChooseFragment
 * reports a chosen range through DateSelectListener. Submit rebuilds eventFilterList from the
 * checkboxes and the dates and posts it; Reset posts it empty.
 */
package com.garlero.riseliving.ui.common.community.filter

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.garlero.riseliving.R
import com.garlero.riseliving.gone
import com.garlero.riseliving.isGone
import com.garlero.riseliving.setVisible
import com.garlero.riseliving.visible
import com.garlero.riseliving.databinding.BottomsheetEventFilterBinding
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedFilter
import com.garlero.riseliving.ui.common.community.filter.viewmodel.EventFilterViewModel
import com.garlero.riseliving.ui.common.events.list.view.DateChooseFragment
import com.garlero.riseliving.ui.common.events.listener.DateSelectListener
import com.garlero.riseliving.ui.util.data.DBHelper
import com.garlero.riseliving.ui.util.data.DataManager
import com.garlero.riseliving.utils.TimeUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * Hilt injects dataManager and dbHelper before onViewCreated runs, so both lateinit fields can be
 * read there.
 */
@AndroidEntryPoint
class EventFilterBottomSheet : Hilt_EventFilterBottomSheet() {

    private lateinit var binding: BottomsheetEventFilterBinding

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var dbHelper: DBHelper
    private val eventFilterViewModel: EventFilterViewModel by activityViewModels()

    /**
     * startDate and endDate hold whatever strings DateChooseFragment returns, and empty means no
     * bound; endDate is only set when the range spans more than one day.
     */
    private var startDate: String = ""
    private var endDate: String = ""
    /**
     * dateName is both the label shown for the date and the filterName of the DATE_TYPE_FILTER
     * item, so an empty dateName means no date item is added.
     */
    private var dateName: String = ""
    /**
     * The sheet reuses this one list for every Submit and Reset, clearing it and refilling it
     * before it is posted.
     */
    private var eventFilterList: ArrayList<NewsFeedFilter> = ArrayList<NewsFeedFilter>()
    /**
     * isAttending, isPastEvent and isMySubmission are written only by updateFilter and read only
     * by setEventFilter, which restores the checkboxes from them.
     */
    private var isAttending: Boolean = false
    private var isPastEvent: Boolean = false
    private var isMySubmission: Boolean =false
    /**
     * Holds the labels of the checked boxes, in the order their listeners ran, and is the only
     * input to setEventTypeFilter.
     */
    private val eventTypeFilterNameList: ArrayList<String> = ArrayList()
    /**
     * A single instance is kept for the sheet's lifetime, so the isAdded check below stops it from
     * being shown twice.
     */
    private val dateChooseFragment = DateChooseFragment()

    companion object {
        const val TAG = "EventFilterBottomSheet"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomsheetEventFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The My Submission checkbox is shown only when dataManager reports a resident; it is
        // still read on Submit when hidden.
        binding.cbMySubmission.setVisible(dataManager.isResident())
        // The saved filter must be read before onClick wires the listeners, because setEventFilter
        // relies on its delay to run after them.
        updateFilter()
        onClick()
    }

    private fun onClick() {
        binding.setClickListener { view ->
            when (view.id) {
                R.id.tvReset -> {
                    // The checkbox resets below fire their listeners, which try to remove labels
                    // from the list that was just cleared, and each listener then refreshes the
                    // type label.
                    startDate = ""
                    endDate = ""
                    eventTypeFilterNameList.clear()
                    eventFilterList.clear()
                    binding.cbAttending.isChecked = false
                    binding.cbMySubmission.isChecked = false
                    binding.cbPastEvent.isChecked = false
                    setEventTypeFilter()
                    dialog?.dismiss()
                    eventFilterViewModel.mutableEventFilter.postValue(eventFilterList)
                }

                R.id.tvSubmit -> {
                    dialog?.dismiss()
                    eventFilterList.clear()
                    // The posted list holds the type items in checkbox order, then at most one
                    // date item. For example, Attending plus a confirmed range gives the attending
                    // item (sorted asc) followed by DATE_TYPE_FILTER.
                    applyEventTypeFilter()
                    applyDateTypeFilter()
                    eventFilterViewModel.mutableEventFilter.postValue(eventFilterList)
                }

                R.id.ivEventTypeArrow -> {
                    // Toggles the type panel, and the arrow points up (180°) while the panel is
                    // open.
                    if (binding.clEventTypeFilter.isGone()) {
                        binding.clEventTypeFilter.visible()
                        binding.ivEventTypeArrow.rotation = 180f
                    } else {
                        binding.clEventTypeFilter.gone()
                        binding.ivEventTypeArrow.rotation = 0f
                    }
                }

                R.id.clChooseDate -> {
                    // Opening the date picker collapses the type panel first.
                    binding.clEventTypeFilter.gone()
                    binding.ivEventTypeArrow.rotation = 0f
                    if (!dateChooseFragment.isAdded && !dateChooseFragment.isVisible) {
                        dateChooseFragment.show(childFragmentManager, "DateChooseFragment")
                    }
                }
            }
        }
        dateChooseFragment.setDateSelectListener(object : DateSelectListener {
            override fun onClickConfirm(startDate: String, endDate: String) {
                // A confirm with both dates empty is ignored, so the previous selection and label
                // stay.
                if (startDate.isNotEmpty() || endDate.isNotEmpty()) {
                    Timber.d("onClickConfirm, startDate: $startDate, endDate: $endDate")
                    dateName = ""
                    this@EventFilterBottomSheet.startDate = ""
                    this@EventFilterBottomSheet.endDate = ""
                    this@EventFilterBottomSheet.startDate = startDate
                    // When start and end fall on the same day, both format to the same "MMM d"
                    // text, so the label is just the start day and endDate stays empty. When they
                    // differ, the label becomes "start - end" and endDate is kept.
                    dateName = TimeUtil.getDateByFormat("MMM d", startDate, context)
                    val dateByFormat = TimeUtil.getDateByFormat("MMM d", endDate, context)
                    // Only a different end day extends the label to a range
                    if (dateByFormat.isNotEmpty() && dateByFormat != dateName) {
                        dateName = "$dateName - $dateByFormat"
                        this@EventFilterBottomSheet.endDate = endDate
                    }
                    // A start that formats to empty text falls back to the none-selected label.
                    if (dateName.isNotEmpty()) {
                        binding.tvChooseDateValue.text = dateName
                    } else {
                        binding.tvChooseDateValue.text = context?.resources?.getString(R.string.event_none_selected)
                    }
                }
            }
        })

        // Each of the three listeners adds or removes its own localized label. With no context the
        // list is left unchanged, but the type label is still refreshed.
        binding.cbAttending.setOnCheckedChangeListener { _, isChecked ->
            context?.resources?.let {
                if (isChecked) {
                    eventTypeFilterNameList.add(it.getString(R.string.event_iam_attending))
                } else {
                    eventTypeFilterNameList.remove(it.getString(R.string.event_iam_attending))
                }
            }
            setEventTypeFilter()
        }
        binding.cbPastEvent.setOnCheckedChangeListener { _, isChecked ->
            context?.resources?.let {
                if (isChecked) {
                    eventTypeFilterNameList.add(it.getString(R.string.event_past_event))
                } else {
                    eventTypeFilterNameList.remove(it.getString(R.string.event_past_event))
                }
            }
            setEventTypeFilter()
        }
        binding.cbMySubmission.setOnCheckedChangeListener { _, isChecked ->
            context?.resources?.let {
                if (isChecked) {
                    eventTypeFilterNameList.add(it.getString(R.string.event_my_submissions))
                } else {
                    eventTypeFilterNameList.remove(it.getString(R.string.event_my_submissions))
                }
            }
            setEventTypeFilter()
        }
    }

    /**
     * Defaults sort descending by _id. An item is added only when filterName is non-empty, and
     * every item is built with the final constructor flag set to true.
     */
    private fun addEventFilterItem(
        filterType: String,
        filterName: String,
        sortType: String = "desc",
        sortBy: String = "_id",
        categoryFilter: String = "",
        startDate: String = "",
        endDate: String = ""
    ) {
        if (filterName.isNotEmpty()) {
            eventFilterList.add(
                NewsFeedFilter(
                    filterType, filterName, sortType,
                    sortBy, categoryFilter, startDate, endDate, true
                )
            )
        }
    }

    private fun applyEventTypeFilter() {
        if (binding.cbAttending.isChecked) {
            context?.resources?.let {
                // Only the attending item overrides the sort, to ascending by _id.
                addEventFilterItem(
                    "I_AM_ATTENDING_EVENT_TYPE_FILTER",
                    it.getString(R.string.event_iam_attending), "asc", "_id"
                )
            }
        }
        // Past events drop any chosen range; its dates, name and label are cleared here, before
        // applyDateTypeFilter reads them.
        if (binding.cbPastEvent.isChecked) {
            context?.resources?.let {
                addEventFilterItem(
                    "PAST_EVENT_TYPE_FILTER",
                    it.getString(R.string.event_past_event)
                )
                this.startDate = ""
                this.endDate = ""
                this.dateName = ""
                binding.tvChooseDateValue.text = it.getString(R.string.event_none_selected)
            }
        }
        if (binding.cbMySubmission.isChecked) {
            context?.resources?.let {
                addEventFilterItem(
                    "MY_EVENT_TYPE_FILTER",
                    it.getString(R.string.event_my_submissions)
                )
            }
        }
    }

    /**
     * addEventFilterItem skips an empty name, so with no date confirmed no DATE_TYPE_FILTER item
     * is added.
     */
    private fun applyDateTypeFilter() {
        addEventFilterItem(
            "DATE_TYPE_FILTER",
            dateName,
            startDate = startDate,
            endDate = endDate
        )
    }

    /**
     * Rebuilds the local state from the view model's stored list. Any item that is not one of the
     * three type filters is treated as the date item. For example, [PAST_EVENT_TYPE_FILTER, a date
     * item with startDate set] gives isPastEvent = true and restores startDate, endDate and the
     * date label.
     */
    private fun updateFilter() {
        startDate = ""
        endDate = ""
        dateName = ""
        isAttending = false
        isMySubmission = false
        isPastEvent = false
        // Without a context, nothing is restored and every flag stays false, but setEventFilter
        // still runs.
        context?.resources?.let {
            for (item in eventFilterViewModel.eventFilterList) {
                when (item.filterType) {
                    "I_AM_ATTENDING_EVENT_TYPE_FILTER" -> {
                        isAttending = true
                    }

                    "PAST_EVENT_TYPE_FILTER" -> {
                        isPastEvent = true
                    }

                    "MY_EVENT_TYPE_FILTER" -> {
                        isMySubmission = true
                    }

                    else -> {
                        if (item.startDate.isNotEmpty()) {
                            startDate = item.startDate
                            endDate = item.endDate
                            dateName = item.filterName
                            binding.tvChooseDateValue.text = item.filterName
                        } else {
                            binding.tvChooseDateValue.text =
                                it.getString(R.string.event_none_selected)
                        }
                    }
                }
            }
        }
        setEventFilter()
    }

    private fun setEventTypeFilter() {
        // Joins the labels with ", " in list order, for example "<attending>, <past event>".
        var text = ""
        for (item in eventTypeFilterNameList) {
            if (text.isEmpty()) {
                text = item
            } else
                text += ", $item"
        }

        // An empty list shows the community default text and one to three labels show the joined
        // text; longer lists show the "all" string.
        if (eventTypeFilterNameList.isEmpty()) {
            binding.tvEventTypeValue.text = context?.resources?.getString(R.string.community_default)
        } else if (eventTypeFilterNameList.size in 1..3) {
            binding.tvEventTypeValue.text = text
        } else {
            binding.tvEventTypeValue.text =
                context?.resources?.getString(R.string.all)
        }
    }

    private fun setEventFilter() {
        // Runs 200 ms later on the main thread, after onClick has attached the checkbox listeners,
        // so restoring each checkbox can also fire its listener. The name list is cleared after
        // that and rebuilt from the restored flags. A sheet already closed is left alone.
        Handler(Looper.getMainLooper()).postDelayed({
            // Without this check, the binding and resources could be touched after the sheet has
            // left its host.
            if (!isAdded) return@postDelayed
            binding.cbAttending.isChecked = isAttending
            binding.cbPastEvent.isChecked = isPastEvent
            binding.cbMySubmission.isChecked = isMySubmission
            // Rebuilding here fixes the label order as attending, past event, my submissions,
            // whatever order the listener callbacks ran in.
            eventTypeFilterNameList.clear()
            if (isAttending)
                eventTypeFilterNameList.add(resources.getString(R.string.event_iam_attending))

            if (isPastEvent)
                eventTypeFilterNameList.add(resources.getString(R.string.event_past_event))

            if (isMySubmission)
                eventTypeFilterNameList.add(resources.getString(R.string.event_my_submissions))

            setEventTypeFilter()

        }, 200)
    }
}
