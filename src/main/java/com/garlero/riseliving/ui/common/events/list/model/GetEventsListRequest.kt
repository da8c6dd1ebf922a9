package com.garlero.riseliving.ui.common.events.list.model

/**
 * One page of the event list. Dates are server-format strings; with pastEvents the range is
 * empty and the server returns events that have ended.
 */
class GetEventsListRequest {
    var pageNumber: Int = 1
    var startDate: String = ""
    var endDate: String = ""
    var pastEvents: Boolean = false
    var myEvents: Boolean = false
    var selfAttendingEvents: Boolean = false
    var searchTitle: String? = null
}
