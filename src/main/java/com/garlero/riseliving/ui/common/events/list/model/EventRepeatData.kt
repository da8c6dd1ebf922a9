package com.garlero.riseliving.ui.common.events.list.model

import com.garlero.riseliving.models.resident.events.Data
import io.realm.RealmObject

/**
 * How an event repeats: repeatType is "daily", "weekly" or "monthly", data carries the interval and
 * the weekdays (1 Monday .. 7 Sunday).
 */
open class EventRepeatData : RealmObject() {
    var data: Data? = null
    var isEventRepeatEnd: Boolean = false
    var eventRepeatEndDate: String? = null
    var repeatType: String? = null
}
