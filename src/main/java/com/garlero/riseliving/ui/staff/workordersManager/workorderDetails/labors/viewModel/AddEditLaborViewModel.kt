/*
 * Holds the state of the labor add/edit screen: it fills the hour and minute picker lists, turns
 * the selected strings into decimal hours, checks the input and starts repository calls. Each call
 * runs in viewModelScope and sets Loading on its private MutableLiveData, then sets the
 * repository's Result. The screen observes both through the read-only LiveData views.
 */
package com.garlero.riseliving.ui.staff.workordersManager.workorderDetails.labors.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlero.riseliving.R
import com.garlero.riseliving.models.common.Result
import com.garlero.riseliving.models.common.workorders.AddEditLaborResponse
import com.garlero.riseliving.models.common.workorders.AddLaborRequest
import com.garlero.riseliving.models.common.workorders.LaborListResponse
import com.garlero.riseliving.ui.staff.workordersManager.workorderDetails.labors.repository.IAddEditLaborRepository
import kotlinx.coroutines.launch
import java.util.ArrayList

class AddEditLaborViewModel(
    private var context: Application,
    private val repo: IAddEditLaborRepository
) : AndroidViewModel(context) {

    private var mutableLaborList: MutableLiveData<Result<LaborListResponse>> = MutableLiveData()
    val laborListEvent: LiveData<Result<LaborListResponse>>
        get() = mutableLaborList

    private var mutableAddEditLabor: MutableLiveData<Result<AddEditLaborResponse>> = MutableLiveData()
    val addEditLaborEvent: LiveData<Result<AddEditLaborResponse>>
        get() = mutableAddEditLabor

    /**
     * The selected picker values are held as text. An empty string counts as zero in timeInHours
     * and as missing in validate.
     */
    var laborSelectedHour: String = ""
    var laborSelectedMinute: String = ""

    val laborHoursList = ArrayList<String>()
    val laborMinsList = ArrayList<String>()

    /**
     * Index 0 of each list is a prompt string, followed by numbers as text, so laborHoursList ends
     * with 202 entries ("0" to "200") and laborMinsList with 61 ("0" to "59").
     */
    init {
        laborHoursList.add(context.resources.getString(R.string.select_hour))
        laborMinsList.add(context.resources.getString(R.string.select_minute))

        for (i in 0..200) {
            laborHoursList.add("$i")
        }

        for (i in 0..59) {
            laborMinsList.add("$i")
        }
    }

    /**
     * Calculating hours in float...
     */
    val timeInHours: Float get() {
        // Minutes become a fraction of an hour: hour "2" and minute "45" give 2 + 45/60 = 2.75.
        return getHoursInFloat().plus(getMinutesInFloat() / 60)
    }

    private fun getHoursInFloat(): Float {
        return if (laborSelectedHour.isNotEmpty()) laborSelectedHour.toFloat() else 0f
    }

    private fun getMinutesInFloat(): Float {
        return if (laborSelectedMinute.isNotEmpty()) laborSelectedMinute.toFloat() else 0f
    }

    fun validate(laborRateId: String): Boolean {
        // Returns true when the input cannot be sent: either field is empty, both are exactly "0",
        // or the labor rate id is empty. A value of "00" would not match the zero check.
        return laborSelectedHour.isEmpty() || laborSelectedMinute.isEmpty() || (laborSelectedHour == "0" && laborSelectedMinute == "0") || (laborRateId.isEmpty())
    }

    fun getLaborList() {
        viewModelScope.launch {
            try {
                // Loading reaches observers before the suspending repository call returns its
                // Result.
                mutableLaborList.value = Result.Loading
                mutableLaborList.value = repo.getLaborList()
            }
            catch (e: java.lang.Exception) {
                mutableLaborList.value = Result.Failure(e)
            }
        }
    }

    fun addEditWorkOrder(addEditLaborRequest: AddLaborRequest, workOrderId: String?, workOrderLaborId: String?, isEdit: Boolean?) {
        viewModelScope.launch {
            try {
                mutableAddEditLabor.value = Result.Loading
                mutableAddEditLabor.value = repo.addEditLabor(addEditLaborRequest, workOrderId, workOrderLaborId, isEdit)
            }
            catch (e: java.lang.Exception) {
                mutableAddEditLabor.value = Result.Failure(e)
            }
        }
    }
}
