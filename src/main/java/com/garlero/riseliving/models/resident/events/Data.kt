package com.garlero.riseliving.models.resident.events

import io.realm.RealmList
import io.realm.RealmObject

/** Interval of a repeating event; repeatingWeekDays run 1 (Monday) to 7 (Sunday). */
open class Data : RealmObject() {
    var repeatingDay: Int? = null
    var repeatingWeek: Int? = null
    var repeatingMonth: Int? = null
    var repeatingWeekDays: RealmList<Int>? = null
}
