/*
 * Implements the work-order repository by sending each request through the shared networkResult
 * helper. Every call therefore runs on the IO dispatcher and comes back as a Result: either
 * Success with the response body, or Failure with the server's message or the generic error text.
 */
package com.garlero.riseliving.ui.staff.workordersManager.workorderDetails

import android.content.Context
import com.garlero.riseliving.models.common.DeleteLaborResponse
import com.garlero.riseliving.models.common.Result
import com.garlero.riseliving.models.common.workorders.MaterialsListResponse
import com.garlero.riseliving.models.common.workorders.workOrderDetail.WorkOrderDetailResponse
import com.garlero.riseliving.network.ServerAPI
import com.garlero.riseliving.ui.util.networkResult
import retrofit2.Call
import javax.inject.Inject

/**
 * The context is only passed on to networkResult, which reads the fallback error text from it when
 * a call fails.
 */
class WorkorderManagerRepositoryImpl @Inject constructor(
    private val context: Context,
    private val serverAPI: ServerAPI
) : IWorkorderManagerRepository {

    override suspend fun getWorkOrderDetail(workOrderId: String): Result<WorkOrderDetailResponse> =
        request { serverAPI.getWorkOrderDetail(workOrderId) }

    override suspend fun getMaterial(propertyId: String, userTypeId: String): Result<MaterialsListResponse> =
        request { serverAPI.getMaterialsList(propertyId, userTypeId) }

    override suspend fun deleteLabor(workOrderId: String, workOrderLaborId: String): Result<DeleteLaborResponse> =
        request { serverAPI.deleteLabor(workOrderId, workOrderLaborId) }

    /**
     * The function is inline with a reified T so that the cast of the body in networkResult is
     * checked against the real type; a body of another type becomes a Failure. The call parameter
     * is crossinline because it is invoked inside withContext's lambda.
     */
    private suspend inline fun <reified T> request(crossinline call: () -> Call<T>): Result<T> =
        networkResult(context, call)
}
