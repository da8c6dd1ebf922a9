package com.garlero.riseliving.ui.common.events.list.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garlero.riseliving.R
import com.google.gson.JsonParser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The "errorMessage" (or "message") of an error answer's JSON body, or null. */
internal fun Response<*>.errorMessageText(): String? {
    return try {
        val body = errorBody()?.string() ?: return null
        val json = JsonParser.parseString(body).asJsonObject
        val message = json.get("errorMessage")?.takeIf { !it.isJsonNull } ?: json.get("message")?.takeIf { !it.isJsonNull }
        message?.asString?.takeIf { it.isNotEmpty() }
    } catch (e: Exception) {
        null
    }
}

/**
 * Enqueues the call. Its LiveData gets the body, or [failed] with the error answer's message, the
 * exception's or the generic error text. A cancelled call posts nothing.
 */
internal fun <T> Call<T>.enqueueTo(app: Application, failed: (String) -> T): LiveData<T> {
    val result = MutableLiveData<T>()
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (call.isCanceled) return
            result.postValue(response.body() ?: failed(response.errorMessageText() ?: app.getString(R.string.common_something_went_wrong)))
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            if (call.isCanceled) return
            result.postValue(failed(t.message ?: app.getString(R.string.common_something_went_wrong)))
        }
    })
    return result
}
