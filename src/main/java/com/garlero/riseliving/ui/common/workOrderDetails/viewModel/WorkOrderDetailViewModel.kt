/*
 * Loads one work order's detail from the repository inside viewModelScope and exposes the outcome
 * as a Result stream. The stream emits Loading, then the repository's own Result, or a Failure
 * that wraps any exception thrown by the call.
 */
package com.garlero.riseliving.ui.common.workOrderDetails.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlero.riseliving.models.common.Result
import com.garlero.riseliving.models.common.workorders.workOrderDetail.WorkOrderDetailResponse
import com.garlero.riseliving.ui.staff.workordersManager.workorderDetails.IWorkorderManagerRepository
import kotlinx.coroutines.launch

class WorkOrderDetailViewModel(
    private val context: Application,
    private val repo: IWorkorderManagerRepository
) : AndroidViewModel(context) {

    private val mutableWorkOrderDetail = MutableLiveData<Result<WorkOrderDetailResponse>>()
    /**
     * A read-only view of the holder, so only this class can emit.
     */
    val workOrderDetailEvent: LiveData<Result<WorkOrderDetailResponse>>
        get() = mutableWorkOrderDetail

    fun getWorkOrderDetail(workOrderId: String) {
        viewModelScope.launch {
            try {
                mutableWorkOrderDetail.value = Result.Loading
                // The repository's Result is posted as it is, so it can be a Failure even when
                // nothing is thrown.
                mutableWorkOrderDetail.value = repo.getWorkOrderDetail(workOrderId)
            } catch (e: Exception) {
                mutableWorkOrderDetail.value = Result.Failure(e)
            }
        }
    }
}
