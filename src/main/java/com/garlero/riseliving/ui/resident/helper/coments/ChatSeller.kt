package com.garlero.riseliving.ui.resident.helper.coments

/**
 * One buyer conversation on a listing, as shown in the seller's thread list: the buyer, the
 * thread (comment) id, and a preview of the latest message with its time.
 */
class ChatSeller(
    var username: String,
    var avatar: String,
    var symbolsName: String?,
    var newsCommentId: String,
    var message: String?,
    var time: String?
)
