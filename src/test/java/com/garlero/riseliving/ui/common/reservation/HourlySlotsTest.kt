/*
 * Checks slot selection on the hourly amenity screen, opened through a push in a StaffApp signed
 * in as a resident. open waits until the slot list has nine rows, so taps by adapter position
 * match the layout in the class comment. tap clicks a row and drains the looper. A first tap picks
 * a start and a later tap an end, and the label then runs from the first slot's start to the later
 * slot's end.
 */
package com.garlero.riseliving.ui.common.reservation

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlero.riseliving.R
import com.garlero.riseliving.backend.HourlyAmenityEndpoints
import com.garlero.riseliving.backend.StartEndpoints
import com.garlero.riseliving.ui.common.reservation.newHourlyAmenity.view.HourlyAmenityFragment
import com.garlero.riseliving.ui.staff.StaffApp
import com.garlero.riseliving.ui.staff.idle
import com.garlero.riseliving.ui.staff.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The hour slots of an amenity (09:00-13:00 on two days; 10:00-11:00 of the first day reserved), opened
 * from a push in the resident host. Rows 0-3 are the first day's slots, row 4 the second day's header, rows 5-8 its slots.
 */
@RunWith(RobolectricTestRunner::class)
class HourlySlotsTest {

    private val app = StaffApp(userId = StartEndpoints.RESIDENT_ID)

    @After
    fun tearDown() = app.shutdown()

    private fun open(amenityId: String): HourlyAmenityFragment {
        val screen = app.openFromPush("hourly_amenity", Bundle().apply { putString("amenity_id", amenityId) })
            as HourlyAmenityFragment
        // Nine rows: four slots, one header, then four more slots.
        waitFor { slots(screen).adapter?.itemCount == 9 }
        return screen
    }

    private fun slots(screen: HourlyAmenityFragment) = screen.requireView().findViewById<RecyclerView>(R.id.rvSlots)

    private fun tap(screen: HourlyAmenityFragment, position: Int) {
        slots(screen).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun range(screen: HourlyAmenityFragment) =
        screen.requireView().findViewById<TextView>(R.id.tvSelectedRange).text.toString()

    @Test
    fun `choosing a start and a later end shows the range`() {
        val screen = open(HourlyAmenityEndpoints.AMENITY_ID)
        tap(screen, 2)
        // Position 2 is the 11:00 slot, so one tap shows a one-hour range. Tapping position 3
        // extends the range to 13:00.
        assertEquals("2024-06-03 11:00 – 2024-06-03 12:00", range(screen))
        tap(screen, 3)
        assertEquals("2024-06-03 11:00 – 2024-06-03 13:00", range(screen))
    }

    @Test
    fun `a range across a reserved slot is refused and cleared`() {
        val screen = open(HourlyAmenityEndpoints.AMENITY_ID)
        // Rows 0 to 2 run from 09:00 to 12:00 and include the reserved 10:00 slot, so a toast is
        // shown and the range is cleared.
        tap(screen, 0)
        tap(screen, 2)
        assertEquals(screen.getString(R.string.reservation_selected_range_not_available), ShadowToast.getTextOfLatestToast())
        assertEquals("", range(screen))
    }

    @Test
    fun `the next day's header shows its date, or Next day for a multi-day booking`() {
        val single = open(HourlyAmenityEndpoints.AMENITY_ID)
        fun header(screen: HourlyAmenityFragment) =
            slots(screen).findViewHolderForAdapterPosition(4)!!.itemView.findViewById<TextView>(R.id.tvDate).text.toString()
        assertEquals("Tuesday, June 4", header(single))
        // For the multi-day amenity, the same header row reads "Next day" instead of a date.
        val multiDay = open(HourlyAmenityEndpoints.MULTI_DAY_AMENITY_ID)
        assertEquals("Next day", header(multiDay))
    }
}
