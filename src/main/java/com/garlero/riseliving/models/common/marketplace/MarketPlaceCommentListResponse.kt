package com.garlero.riseliving.models.common.marketplace

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The conversations about a marketplace listing (the seller sees all, a buyer only their own). */
class MarketPlaceCommentListResponse {
    @SerializedName("data")
    @Expose
    var dataList: ArrayList<MarketPlaceCommentData>? = null
}
