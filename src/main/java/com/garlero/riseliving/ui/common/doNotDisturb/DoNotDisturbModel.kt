package com.garlero.riseliving.ui.common.doNotDisturb

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * A do-not-disturb choice. As a row of the choice list, date is a duration from the epoch; saved in
 * Realm, one per user (userId), date is the moment do-not-disturb ends. Type 0 is a duration, type 1
 * a daily window from fromTime to toTime. selected only marks the row on screen.
 */
open class DoNotDisturbModel(
    var name: String = "",
    var date: Date = Date(0),
    var type: Int = 0,
    var fromTime: String = "",
    var toTime: String = "",
    @Ignore var selected: Boolean = false,
    @PrimaryKey var userId: String = ""
) : RealmObject()
