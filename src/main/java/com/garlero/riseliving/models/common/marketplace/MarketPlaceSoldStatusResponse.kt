package com.garlero.riseliving.models.common.marketplace

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer to a sold-status change, with the message to show. */
class MarketPlaceSoldStatusResponse {
    @SerializedName("message")
    @Expose
    var message: String? = null
}
