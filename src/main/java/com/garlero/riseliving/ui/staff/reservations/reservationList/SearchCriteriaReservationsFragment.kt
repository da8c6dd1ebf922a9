/*
 * Sets up the staff reservation search filter on top of SearchCriteriaFragment: five status
 * checkboxes with default selections, a request-id hint on the tiServiceId field, and an analytics
 * screen view on resume. initCheckboxes fills checkBoxList only when it is empty, then binds it to
 * rvCheckbox. resetCheckBoxList rebuilds the same defaults in place, so both default lists must
 * match.
 */
package com.garlero.riseliving.ui.staff.reservations.reservationList

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.garlero.riseliving.R
import com.garlero.riseliving.isNullOrEmpty
import com.garlero.riseliving.ui.staff.searchFilter.CheckBoxItem
import com.garlero.riseliving.ui.staff.searchFilter.SearchCheckboxAdapter
import com.garlero.riseliving.ui.staff.searchFilter.SearchCriteriaFragment
import com.garlero.riseliving.utils.WrapContentLinearLayoutManager
import com.garlero.riseliving.visible

class SearchCriteriaReservationsFragment: SearchCriteriaFragment() {

    override fun initCheckboxes() {
        // Filling only when empty keeps earlier choices when the view is recreated. Pending,
        // confirmed and requested-for-cancellation start checked; rejected and canceled start
        // unchecked.
        if (checkBoxList.isNullOrEmpty()) {
            checkBoxList.add(CheckBoxItem(resources.getString(R.string.common_pending), true))
            checkBoxList.add(CheckBoxItem(resources.getString(R.string.common_confirmed), true))
            checkBoxList.add(CheckBoxItem(resources.getString(R.string.common_rejected), false))
            checkBoxList.add(CheckBoxItem(resources.getString(R.string.reservation_requested_for_cancellation), true))
            checkBoxList.add(CheckBoxItem(resources.getString(R.string.common_canceled), false))
        }
        // The adapter gets checkBoxList itself, so in-place edits show once it is notified.
        adapter = SearchCheckboxAdapter(checkBoxList, context)
        val layoutManager = WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvCheckbox).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rvCheckbox).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rvCheckbox).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rvCheckbox).visible()
    }

    override fun onResume() {
        super.onResume()
        sendFirebaseAnalyticsScreenView(analyticsNames.staffReservationFilter)
    }

    override fun resetCheckBoxList() {
        // The list is cleared and refilled rather than replaced, because the adapter holds this
        // same list object.
        this.checkBoxList.clear()
        this.checkBoxList.add(CheckBoxItem(resources.getString(R.string.common_pending), true))
        this.checkBoxList.add(CheckBoxItem(resources.getString(R.string.common_confirmed), true))
        this.checkBoxList.add(CheckBoxItem(resources.getString(R.string.common_rejected), false))
        this.checkBoxList.add(CheckBoxItem(resources.getString(R.string.reservation_requested_for_cancellation), true))
        this.checkBoxList.add(CheckBoxItem(resources.getString(R.string.common_canceled), false))
        // If initCheckboxes has not run yet, adapter is null and only the list changes.
        this.adapter?.notifyDataSetChanged()
    }

    override fun initAdditionalFunc() {
        // If context is null, the hint is set to null.
        requireView().findViewById<TextInputLayout>(R.id.tiServiceId).hint = context?.resources?.getString(R.string.reservation_request_id)
    }

}
