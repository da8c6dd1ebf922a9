/*
 * Runs repository requests for a work order's materials and for deleting a labor entry inside
 * viewModelScope, and publishes each as a Result stream. Each stream first holds Loading, then the
 * repository's result, or Failure carrying the exception. Observers see only the read-only
 * LiveData views, each backed by a private mutable holder.
 */
package com.garlero.riseliving.ui.staff.workordersManager.workorderDetails

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garlero.riseliving.models.common.DeleteLaborResponse
import com.garlero.riseliving.models.common.Result
import com.garlero.riseliving.models.common.workorders.AssignmentGroupsResponse
import com.garlero.riseliving.models.common.workorders.MaterialsListResponse

import kotlinx.coroutines.launch

class WorkorderManagerViewModel (val context: Application, val repo: IWorkorderManagerRepository
) : AndroidViewModel(context) {
    private var materialMutableLiveData= MutableLiveData<Result<MaterialsListResponse>>()
    val materialLiveData: LiveData<Result<MaterialsListResponse>>
        get() = materialMutableLiveData

    /**
     * Loading is set before the suspending call so observers can show progress. viewModelScope
     * runs on the main dispatcher, which allows assigning value directly. Any exception thrown by
     * the repository replaces Loading with Failure.
     */
    fun getMaterial(propertyId: String, userTypeId: String) {
        viewModelScope.launch {
            try {
                materialMutableLiveData.value = Result.Loading
                materialMutableLiveData.value = repo.getMaterial(propertyId, userTypeId)
            } catch (e: Exception) {
                materialMutableLiveData.value = Result.Failure(e)
            }
        }
    }

    private var assignmentGroupsMutableLiveData= MutableLiveData<Result<AssignmentGroupsResponse>>()
    val assignmentGroupsLiveData: LiveData<Result<AssignmentGroupsResponse>>
        get() = assignmentGroupsMutableLiveData

    /**
     * This holds the last Result like any LiveData, so an observer that subscribes later receives
     * it again.
     */
    private var deleteLaborMutableLiveData = MutableLiveData<Result<DeleteLaborResponse>>()
    val deleteLaborEvent: LiveData<Result<DeleteLaborResponse>>
        get() = deleteLaborMutableLiveData

    /**
     * A second call while one is still running starts another coroutine. Whichever finishes last
     * sets the final value.
     */
    fun deleteLabor(workOrderId: String, workOrderLaborId: String) {
        viewModelScope.launch {
            try {
                deleteLaborMutableLiveData.value = Result.Loading
                deleteLaborMutableLiveData.value =
                    repo.deleteLabor(workOrderId, workOrderLaborId)
            } catch (e: Exception) {
                deleteLaborMutableLiveData.value = Result.Failure(e)
            }
        }
    }
}
