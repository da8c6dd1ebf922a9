/*
 * Holds one marketplace category parsed from JSON and stored in Realm, keyed by its `_id`, with a
 * local selection flag.
 */
package com.garlero.riseliving.models.common.community.marketplace

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class MarketPlaceCategoryResult : RealmObject() {
    @SerializedName("name")
    @Expose
    var name = ""

    /**
     * Realm allows one object per id, so a second category with the same `_id` maps to the same
     * stored row.
     */
    @PrimaryKey
    @SerializedName("_id")
    @Expose
    var id = ""

    var isSelected = false
}
