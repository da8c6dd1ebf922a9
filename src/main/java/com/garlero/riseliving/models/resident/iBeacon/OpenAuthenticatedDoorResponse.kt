package com.garlero.riseliving.models.resident.iBeacon

import com.google.gson.annotations.SerializedName

/** The answer to a door-open request; errorMessage is set when the door did not open. */
class OpenAuthenticatedDoorResponse {
    @SerializedName("message")
    var message: String? = null

    @SerializedName("errorMessage")
    var errorMessage: String? = null
}
