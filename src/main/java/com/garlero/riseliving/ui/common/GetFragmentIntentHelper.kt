package com.garlero.riseliving.ui.common

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.garlero.riseliving.ui.common.community.marketplaces.MarketPlaceDetailFragment
import com.garlero.riseliving.ui.common.events.detail.view.EventDetailsFragment
import com.garlero.riseliving.ui.common.workOrderDetails.view.WorkOrderDetailFragment
import com.garlero.riseliving.ui.common.reservation.newHourlyAmenity.view.HourlyAmenityFragment
import com.garlero.riseliving.ui.staff.taskManager.tasksDetails.view.fragments.TaskDetailFragment

/** The screen a push notification names in "target_screen", built from the push's extras. */
object GetFragmentIntentHelper {
    fun getFragment(extras: Bundle?): Fragment? = when (extras?.getString("target_screen")) {
        "event_detail" -> EventDetailsFragment.newInstance(extras)
        "marketplace_detail" -> MarketPlaceDetailFragment.newInstance(extras)
        "work_order_detail" -> WorkOrderDetailFragment.newInstance(extras)
        "task_detail" -> TaskDetailFragment.newInstance(extras)
        "hourly_amenity" -> HourlyAmenityFragment.newInstance(extras)
        else -> null
    }
}
