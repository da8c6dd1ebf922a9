package com.garlero.riseliving.ui.common.events.list.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garlero.riseliving.ui.common.events.list.model.EventItem

/**
 * Activity-scoped link between the event detail and the lists: the detail posts the event it
 * changed (isDeleted = true when it was deleted) to mutableEventChanged, the lists observe
 * eventChanged and update their row.
 */
class EventCacheViewModel : ViewModel() {
    val mutableEventClick: MutableLiveData<String>? = MutableLiveData()
    val mutableEventChanged = MutableLiveData<EventItem>()

    val eventChanged: LiveData<EventItem> get() = mutableEventChanged
}
