package com.garlero.riseliving.models.common.marketplace

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Marks a marketplace listing as sold or as available again. */
class MarketPlaceSoldStatusRequest {
    @SerializedName("news_id")
    @Expose
    var newsId: String = ""

    @SerializedName("is_sold")
    @Expose
    var sold: Boolean = false
}
