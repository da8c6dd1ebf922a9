package com.garlero.riseliving.models.common.workorders

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * One labor entry of a work order. Hours are decimal (2.5 = 2 h 30 min); the costs are computed by
 * the server from the labor rate, the hours and the tax and markup percentages.
 */
open class Labor : RealmObject() {
    @PrimaryKey
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("created")
    @Expose
    var created: String? = null

    @SerializedName("added_by_user")
    @Expose
    var addedByUser: LaborUser? = null

    @SerializedName("is_billable")
    @Expose
    var isBillable: Boolean = false

    @SerializedName("hours")
    @Expose
    var hours: Float? = null

    @SerializedName("rate")
    @Expose
    var rate: Float? = null

    @SerializedName("total_cost")
    @Expose
    var totalCost: Float? = null

    @SerializedName("is_basic_tax_applicable")
    @Expose
    var isBasicTaxApplicable: Boolean? = null

    @SerializedName("basic_tax_percentage")
    @Expose
    var basicTaxPercentage: Float? = null

    @SerializedName("is_markup_tax_applicable")
    @Expose
    var isMarkupTaxApplicable: Boolean? = null

    @SerializedName("markup_tax_percentage")
    @Expose
    var markupTaxPercentage: Float? = null

    @SerializedName("labor_rate_id")
    @Expose
    var laborRateId: String? = null

    @SerializedName("labor_rate")
    @Expose
    var laborRate: LaborRate? = null

    @SerializedName("notes")
    @Expose
    var notes: String? = null
}

open class LaborUser : RealmObject() {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("user_display_name")
    @Expose
    var userDisplayName: String? = null
}

/** The rate a labor entry was saved with: its name in [labor]. */
open class LaborRate : RealmObject() {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("labor")
    @Expose
    var labor: String? = null
}
