/*
 * Checks the reservation search filter pushed onto the active staff menu stack. Its status
 * checkboxes start from a fixed pattern, and reset restores that pattern. Apply trims the typed
 * request ID and returns the ticked statuses as a fragment result under
 * SearchCriteriaFragment.SEARCH_CRITERIA, then pops the filter.
 */
package com.garlero.riseliving.ui.staff.reservations

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.garlero.riseliving.R
import com.garlero.riseliving.backend.TaskEndpoints
import com.garlero.riseliving.ui.resident.homeNavigation.HandleBackStack
import com.garlero.riseliving.ui.staff.StaffApp
import com.garlero.riseliving.ui.staff.idle
import com.garlero.riseliving.ui.staff.reservations.reservationList.SearchCriteriaReservationsFragment
import com.garlero.riseliving.ui.staff.searchFilter.SearchCriteriaFragment
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The reservation search filter, pushed on the staff host (its opener is the reservation list's). */
@RunWith(RobolectricTestRunner::class)
class SearchCriteriaReservationsTest {

    private val app = StaffApp()

    @After
    fun tearDown() = app.shutdown()

    @Test
    fun `the statuses start with their defaults, reset restores them and apply hands them back`() {
        // A task is opened first so the staff host and its active menu exist before the filter is
        // pushed with empty arguments.
        app.openTask(TaskEndpoints.MY_TASK_ID)
        HandleBackStack.addFragmentAndBackStack(HandleBackStack.activeMenu, SearchCriteriaReservationsFragment().apply { arguments = Bundle() })
        idle()
        val filter = app.awaitTop<SearchCriteriaReservationsFragment>()
        val list = filter.requireView().findViewById<RecyclerView>(R.id.rvCheckbox)
        fun ticks() = (0 until list.childCount).map { (list.getChildAt(it) as CheckBox).isChecked }
        // Default pattern for the five status rows: the first, second and fourth are ticked.
        assertEquals(listOf(true, true, false, true, false), ticks())
        assertEquals("Reservation request ID", filter.requireView().findViewById<TextInputLayout>(R.id.tiServiceId).hint.toString())
        (list.getChildAt(0) as CheckBox).performClick()
        // The click must reach the fragment's own checkBoxList model, which reset then rewrites.
        assertEquals(false, filter.checkBoxList[0].checked)
        filter.requireView().findViewById<View>(R.id.tvReset).performClick()
        idle()
        assertEquals(listOf(true, true, false, true, false), ticks())

        var criteria: Bundle? = null
        // Registered on the filter's parent manager with the host as lifecycle owner, so the
        // listener belongs to the host rather than to the filter that is about to be popped.
        filter.parentFragmentManager.setFragmentResultListener(SearchCriteriaFragment.SEARCH_CRITERIA, app.host) { _, result -> criteria = result }
        filter.requireView().findViewById<EditText>(R.id.etServiceId).setText(" R-12 ")
        filter.requireView().findViewById<View>(R.id.btnApply).performClick()
        idle()
        assertEquals("R-12", criteria!!.getString("service_id"))
        // Rows 0, 1 and 3 are ticked after reset, giving these three labels in row order; the
        // spaces around R-12 were trimmed.
        assertEquals(listOf("Pending", "Confirmed", "Requested for cancellation"), criteria!!.getStringArrayList("statuses"))
        assertFalse(app.top() is SearchCriteriaReservationsFragment)
    }
}
