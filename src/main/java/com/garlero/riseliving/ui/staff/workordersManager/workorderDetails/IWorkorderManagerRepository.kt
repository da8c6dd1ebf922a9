/*
 * Declares the suspending server operations that the work-order details code depends on. Each one
 * answers with a Result rather than a raw response, so callers branch on Success or Failure.
 */
package com.garlero.riseliving.ui.staff.workordersManager.workorderDetails

import com.garlero.riseliving.models.common.DeleteLaborResponse
import com.garlero.riseliving.models.common.Result
import com.garlero.riseliving.models.common.workorders.MaterialsListResponse
import com.garlero.riseliving.models.common.workorders.workOrderDetail.WorkOrderDetailResponse

interface IWorkorderManagerRepository {
    suspend fun getWorkOrderDetail(workOrderId: String): Result<WorkOrderDetailResponse>

    suspend fun getMaterial(propertyId: String, userTypeId: String): Result<MaterialsListResponse>

    suspend fun deleteLabor(workOrderId: String, workOrderLaborId: String): Result<DeleteLaborResponse>
}
