/*
 * Holds work-order state for any observers that share this ViewModel. Its LiveData fields carry an
 * update flag, the updated item, a comment-reset event and a new amount due, while the current
 * item and the labor data are plain fields.
 */
package com.garlero.riseliving.ui.common.sharedWorkOrder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garlero.riseliving.models.common.workorders.Labor
import com.garlero.riseliving.models.common.workorders.workOrderDetail.WorkOrderItemData

class SharedWorkOrderViewModel : ViewModel() {
    val workOrderItemUpdate = MutableLiveData<Boolean>()
    val workOrderUpdated = MutableLiveData<WorkOrderItemData>()
    /**
     * Kept private and nullable; getWorkOrderItemData returns null until setWorkOrderItemData is
     * first called.
     */
    private var workOrderItemData: WorkOrderItemData? = null
    val resetCommentFragmentEvent = MutableLiveData<Boolean>()
    val updatedAmountDue = MutableLiveData<Float>()
    var laborData : Labor? = null

    fun setWorkOrderItemData(item: WorkOrderItemData) {
        workOrderItemData = item
    }

    fun getWorkOrderItemData(): WorkOrderItemData? {
        return workOrderItemData
    }

    companion object {
        const val TYPE_ACTION_WORKORDER = "type_action_workorder"
        const val START_WORKORDER = 1
        const val CLOSE_WORKORDER = 2
        const val REOPEN_WORKORDER = 3
    }
}
