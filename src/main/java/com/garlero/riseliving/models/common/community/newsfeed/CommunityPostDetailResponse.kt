package com.garlero.riseliving.models.common.community.newsfeed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One community post with all its details. */
class CommunityPostDetailResponse {
    @SerializedName("data")
    @Expose
    var data: NewsFeedItem? = null
}
