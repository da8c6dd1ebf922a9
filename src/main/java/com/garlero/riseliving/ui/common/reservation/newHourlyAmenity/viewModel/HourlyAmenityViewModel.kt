/*
 * Loads an amenity's hour slots through HourlyAmenityRepository and publishes each step as a
 * Result in LiveData: first Loading, then the repository's own Result, or a Failure if the call
 * throws.
 */
package com.garlero.riseliving.ui.common.reservation.newHourlyAmenity.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlero.riseliving.models.common.Result
import com.garlero.riseliving.models.common.reservations.HourlySlotsResponse
import com.garlero.riseliving.ui.common.reservation.newHourlyAmenity.repository.HourlyAmenityRepository
import kotlinx.coroutines.launch

class HourlyAmenityViewModel(
    private val context: Application,
    private val repo: HourlyAmenityRepository
) : AndroidViewModel(context) {

    /**
     * Written only here; screens read it through hourlySlotsEvent.
     */
    private val mutableHourlySlots = MutableLiveData<Result<HourlySlotsResponse>>()
    val hourlySlotsEvent: LiveData<Result<HourlySlotsResponse>>
        get() = mutableHourlySlots

    fun getHourlySlots(amenityId: String) {
        // The coroutine is tied to this view model and runs on the main thread, so value is set
        // directly; if calls overlap, each one writes, and the last to finish wins.
        viewModelScope.launch {
            try {
                mutableHourlySlots.value = Result.Loading
                mutableHourlySlots.value = repo.getHourlySlots(amenityId)
            } catch (e: Exception) {
                mutableHourlySlots.value = Result.Failure(e)
            }
        }
    }
}
