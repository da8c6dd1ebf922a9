package com.garlero.riseliving.models.common.marketplace

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The conversation as it stands after a comment was posted to it. */
class MarketPlacePostCommentResponse {
    @SerializedName("data")
    @Expose
    var commentData: MarketPlaceCommentData? = null
}
