package com.garlero.riseliving.models.common.workorders.workOrderDetail

import com.garlero.riseliving.models.common.workorders.Labor
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList

/**
 * A work order with its labor entries. Status 1 is open, 2 in progress (labors can be added and
 * deleted) and 3 closed; [amountDue] is the sum of the billable labor totals.
 */
class WorkOrderItemData {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("status")
    @Expose
    var status: Int = 0

    @SerializedName("property_id")
    @Expose
    var propertyId: String? = null

    @SerializedName("amount_due")
    @Expose
    var amountDue: Float? = null

    @SerializedName("labors")
    @Expose
    var labors: RealmList<Labor>? = null
}

class WorkOrderDetailResponse {
    @SerializedName("data")
    @Expose
    var workOrderItemData: WorkOrderItemData? = null
}
