/*
 * Gson maps the body into two nullable levels, so a caller reaches the category list through
 * marketPlaceData.results and must check each level for null.
 */
package com.garlero.riseliving.models.common.community.marketplace

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The marketplace categories of the property. */
class MarketPlaceCategoryResponse {
    @SerializedName("data")
    @Expose
    var marketPlaceData: MarketPlaceCategoryData? = null

    class MarketPlaceCategoryData {
        @SerializedName("results")
        @Expose
        var results: List<MarketPlaceCategoryResult>? = null
    }
}
