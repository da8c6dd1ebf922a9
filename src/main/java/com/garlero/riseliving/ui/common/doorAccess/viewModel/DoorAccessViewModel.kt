package com.garlero.riseliving.ui.common.doorAccess.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.garlero.riseliving.di.module.NetworkModule
import com.garlero.riseliving.models.resident.iBeacon.OpenAuthenticatedDoorResponse
import com.garlero.riseliving.ui.util.processNetworkCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Opens a door the user may access. Not in the Hilt map, so it builds its API from NetworkModule; the
 * (Application, SavedStateHandle) form makes SavedStateViewModelFactory pass the activity's own Application.
 */
class DoorAccessViewModel(application: Application, @Suppress("UNUSED_PARAMETER") handle: SavedStateHandle) :
    AndroidViewModel(application) {

    private val serverAPI = NetworkModule.providesServerAPI(
        NetworkModule.providesRetrofit(NetworkModule.providesOkHttpClient(application), NetworkModule.providesGson())
    )

    /** One answer per request; a failure answers with its message in errorMessage. */
    fun openDoorAccess(isViaNfc: Boolean, doorId: String?, accessId: String): LiveData<OpenAuthenticatedDoorResponse> {
        val result = MutableLiveData<OpenAuthenticatedDoorResponse>()
        viewModelScope.launch(Dispatchers.IO) {
            result.postValue(
                try {
                    processNetworkCall(getApplication(), serverAPI.openDoorAccess(accessId, doorId, isViaNfc)) as OpenAuthenticatedDoorResponse
                } catch (e: Exception) {
                    OpenAuthenticatedDoorResponse().apply { errorMessage = e.message }
                }
            )
        }
        return result
    }
}
