/*
 * Holds one marketplace comment, either loaded from the server or written locally. setNewComment
 * stamps a local comment with a random post id, the current time and the user's details, and marks
 * it PENDING. equals and hashCode identify a comment by its server commentId or by that local post
 * id.
 */
package com.garlero.riseliving.models.common.marketplace

import com.garlero.riseliving.ui.util.data.DataManager
import com.garlero.riseliving.utils.TimeUtil
import java.util.UUID

class MarketPlaceMessageData {

    var userId: String? = null
    var userType: String? = null
    var symbolsName: String? = null
    var profileImage: String? = null

    var commentId: String? = null

    var commentMessage: String? = null

    var commentImagesList: ArrayList<String>? = null

    var imagesFilePathsList: ArrayList<String>? = null

    var created: String? = null

    var viewType: Int = 0

    var username: String? = null

    var commentStatus: String = "SUCCESS"

    var commentPostUniqueId: String? = null

    /**
     * A null message or image list leaves the existing value untouched, while viewType 2 and
     * status PENDING are set on every call.
     */
    fun setNewComment(
        dataManager: DataManager,
        message: String?,
        imagesList: ArrayList<String>?
    ) {

        message?.let {
            commentMessage = it
        }

        imagesList?.let {
            imagesFilePathsList = ArrayList()
            imagesFilePathsList?.addAll(it)
        }

        commentPostUniqueId = UUID.randomUUID().toString()
        created = TimeUtil.msToServerFormat(System.currentTimeMillis())
        viewType = 2
        username = dataManager.getUserName()
        profileImage = dataManager.getAvatar()
        symbolsName = dataManager.getSymbolName()
        commentStatus = "PENDING"

    }

    /**
     * With neither id set the result is 3; with only commentId set it is 21 plus that id's hash,
     * and the starting 3 is dropped.
     */
    override fun hashCode(): Int {
        var result = 3
        commentId?.let {
            result = 21 + it.hashCode()
        }

        commentPostUniqueId?.let {
            result = 7 * result + it.hashCode()
        }
        return result
    }

    /**
     * With no id on this object, even the same instance compares unequal. Non-empty commentIds
     * that differ still fall through to the post-id check.
     */
    override fun equals(other: Any?): Boolean {
        var isSame = false
        if (other != null && other.javaClass == this.javaClass && (commentId != null || commentPostUniqueId != null)) {
            other as MarketPlaceMessageData
            isSame = if (!commentId.isNullOrEmpty() && !other.commentId.isNullOrEmpty() && commentId == other.commentId)
                true
            else !commentPostUniqueId.isNullOrEmpty() && !other.commentPostUniqueId.isNullOrEmpty() && commentPostUniqueId == other.commentPostUniqueId
        }
        return isSame
    }
}
