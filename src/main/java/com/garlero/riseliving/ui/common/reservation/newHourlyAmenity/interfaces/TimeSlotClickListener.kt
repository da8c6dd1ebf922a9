package com.garlero.riseliving.ui.common.reservation.newHourlyAmenity.interfaces

import com.garlero.riseliving.models.common.reservations.SlotDetail

interface TimeSlotClickListener {
    /** The chosen range: [to] is null while only the start is chosen; both are null when nothing is. */
    fun onTimeSlotClicked(from: SlotDetail?, to: SlotDetail?)
}
