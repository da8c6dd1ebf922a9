package com.garlero.riseliving.ui.common.comments.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A comment to post on a content item. Only commentPostData is sent as the "data" part; the
 * image paths go as file parts and commentPostUniqueId stays on the client to match the reply.
 */
class CommentPostRequest {
    var contentId: String? = null
    var serviceId: String? = null
    val commentPostData = CommentPostData()
    var commentPostUniqueId: String? = null
    var commentImagesList: ArrayList<String>? = null

    class CommentPostData {
        @SerializedName("comment_id")
        @Expose
        var commentId: String? = null

        @SerializedName("comment")
        @Expose
        var comment: String? = null
    }
}
