/*
 * Fetches one amenity's hour slots for HourlyAmenityViewModel by passing the ServerAPI call, with
 * the context, to networkResult and returning the Result it gives.
 */
package com.garlero.riseliving.ui.common.reservation.newHourlyAmenity.repository

import android.content.Context
import com.garlero.riseliving.models.common.Result
import com.garlero.riseliving.models.common.reservations.HourlySlotsResponse
import com.garlero.riseliving.network.ServerAPI
import com.garlero.riseliving.ui.util.networkResult
import javax.inject.Inject

class HourlyAmenityRepository @Inject constructor(
    private val context: Context,
    private val serverAPI: ServerAPI
) {
    /**
     * Suspends, so callers must run it inside a coroutine.
     */
    suspend fun getHourlySlots(amenityId: String): Result<HourlySlotsResponse> =
        networkResult(context) { serverAPI.getHourlySlots(amenityId) }
}
