/*
 * Holds the string constants for screen names, event names and parameter keys, and builds events
 * from them. Each log helper fills a Bundle under keys defined here, takes the property name and
 * the user's role from DataManager, and hands the event name and the Bundle to
 * sendFirebaseAnalyticsCustomEvent, which turns them into a single debug line. The constants are
 * instance members, so callers need an AnalyticsNames object to read them.
 */
package com.garlero.riseliving.network.constants

import android.content.Context
import android.os.Bundle
import com.garlero.riseliving.ui.util.data.DataManager
import timber.log.Timber

/**
 * The names of the analytics screens, events and event parameters, and the calls that log them.
 * No analytics service is linked into this build, so an event is written to the log (tag
 * "Analytics") with its parameters.
 */
class AnalyticsNames {

    // region screens
    val residentNewsDetails = "resident_news_details"
    val staffNewsDetails = "staff_news_details"
    val residentNewsFeedPost = "resident_newsfeed_post"
    val staffNewsFeedPost = "staff_newsfeed_post"
    val residentMarketplaceDetails = "resident_marketplace_details"
    val staffMarketplaceDetails = "staff_marketplace_details"
    val residentPollsDetails = "resident_polls_details"
    val staffPollsDetails = "staff_polls_details"
    val residentNewEventActivity = "resident_new_event"
    val residentTaskDetails = "resident_task_details"
    val staffTaskDetails = "staff_task_details"
    val staffAddLaborFragment = "staff_add_labor"
    val staffReservationFilter = "staff_reservation_filter"
    val staffNewsfeed = "staff_newsfeed"
    val staffManagementNews = "staff_management_news"
    val residentDoNotDisturb = "resident_do_not_disturb"
    // endregion

    // region events
    val communityFeedPostedEvent = "community_feed_posted"
    val communityFeedDetailViewedEvent = "community_feed_detail_viewed"
    val managementCTAButtonEvent = "management_cta_button"
    val quickActionButtonEvent = "quick_action_button"
    val nfcDoorAccessEvent = "nfc_door_access"
    val tabBarClickEvent = "tab_bar_click"
    // endregion

    // region parameters
    val property = "property"
    val residentType = "resident_type"
    val hasAttachment = "has_attachment"
    val serviceId = "service_id"
    val serviceName = "service_name"
    val ctaUrl = "cta_url"
    val screenName = "screen_name"
    val isManagementPost = "is_management_post"
    val isRisePost = "is_rise_post"
    val locationFrom = "location_from"
    val totalShortcutAvailable = "total_shortcut_available"
    val position = "position"
    val quickActionName = "quick_action_name"
    val isCustomQuickAction = "is_custom_quick_action"
    val isSuccess = "is_success"
    val order = "order"
    val title = "title"
    val userType = "user_type"
    // endregion

    fun sendFirebaseAnalyticsCustomEvent(eventName: String, params: Bundle) {
        // Sorting the keys keeps the output order stable whatever order the Bundle holds them in,
        // e.g. "is_success=true, property=…, user_type=resident". joinToString separates the pairs
        // with ", ".
        val values = params.keySet().sorted().joinToString { "$it=${params.get(it)}" }
        // The two %s placeholders take the event name and the joined pairs; Timber writes the line
        // only when a tree is planted.
        Timber.tag("Analytics").d("%s {%s}", eventName, values)
    }

    fun nfcDoorAccessEventLog(isSuccess: Boolean, dataManager: DataManager) {
        val params = Bundle()
        // this.isSuccess picks the key constant, because the parameter of the same name shadows
        // it.
        params.putBoolean(this.isSuccess, isSuccess)
        params.putString(property, dataManager.propertyName)
        // Any user who is not a resident is reported as staff.
        params.putString(userType, if (dataManager.isResident) "resident" else "staff")
        sendFirebaseAnalyticsCustomEvent(nfcDoorAccessEvent, params)
    }

    fun tabBarClickEventLog(context: Context, order: Int, title: String, dataManager: DataManager) {
        val params = Bundle()
        // this.order and this.title pick the key constants over the shadowing parameters; the tab
        // position is stored as an int.
        params.putInt(this.order, order)
        params.putString(this.title, title)
        params.putString(property, dataManager.propertyName)
        params.putString(userType, if (dataManager.isResident) "resident" else "staff")
        sendFirebaseAnalyticsCustomEvent(tabBarClickEvent, params)
    }
}
