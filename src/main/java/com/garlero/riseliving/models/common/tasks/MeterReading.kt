/*
 * Gson fills these two text fields from each entry of a task's meter_readings; Realm keeps no key
 * for them.
 */
package com.garlero.riseliving.models.common.tasks

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class MeterReading : RealmObject() {
    @SerializedName("reading")
    @Expose
    var reading: String? = null

    @SerializedName("value")
    @Expose
    var value: String? = null
}
