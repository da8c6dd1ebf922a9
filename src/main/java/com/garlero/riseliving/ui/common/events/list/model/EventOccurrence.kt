package com.garlero.riseliving.ui.common.events.list.model

import io.realm.RealmObject

/** One dated occurrence of a recurring event. */
open class EventOccurrence : RealmObject() {
    var startTime: String? = null
    var endTime: String? = null
}
