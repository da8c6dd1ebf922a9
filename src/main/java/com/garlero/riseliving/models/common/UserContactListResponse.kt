package com.garlero.riseliving.models.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One page of the property's resident contacts. A page shorter than per_page is the last. */
class UserContactListResponse {
    @SerializedName("data")
    @Expose
    var data: ArrayList<UserContact>? = null
}
