/*
 * Wraps one event-list answer: the events under eventData, or errorMessage when the call failed.
 */
package com.garlero.riseliving.ui.common.events.list.model

class EventsListResponse {
    var errorMessage: String? = null
    var eventData: EventListData? = null

    class EventListData {
        var eventList: ArrayList<EventItem>? = null
    }
}
