package com.garlero.riseliving.models.resident.common.community.newsfeed

import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer to creating or editing a post: a message (e.g. that it awaits approval) and the post as stored. */
class AddEditNewsFeedResponse {
    @SerializedName("msg")
    @Expose
    var msg: String? = null

    @SerializedName("data")
    @Expose
    var newsFeedItem: NewsFeedItem? = null
}
