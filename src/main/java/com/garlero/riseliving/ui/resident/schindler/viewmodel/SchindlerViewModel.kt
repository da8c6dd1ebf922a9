/*
 * Loads a terminal's details from ServerAPI on a background coroutine and returns them as
 * LiveData, so a screen observes the answer instead of blocking on it.
 */
package com.garlero.riseliving.ui.resident.schindler.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlero.riseliving.models.resident.schindler.TerminalDetailResponse
import com.garlero.riseliving.network.ServerAPI
import com.garlero.riseliving.ui.util.processNetworkCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SchindlerViewModel(
    private val context: Application,
    private val serverAPI: ServerAPI
) : AndroidViewModel(context) {

    /** The elevator terminal with this id; a failure answers with its message in errorMessage. */
    fun getTerminalDetail(terminalId: String): LiveData<TerminalDetailResponse> {
        val result = MutableLiveData<TerminalDetailResponse>()
        // viewModelScope ends the request when the ViewModel is cleared; Dispatchers.IO keeps the
        // call off the main thread, which is why postValue is used.
        viewModelScope.launch(Dispatchers.IO) {
            result.postValue(
                try {
                    processNetworkCall(context, serverAPI.getTerminalDetail(terminalId)) as TerminalDetailResponse
                } catch (e: Exception) {
                    TerminalDetailResponse().apply { errorMessage = e.message }
                }
            )
        }
        // Each call makes its own LiveData and its own request; the LiveData stays empty until the
        // coroutine posts.
        return result
    }
}
