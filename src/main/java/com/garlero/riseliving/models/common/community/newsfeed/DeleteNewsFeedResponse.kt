package com.garlero.riseliving.models.common.community.newsfeed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer to deleting a post. */
class DeleteNewsFeedResponse {
    @SerializedName("msg")
    @Expose
    var msg: String? = null
}
