/*
 * Gson model of a labor deletion reply: msg defaults to empty, and the data block holding the
 * amount due is null when absent.
 */
package com.garlero.riseliving.models.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeleteLaborResponse {
    @SerializedName("msg")
    @Expose
    var msg: String = ""

    @SerializedName("data")
    @Expose
    var deleteLaborData: DeleteLaborData? = null

    class DeleteLaborData {
        @SerializedName("amount_due")
        @Expose
        var amountDue: Float? = null
    }
}
