package com.garlero.riseliving.ui.common.comments.model

/**
 * One attachment of a comment row: a server image path (isRemoteUrl) or a local file path of a
 * comment that is still being posted.
 */
class CommentImage(
    val isRemoteUrl: Boolean,
    val imageUrl: String
)
