/*
 * Gson request body for a labor entry, carrying cost, hours, rate, billing, basic and markup tax
 * fields, plus the user who logged it. Every field is nullable and unset by default. With Gson's
 * default settings, null fields are left out of the JSON, so only assigned values are sent.
 */
package com.garlero.riseliving.models.common.workorders

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddLaborRequest {
    /**
     * Serialized in camelCase, unlike the snake_case keys of the other fields.
     */
    @SerializedName("serviceId")
    @Expose
    var serviceId: String? = null

    @SerializedName("property_id")
    @Expose
    var propertyId: String? = null

    @SerializedName("labor_cost")
    @Expose
    var laborCost: Float? = null

    @SerializedName("hours")
    @Expose
    var hours: Float? = null

    @SerializedName("rate")
    @Expose
    var rate: Float? = null

    @SerializedName("total_cost")
    @Expose
    var totalCost: Float? = null

    @SerializedName("is_billable")
    @Expose
    var isBillable: Boolean? = null

    @SerializedName("is_basic_tax_applicable")
    @Expose
    var basicTaxApplicable: Boolean? = null

    @SerializedName("basic_tax_percentage")
    @Expose
    var basicTaxPercentage: Float? = null

    @SerializedName("basic_tax_amount")
    @Expose
    var basicTaxAmount: Float? = null

    @SerializedName("is_markup_tax_applicable")
    @Expose
    var markupTaxApplicable: Boolean? = null

    @SerializedName("markup_tax_percentage")
    @Expose
    var markupTaxPercentage: Float? = null

    @SerializedName("markup_tax_amount")
    @Expose
    var markupTaxAmount: Float? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("notes")
    @Expose
    var notes: String? = null

    @SerializedName("user_id")
    @Expose
    var userId: String? = null

    /**
     * The user type is sent as a number here, while NewsFeedListRequest sends user_type_id as a
     * String.
     */
    @SerializedName("user_type_id")
    @Expose
    var userTypeId: Int? = null

    @SerializedName("index")
    @Expose
    var index: Int? = null

    @SerializedName("labor_rate_id")
    @Expose
    var laborRateId: String? = null
}
