package com.garlero.riseliving.ui.common.events.detail.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.garlero.riseliving.network.ServerAPI
import com.garlero.riseliving.ui.common.events.detail.model.EventDetailResponse
import com.garlero.riseliving.ui.common.events.list.viewModel.enqueueTo
import retrofit2.Call

/**
 * Loads one event (optionally one occurrence of it) and deletes it. Each call returns its own
 * LiveData; a failed call carries its message in errorMessage.
 */
class EventDetailViewModel(
    val app: Application,
    val serverAPI: ServerAPI
) : AndroidViewModel(app) {

    fun getEventDetail(eventId: String, selectedDate: String?): LiveData<EventDetailResponse> {
        return enqueue(serverAPI.getEventDetail(eventId, selectedDate))
    }

    fun deleteEvent(eventId: String): LiveData<EventDetailResponse> {
        return enqueue(serverAPI.deleteEvent(eventId))
    }

    private fun enqueue(call: Call<EventDetailResponse>): LiveData<EventDetailResponse> =
        call.enqueueTo(app) { EventDetailResponse().apply { errorMessage = it } }
}
