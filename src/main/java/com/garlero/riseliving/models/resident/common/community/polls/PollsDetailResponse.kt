package com.garlero.riseliving.models.resident.common.community.polls

import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A poll with its options and, once the user voted or the poll shows statistics, its results. */
class PollsDetailResponse {
    @SerializedName("data")
    @Expose
    var pollData: NewsFeedItem? = null
}
