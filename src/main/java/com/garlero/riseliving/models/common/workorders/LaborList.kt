/*
 * Gson reads a property's labor rates into LaborList items, reached through
 * LaborListResponse.laborListResponseData.laborList with each level nullable. Markup and tax each
 * pair a nullable flag with a nullable percentage, so either half can be absent on its own.
 */
package com.garlero.riseliving.models.common.workorders

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One labor rate of the property: its name, hourly rate and optional tax and markup percentages. */
class LaborList {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("labor")
    @Expose
    var labor: String = ""

    @SerializedName("rate")
    @Expose
    var rate: Float? = null

    @SerializedName("is_markup_rate")
    @Expose
    var isMarkupRate: Boolean? = null

    @SerializedName("markup_rate")
    @Expose
    var markUpRate: Float? = null

    @SerializedName("is_taxable")
    @Expose
    var isTaxable: Boolean? = null

    @SerializedName("tax")
    @Expose
    var tax: Float? = null
}

/**
 * Wraps the rate list one level below data, under labor_list.
 */
class LaborListResponse {
    @SerializedName("data")
    @Expose
    var laborListResponseData: LaborListResponseData? = null

    class LaborListResponseData {
        @SerializedName("labor_list")
        @Expose
        var laborList: List<LaborList>? = null
    }
}
