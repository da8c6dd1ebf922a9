package com.garlero.riseliving.ui.common

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.garlero.riseliving.ui.common.community.marketplaces.MarketPlaceChatSellerFragment
import com.garlero.riseliving.ui.common.community.marketplaces.MarketPlaceDetailFragment
import com.garlero.riseliving.ui.common.community.newsfeed.NewsFeedDetailFragment
import com.garlero.riseliving.ui.common.community.polls.PollDetailFragment
import com.garlero.riseliving.ui.common.events.detail.view.EventDetailsFragment
import com.garlero.riseliving.ui.common.workOrderDetails.view.WorkOrderDetailFragment
import com.garlero.riseliving.ui.common.reservation.newHourlyAmenity.view.HourlyAmenityFragment
import com.garlero.riseliving.ui.staff.taskManager.tasksDetails.view.fragments.TaskDetailFragment

/**
 * The screen a push notification names in "target_screen", built from the push's extras (which hold
 * "is_open_from_push") and the toolbar keys the app gives the same screens when it opens them itself: each
 * shows its own back arrow, without the host's toolbar and bottom tabs.
 */
object GetFragmentIntentHelper {
    fun getFragment(extras: Bundle?): Fragment? {
        val bundle = Bundle(extras ?: return null).apply {
            putString("toolbarType", "toolbarWithBackIcon")
            putBoolean("isDefaultToolbarVisible", false)
            putBoolean("isVisibleBottomTabs", false)
        }
        return when (extras.getString("target_screen")) {
            "event_detail" -> EventDetailsFragment.newInstance(bundle)
            "marketplace_detail" -> MarketPlaceDetailFragment.newInstance(bundle)
            // A conversation ("service_id" of the listing, "commentId", "buyerName") loads its listing itself.
            "marketplace_chat" -> MarketPlaceChatSellerFragment.newInstance(bundle.apply { putBoolean("is_details_from_push", true) })
            "newsfeed_detail" -> NewsFeedDetailFragment.newInstance(bundle)
            "poll_detail" -> PollDetailFragment.newInstance(bundle)
            "work_order_detail" -> WorkOrderDetailFragment.newInstance(bundle)
            "task_detail" -> TaskDetailFragment.newInstance(bundle)
            "hourly_amenity" -> HourlyAmenityFragment.newInstance(bundle)
            else -> null
        }
    }
}
