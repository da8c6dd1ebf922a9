package com.garlero.riseliving.ui.common.events.detail.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garlero.riseliving.R
import com.garlero.riseliving.network.ServerAPI
import com.garlero.riseliving.ui.common.events.detail.model.EventDetailResponse
import com.garlero.riseliving.ui.common.events.list.viewModel.errorMessageText
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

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

    private fun enqueue(call: Call<EventDetailResponse>): LiveData<EventDetailResponse> {
        val result = MutableLiveData<EventDetailResponse>()
        call.enqueue(object : Callback<EventDetailResponse> {
            override fun onResponse(call: Call<EventDetailResponse>, response: Response<EventDetailResponse>) {
                result.postValue(response.body() ?: EventDetailResponse().apply {
                    errorMessage = response.errorMessageText() ?: app.getString(R.string.common_something_went_wrong)
                })
            }

            override fun onFailure(call: Call<EventDetailResponse>, t: Throwable) {
                result.postValue(EventDetailResponse().apply {
                    errorMessage = t.message ?: app.getString(R.string.common_something_went_wrong)
                })
            }
        })
        return result
    }
}
