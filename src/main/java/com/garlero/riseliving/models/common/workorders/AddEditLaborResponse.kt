package com.garlero.riseliving.models.common.workorders

import com.garlero.riseliving.models.common.workorders.workOrderDetail.WorkOrderItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer to adding or editing a labor entry: a message and the work order as it now stands. */
class AddEditLaborResponse {
    @SerializedName("msg")
    @Expose
    var msg: String? = null

    @SerializedName("data")
    @Expose
    var workOrderItemData: WorkOrderItemData? = null
}
