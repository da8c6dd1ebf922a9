package com.garlero.riseliving.ui.common.events.list.model

import com.garlero.riseliving.models.common.Image
import com.garlero.riseliving.models.common.newsfeed.Document
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

/**
 * An event as the server sends it and as it is cached (eventType is the list the cached copy
 * belongs to). rsvpMax comes as a JSON number, so it is read as a Double.
 */
open class EventItem : RealmObject(), Cloneable {
    @PrimaryKey
    var id: String? = null
    var eventType: Int = 0
    var title: String? = null
    var description: String? = null
    var location: String? = null
    var timefrom: String? = null
    var timeto: String? = null
    var allDayEvent: Boolean? = null
    var eventRepeats: String? = null
    var eventRepeatData: EventRepeatData? = null
    var isRecurringEvent: Boolean = false
    var recurringEventStartTime: String? = null
    var eventOccurrenceList: RealmList<EventOccurrence>? = null
    var isFeatured: Boolean = false
    var eventRsvp: Boolean? = null
    var isRsvpMailAllowed: Boolean? = null
    var trackRsvpCount: Boolean? = null
    var rsvpMax: Double? = null
    var isCommentAllowed: Boolean? = null
    var publicEvent: Boolean? = null
    var isUnitRestricted: Boolean? = null
    var allowedResidents: RealmList<String>? = null
    var images: RealmList<Image>? = null
    var documents: RealmList<Document>? = null
    var usersId: String? = null
    var isDeleted: Boolean? = null

    @Ignore
    @Transient
    var showLoading: Boolean = false

    public override fun clone(): EventItem {
        return super.clone() as EventItem
    }
}
