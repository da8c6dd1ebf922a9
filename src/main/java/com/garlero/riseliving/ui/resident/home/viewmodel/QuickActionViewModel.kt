/*
 * Fetches the property's quick actions on an IO coroutine and publishes them through quickActions.
 * Callers invoke getQuickActions and observe quickActions for the result.
 */
package com.garlero.riseliving.ui.resident.home.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlero.riseliving.models.resident.home.property.QuickActions
import com.garlero.riseliving.models.resident.home.property.QuickActionsResponse
import com.garlero.riseliving.network.ServerAPI
import com.garlero.riseliving.ui.util.data.DataManager
import com.garlero.riseliving.ui.util.processNetworkCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/** The property's home quick-action tiles. */
class QuickActionViewModel(
    private val context: Application,
    private val serverAPI: ServerAPI,
    private val dataManager: DataManager
) : AndroidViewModel(context) {

    val quickActions = MutableLiveData<ArrayList<QuickActions>>()

    fun getQuickActions() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The cast expects a QuickActionsResponse; any other result throws, and the catch
                // below handles it like a network failure.
                val response = processNetworkCall(context, serverAPI.getQuickActions(dataManager.propertyId)) as QuickActionsResponse
                // Uses postValue because this runs off the main thread. A null data list is
                // published as an empty list.
                quickActions.postValue(response.data ?: arrayListOf())
            } catch (e: Exception) {
                // A failure is only logged, and quickActions keeps its last value.
                Timber.d("getQuickActions failed: %s", e.message)
            }
        }
    }
}
