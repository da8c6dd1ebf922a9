/*
 * Wraps the labor endpoints of ServerAPI in Result values for coroutine callers. Each method
 * switches to Dispatchers.IO, builds a call, runs it through processNetworkCall with the context
 * and casts the response to the expected model. Any exception, including a failed cast, becomes
 * Result.Failure, whose message falls back to the common_something_went_wrong string when the
 * caught exception has none.
 */
package com.garlero.riseliving.ui.staff.workordersManager.workorderDetails.labors.repository

import android.content.Context
import com.garlero.riseliving.R
import com.garlero.riseliving.models.common.Result
import com.garlero.riseliving.models.common.workorders.AddEditLaborResponse
import com.garlero.riseliving.models.common.workorders.AddLaborRequest
import com.garlero.riseliving.models.common.workorders.LaborListResponse
import com.garlero.riseliving.network.ServerAPI
import com.garlero.riseliving.ui.util.data.DBHelper
import com.garlero.riseliving.ui.util.data.DataManager
import com.garlero.riseliving.ui.util.processNetworkCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class AddEditLaborRepositoryImpl @Inject constructor(
    private val context: Context,
    private val serverAPI: ServerAPI,
    private val dbHelper: DBHelper,
    private val dataManager: DataManager
) : IAddEditLaborRepository {
    override suspend fun getLaborList(): Result<LaborListResponse> {
        return withContext(Dispatchers.IO) {
            try {
                val call = serverAPI.getLaborsList()
                val response = processNetworkCall(context, call)
                // If the response is of another type, the cast throws here, and the catch below
                // turns that into a Failure.
                Result.Success(response as LaborListResponse)
            } catch (e: Exception) {
                Result.Failure(Exception(e.message ?: context.resources.getString(R.string.common_something_went_wrong)))
            }
        }
    }

    override suspend fun addEditLabor(addEditLaborRequest: AddLaborRequest?, workOrderId: String?, workOrderLaborId: String?, isEdit: Boolean?): Result<AddEditLaborResponse> {
        return withContext(Dispatchers.IO) {
            try {
                // Add only when isEdit is explicitly false, otherwise edit
                val call = serverAPI.addLabor(workOrderId, addEditLaborRequest).takeIf { isEdit == false }
                    ?: serverAPI.editLabor(workOrderId, workOrderLaborId, addEditLaborRequest)
                val response = processNetworkCall(context, call)
                Result.Success(response as AddEditLaborResponse)
            } catch (e: Exception) {
                Result.Failure(Exception(e.message ?: context.resources.getString(R.string.common_something_went_wrong)))
            }
        }
    }
}
