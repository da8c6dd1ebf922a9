package com.garlero.riseliving.models.resident.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the like call: the post, the user, and the like state the user asks for.
 */
class UpdateLikePostRequest {
    @SerializedName("newsId")
    @Expose
    var newsId: String? = null

    @SerializedName("usersId")
    @Expose
    var usersId: String? = null

    @SerializedName("likeStatus")
    @Expose
    var likeStatus: Boolean = false
}
