package com.garlero.riseliving.models.resident.events

import android.net.Uri
import com.garlero.riseliving.models.common.Image
import com.garlero.riseliving.models.common.newsfeed.Document
import com.garlero.riseliving.ui.common.events.list.model.EventRepeatData

/**
 * A new or edited event: addEventData goes as JSON; the images, the saved documents and the
 * picked document files (pdfUriList, Uri.EMPTY for a saved document) go as parts of their own.
 */
class AddEventRequest {
    val addEventData = AddEventData()
    val eventImageList = ArrayList<Image>()
    val eventDocumentList = ArrayList<Document>()
    var pdfUriList = ArrayList<Uri>()

    class AddEventData {
        var serviceId: String? = null
        var title: String? = null
        var description: String? = null
        var location: String? = null
        var timefrom: String? = null
        var timeto: String? = null
        var allDayEvent: Boolean = false
        var isCommentAllowed: Boolean = false
        var isRsvpMailAllowed: Boolean = false
        var isPublicEvent: Boolean = false
        var isUnitRestricted: Boolean = false
        var allowedResidents: ArrayList<String>? = null
        var isPushNotificationRequired: Boolean = false
        var eventRsvp: Boolean = false
        var trackRsvpCount: Boolean = false
        var rsvpMax: Int? = null
        var isFeatured: Boolean = false
        var usersId: String? = null
        var propertyId: String? = null
        var eventRepeats: String? = null
        var eventRepeatData = EventRepeatData()
    }
}
