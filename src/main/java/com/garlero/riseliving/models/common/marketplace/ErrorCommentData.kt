package com.garlero.riseliving.models.common.marketplace

/**
 * The failure of posting a marketplace comment: the error text and the client id of the comment
 * that failed, so its pending row can be marked.
 */
class ErrorCommentData : Exception() {
    var errorMessage: String? = null
    var commentPostUniqueId: String? = null

    override val message: String?
        get() = errorMessage
}
