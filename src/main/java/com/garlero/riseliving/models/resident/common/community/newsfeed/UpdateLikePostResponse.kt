/*
 * Gson fills message from the "message" key of the like call's answer; it stays null when the key
 * is absent.
 */
package com.garlero.riseliving.models.resident.common.community.newsfeed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateLikePostResponse {
    @SerializedName("message")
    @Expose
    var message: String? = null
}
