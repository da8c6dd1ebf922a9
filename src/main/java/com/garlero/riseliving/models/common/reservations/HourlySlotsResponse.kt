package com.garlero.riseliving.models.common.reservations

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The hour slots of an hourly amenity, in time order, with a header row opening each day. */
class HourlySlotsResponse {
    @SerializedName("is_multi_day_booking")
    @Expose
    var isMultiDayBooking: Boolean = false

    @SerializedName("data")
    @Expose
    var slotList: ArrayList<SlotDetail>? = null
}
