package com.garlero.riseliving.models.resident.schindler

import com.google.gson.annotations.SerializedName

/** An elevator terminal looked up by id; errorMessage is set when it was not found. */
class TerminalDetailResponse {
    @SerializedName("data")
    var terminalData: TerminalData? = null

    @SerializedName("errorMessage")
    var errorMessage: String? = null

    class TerminalData {
        @SerializedName("id")
        var id: String? = null

        @SerializedName("name")
        var name: String? = null
    }
}
