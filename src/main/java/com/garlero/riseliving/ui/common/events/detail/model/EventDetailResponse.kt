/*
 * Result of loading or deleting an event; the fragment treats any non-empty errorMessage as
 * failure.
 */
package com.garlero.riseliving.ui.common.events.detail.model

import com.garlero.riseliving.ui.common.events.list.model.EventItem

class EventDetailResponse {
    var errorMessage: String? = null
    var message: String? = null
    var isEventEdit: Boolean? = null
    var eventData: EventItem? = null
}
