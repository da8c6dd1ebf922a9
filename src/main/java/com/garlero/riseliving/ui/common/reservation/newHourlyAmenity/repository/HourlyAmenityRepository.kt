package com.garlero.riseliving.ui.common.reservation.newHourlyAmenity.repository

import android.content.Context
import com.garlero.riseliving.R
import com.garlero.riseliving.models.common.Result
import com.garlero.riseliving.models.common.reservations.HourlySlotsResponse
import com.garlero.riseliving.network.ServerAPI
import com.garlero.riseliving.ui.util.processNetworkCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class HourlyAmenityRepository @Inject constructor(
    private val context: Context,
    private val serverAPI: ServerAPI
) {
    suspend fun getHourlySlots(amenityId: String): Result<HourlySlotsResponse> {
        return withContext(Dispatchers.IO) {
            try {
                val response = processNetworkCall(context, serverAPI.getHourlySlots(amenityId))
                Result.Success(response as HourlySlotsResponse)
            } catch (e: Exception) {
                Result.Failure(Exception(e.message ?: context.resources.getString(R.string.common_something_went_wrong)))
            }
        }
    }
}
