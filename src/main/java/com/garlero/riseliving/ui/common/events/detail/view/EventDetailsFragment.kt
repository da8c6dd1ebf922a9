/*
 * Reads its arguments in onViewCreated, then loadEvent asks EventDetailViewModel for the event and
 * showEvent fills the views. The edit launcher feeds back into loadEvent and the delete dialog
 * into deleteEvent. eventItem keeps the last loaded event so that a delete answer without data can
 * still report a full item. The detail view model is scoped to this fragment and the cache view
 * model to the activity, which is how the lists see the changes. Loaded events are saved through
 * dbHelper, and a deleted one is removed from it.
 */
package com.garlero.riseliving.ui.common.events.detail.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.garlero.riseliving.R
import com.garlero.riseliving.setVisible
import com.garlero.riseliving.ui.base.BaseFragment
import com.garlero.riseliving.ui.common.events.detail.model.EventDetailResponse
import com.garlero.riseliving.ui.common.events.detail.viewModel.EventDetailViewModel
import com.garlero.riseliving.ui.common.events.list.model.EventItem
import com.garlero.riseliving.ui.common.events.list.viewModel.EventCacheViewModel
import com.garlero.riseliving.ui.resident.events.addEvent.NewEventActivity
import com.garlero.riseliving.utils.TimeUtil

/**
 * Shows the event named by "CONTENT_ID" (the occurrence starting at "SELECTED_DATE" when given).
 * Its creator can edit it (NewEventActivity with "isEdit" and "service_id") or delete it; either
 * change is posted to EventCacheViewModel so the lists update their row.
 */
class EventDetailsFragment : BaseFragment() {

    private val eventDetailViewModel: EventDetailViewModel by viewModels()
    private val eventCacheViewModel: EventCacheViewModel by activityViewModels()

    private var eventId = ""
    private var selectedDate: String? = null
    private var eventItem: EventItem? = null

    /**
     * Registered as a property initializer, before the fragment is created, as
     * registerForActivityResult requires. Only RESULT_OK reloads, and it passes isUpdated true so
     * the edited event reaches the lists.
     */
    private val editEventLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) loadEvent(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_event_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eventId = arguments?.getString("CONTENT_ID") ?: ""
        selectedDate = arguments?.getString("SELECTED_DATE")
        // Announces the open event to the activity-scoped cache view model; the ?. skips this when
        // mutableEventClick is null.
        eventCacheViewModel.mutableEventClick?.postValue(eventId)
        view.findViewById<View>(R.id.ivBack).setOnClickListener { activity?.onBackPressed() }
        view.findViewById<View>(R.id.tvEventEdit).setOnClickListener {
            val intent = Intent(requireContext(), NewEventActivity::class.java)
            intent.putExtra("isEdit", true)
            intent.putExtra("service_id", eventId)
            editEventLauncher.launch(intent)
        }
        view.findViewById<View>(R.id.tvEventDelete).setOnClickListener { confirmDelete() }
        loadEvent(false)
    }

    /** Loads the event; after an edit the new version is handed to the lists too. */
    private fun loadEvent(isUpdated: Boolean) {
        // With no CONTENT_ID argument eventId is empty, nothing is requested and the screen stays
        // blank.
        if (eventId.isEmpty()) return
        showProgress()
        // Observed with viewLifecycleOwner, so the observer is removed together with the view.
        eventDetailViewModel.getEventDetail(eventId, selectedDate).observe(viewLifecycleOwner, Observer { response ->
            hideProgress()
            val event = response.eventData
            // Success needs both an empty error and event data; anything else shows the error,
            // which may itself be null.
            if (response.errorMessage.isNullOrEmpty() && event != null) {
                eventItem = event
                dbHelper.saveObjectToDB(event)
                showEvent(event)
                // Only a reload after an edit posts the event, so the first load triggers no list
                // update.
                if (isUpdated) eventCacheViewModel.mutableEventChanged.postValue(event)
            } else {
                displayError(response.errorMessage)
            }
        })
    }

    private fun showEvent(event: EventItem) {
        // view is null once the view is destroyed, and then nothing is drawn.
        val root = view ?: return
        root.findViewById<TextView>(R.id.tvEventDetailTitle).text = event.title
        // Takes the first non-empty of SELECTED_DATE and recurringEventStartTime, else timefrom.
        // For example, a recurring event opened without SELECTED_DATE but with
        // recurringEventStartTime set shows that occurrence's start; timefrom is used even when
        // empty.
        val start = selectedDate?.takeIf { it.isNotEmpty() } ?: event.recurringEventStartTime?.takeIf { it.isNotEmpty() }
            ?: event.timefrom
        // A null allDayEvent counts as not all-day, so the time is shown.
        val pattern = if (event.allDayEvent == true) "EEE MMM d, yyyy" else "EEE MMM d, yyyy hh:mm a"
        root.findViewById<TextView>(R.id.tvEventDetailDate).text = TimeUtil.getDateByFormat(pattern, start, context)
        root.findViewById<TextView>(R.id.tvEventDetailLocation).text = event.location
        root.findViewById<TextView>(R.id.tvEventDetailDescription).text = event.description
        // An event with no usersId is owned by nobody: an empty id never matches an empty userId,
        // so edit and delete stay hidden.
        val isOwner = !event.usersId.isNullOrEmpty() && event.usersId == dataManager.userId
        root.findViewById<View>(R.id.tvEventEdit).setVisible(isOwner)
        root.findViewById<View>(R.id.tvEventDelete).setVisible(isOwner)
    }

    private fun confirmDelete() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.common_alert)
            .setMessage(R.string.event_delete_confirm)
            .setNegativeButton(R.string.common_cancel, null)
            .setPositiveButton(R.string.common_ok) { _, _ -> deleteEvent() }
            .show()
    }

    private fun deleteEvent() {
        showProgress()
        eventDetailViewModel.deleteEvent(eventId).observe(viewLifecycleOwner, Observer { response: EventDetailResponse ->
            hideProgress()
            if (response.errorMessage.isNullOrEmpty()) {
                // Prefers the server's copy, then the last loaded event, then a bare EventItem
                // holding only the id, so the lists always get an item to mark deleted.
                val deleted = response.eventData ?: eventItem ?: EventItem().apply { id = eventId }
                deleted.isDeleted = true
                // The stored copy is removed by eventId, whichever item was chosen above.
                dbHelper.removeObjectById(eventId, EventItem())
                eventCacheViewModel.mutableEventChanged.postValue(deleted)
                // The screen closes only after a successful delete; on failure it stays open and
                // shows the error.
                activity?.onBackPressed()
            } else {
                displayError(response.errorMessage)
            }
        })
    }

    companion object {
        fun newInstance(bundle: Bundle): Fragment {
            val fragment = EventDetailsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
