package com.garlero.riseliving.models.common.reservations

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One row of an hourly amenity's slot list: either a date header (the first slot of a day) or an
 * hour slot from [timeFrom] to [timeTo] ("yyyy-MM-dd HH:mm"), shown as [hourlySlotTime].
 */
class SlotDetail {
    @SerializedName("is_date_header")
    @Expose
    var isDateHeader: Boolean = false

    @SerializedName("hourly_slot_time")
    @Expose
    var hourlySlotTime: String? = null

    @SerializedName("is_reserved")
    @Expose
    var isReserved: Boolean? = null

    @SerializedName("time_from")
    @Expose
    var timeFrom: String? = null

    @SerializedName("time_to")
    @Expose
    var timeTo: String? = null
}
