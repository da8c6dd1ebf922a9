package com.garlero.riseliving.models.common.marketplace

import com.garlero.riseliving.models.common.Image
import com.garlero.riseliving.models.common.UsersId
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A conversation between a buyer (author) and the seller about a marketplace listing, with its
 * comments oldest first.
 */
class MarketPlaceCommentData {
    @SerializedName("_id")
    @Expose
    var id: String? = null

    @SerializedName("author")
    @Expose
    var author: UsersId? = null

    @SerializedName("group_comment_list")
    @Expose
    var groupCommentList: ArrayList<MarketPlaceGroupComment>? = null

    /** One comment of the conversation. commentPostUniqueId is set on the client to match a reply to the post that caused it. */
    class MarketPlaceGroupComment {
        @SerializedName("_id")
        @Expose
        var id: String? = null

        @SerializedName("comment")
        @Expose
        var comment: String? = null

        @SerializedName("created")
        @Expose
        var created: String? = null

        @SerializedName("user")
        @Expose
        var user: UsersId? = null

        @SerializedName("images")
        @Expose
        var imageList: List<Image>? = null

        var commentPostUniqueId: String? = null
    }
}
