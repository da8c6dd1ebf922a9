package com.garlero.riseliving.ui.common.events.list.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garlero.riseliving.network.ServerAPI
import com.garlero.riseliving.ui.common.events.list.model.EventItem
import com.garlero.riseliving.ui.common.events.list.model.EventsListResponse
import com.garlero.riseliving.ui.common.events.list.model.GetEventsListRequest
import com.garlero.riseliving.ui.util.data.DBHelper
import retrofit2.Call

/**
 * Event list pages from the server and the cached first page from the local store. The list's
 * in-flight request is kept under its event type, so cancelRequest(type) drops a response that
 * was asked for with filters no longer shown; a cancelled request posts nothing.
 */
class EventListViewModel(
    val app: Application,
    val serverAPI: ServerAPI,
    val dbHelper: DBHelper
) : AndroidViewModel(app) {

    private var eventType = "0"
    private val requests = HashMap<String, Call<EventsListResponse>>()

    fun getEventList(request: GetEventsListRequest): LiveData<EventsListResponse> {
        val call = serverAPI.getEventList(request)
        requests[eventType] = call
        return call.enqueueTo(app) { EventsListResponse().apply { errorMessage = it } }
    }

    /** The cached first page of this event type, as stored by the list. */
    fun getEventListCache(type: Int): LiveData<List<EventItem>> {
        eventType = type.toString()
        val result = MutableLiveData<List<EventItem>>()
        val realm = dbHelper.mRealm
        result.value = realm.copyFromRealm(realm.where(EventItem::class.java).equalTo("eventType", type).findAll())
        return result
    }

    fun cancelRequest(type: String) {
        requests.remove(type)?.cancel()
    }

    override fun onCleared() {
        requests.values.forEach { it.cancel() }
        requests.clear()
    }
}
