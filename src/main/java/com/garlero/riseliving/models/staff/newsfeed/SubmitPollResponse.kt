package com.garlero.riseliving.models.staff.newsfeed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer to a vote. */
class SubmitPollResponse {
    @SerializedName("msg")
    @Expose
    var msg: String? = null
}
