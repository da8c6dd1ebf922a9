package com.garlero.riseliving.models.common.community.newsfeed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One page of community posts (news feed or marketplace). A page holds at most the requested per_page rows. */
class CommunityPostListResponse {
    @SerializedName("data")
    @Expose
    var data: CommunityPostListData? = null

    class CommunityPostListData {
        @SerializedName("posts")
        @Expose
        var communityPostList: ArrayList<NewsFeedItem>? = null

        @SerializedName("total")
        @Expose
        var total: Int = 0
    }
}
