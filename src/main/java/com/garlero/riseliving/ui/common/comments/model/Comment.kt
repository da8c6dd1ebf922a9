package com.garlero.riseliving.ui.common.comments.model

/**
 * One comment of a content item (post, task ...), as the comments list of the server sends it.
 */
class Comment {
    var id: String? = null
    var commentMessage: String? = null
    var commentImagesList: ArrayList<CommentImageUrl>? = null
    var commentOwnerUser: CommentOwnerUser? = null
    var created: String? = null

    /** An attached image; url is the server path, relative to the base URL. */
    class CommentImageUrl {
        var url: String? = null
    }

    class CommentOwnerUser {
        var id: String? = null
        var firstname: String? = null
        var lastname: String? = null
        var profileImg: String? = null
        var symbolName: String? = null
    }
}

/** The answer to the comments list of a content item, oldest first. */
class CommentListResponse {
    var commentList: ArrayList<Comment>? = null
}

/** The answer to a posted comment: the comment as stored. */
class AddCommentResponse {
    var comment: Comment? = null
}
