package com.garlero.riseliving.ui.common.comments.listener

/**
 * Row actions of a comment that failed to post: send it again or drop it from the thread.
 */
interface CommentClickListener {
    fun onRetryClick(position: Int)
    fun onDeleteClick(position: Int)
}
