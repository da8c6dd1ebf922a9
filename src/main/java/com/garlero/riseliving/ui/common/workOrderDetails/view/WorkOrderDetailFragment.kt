/*
 * Shows one work order. On view creation it reads the work order and property ids from its
 * arguments, adds a LaborsFragment child if one is not already there, and starts two loads: the
 * detail through WorkOrderDetailViewModel and the property's materials through
 * WorkorderManagerViewModel. Both results arrive as Result values observed on the view's
 * lifecycle. The detail goes through setWorkOrderData, which fills the title, status, amount due
 * and labor list and also hands the work order to the activity-scoped SharedWorkOrderViewModel.
 * That shared model is observed as well, so changes posted for the same id, or a new amount due,
 * redraw this screen.
 */
package com.garlero.riseliving.ui.common.workOrderDetails.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.garlero.riseliving.R
import com.garlero.riseliving.gone
import com.garlero.riseliving.models.common.Result
import com.garlero.riseliving.models.common.workorders.workOrderDetail.WorkOrderItemData
import com.garlero.riseliving.ui.base.BaseFragment
import com.garlero.riseliving.ui.common.sharedWorkOrder.SharedWorkOrderViewModel
import com.garlero.riseliving.ui.common.workOrderDetails.viewModel.WorkOrderDetailViewModel
import com.garlero.riseliving.ui.staff.workordersManager.workorderDetails.WorkorderManagerViewModel
import com.garlero.riseliving.ui.staff.workordersManager.workorderDetails.labors.LaborsFragment
import com.garlero.riseliving.ui.util.MathUtil
import com.garlero.riseliving.visible

/**
 * A work order: its title, status, amount due, the property's materials and its labor entries
 * (LaborsFragment). Labor changes come back through SharedWorkOrderViewModel.
 */
class WorkOrderDetailFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so its last Result outlives a rotation of the view but not the
     * fragment itself.
     */
    private val workOrderDetailViewModel: WorkOrderDetailViewModel by viewModels()
    private val workOrderManagerViewModel: WorkorderManagerViewModel by viewModels()
    /**
     * Scoped to the activity, so it is the same instance that any other fragment of this activity
     * gets through activityViewModels.
     */
    private val sharedWorkOrderViewModel: SharedWorkOrderViewModel by activityViewModels()

    /**
     * Stays empty until onViewCreated reads the arguments. An empty id is still sent to the load
     * and compared against shared updates.
     */
    private var workOrderId = ""
    private var propertyId = ""

    companion object {
        /** The bundle carries "service_id" (the work order id) and "property_id". */
        fun newInstance(bundle: Bundle): Fragment {
            val fragment = WorkOrderDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_work_order_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle leaves both ids empty, and so does a missing key, because getString
        // falls back to the empty default.
        arguments?.let {
            workOrderId = it.getString("service_id", "")
            propertyId = it.getString("property_id", "")
        }
        view.findViewById<View>(R.id.ivBack).setOnClickListener { activity?.onBackPressed() }
        // After a configuration change the child fragment manager restores the old LaborsFragment,
        // and replacing it would drop its state. commitNow makes the child findable at once, so
        // getLaborsFragment can see it in setWorkOrderData.
        if (getLaborsFragment() == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.flLabors, LaborsFragment.newInstance(workOrderId, 0, propertyId))
                .commitNow()
        }
        observeWorkOrderDetail()
        observeMaterials()
        // Added, edited or deleted labor entries come back from the labor screens.
        sharedWorkOrderViewModel.workOrderUpdated.observe(viewLifecycleOwner) {
            // Updates for other work orders are ignored. A match runs setWorkOrderData, which also
            // calls setWorkOrderItemData on the same shared model.
            if (it.id == workOrderId) setWorkOrderData(it)
        }
        sharedWorkOrderViewModel.updatedAmountDue.observe(viewLifecycleOwner) {
            setAmountDue(it)
        }
        // Both loads run on every onViewCreated, so a rotation or a return from the back stack
        // fetches again. A null userTypeId is sent as an empty string.
        workOrderDetailViewModel.getWorkOrderDetail(workOrderId)
        workOrderManagerViewModel.getMaterial(propertyId, dataManager.userTypeId.orEmpty())
    }

    private fun getLaborsFragment(): LaborsFragment? {
        // Null when the slot is empty or holds a fragment of another type.
        return childFragmentManager.findFragmentById(R.id.flLabors) as? LaborsFragment
    }

    private fun observeWorkOrderDetail() {
        // Looked up once, when the observer is attached. This works because the observer lives
        // only as long as this view.
        val progress = requireView().findViewById<View>(R.id.progress)
        workOrderDetailViewModel.workOrderDetailEvent.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> progress.visible()
                is Result.Success -> {
                    progress.gone()
                    // A success without workOrderItemData only hides the progress and leaves the
                    // fields as they were.
                    result.data.workOrderItemData?.let { setWorkOrderData(it) }
                }
                is Result.Failure -> {
                    progress.gone()
                    displayError(result.exception.message)
                }
            }
        }
    }

    private fun observeMaterials() {
        // Loading is not handled, so the text keeps its previous value until the next Success or
        // Failure. Each material becomes one line of name, a dollar sign and the price rounded to
        // two places. A null list gives empty text, and a null price shows as 0.
        workOrderManagerViewModel.materialLiveData.observe(viewLifecycleOwner) { result ->
            val tvMaterials = requireView().findViewById<TextView>(R.id.tvMaterials)
            when (result) {
                is Result.Success -> {
                    tvMaterials.text = result.data.materialList.orEmpty().joinToString("\n") {
                        "${it.name}: $" + MathUtil.roundAndShowDouble((it.price ?: 0f).toDouble(), 2)
                    }
                }
                is Result.Failure -> displayError(result.exception.message)
            }
        }
    }

    private fun setWorkOrderData(workOrder: WorkOrderItemData) {
        sharedWorkOrderViewModel.setWorkOrderItemData(workOrder)
        // The shared model is updated before the view check, so it gets the work order even when
        // the view is gone. Only the text writes below need the view.
        val root = view ?: return
        root.findViewById<TextView>(R.id.tvWorkOrderTitle).text = workOrder.title
        // Status 2 shows as in progress and 3 as closed. Any other value falls to open.
        root.findViewById<TextView>(R.id.tvWorkOrderStatus).text = resources.getString(
            when (workOrder.status) {
                2 -> R.string.common_in_progress
                3 -> R.string.common_closed
                else -> R.string.workorder_status_open
            }
        )
        setAmountDue(workOrder.amountDue)
        // Does nothing when the labor child is not attached.
        getLaborsFragment()?.updateList(workOrder.labors, workOrder.status)
    }

    private fun setAmountDue(amountDue: Float?) {
        // A null amount is shown as 0. The value is rounded to two places before it is put into
        // the format string.
        view?.findViewById<TextView>(R.id.tvAmountDue)?.text = resources.getString(
            R.string.workorder_amount_due,
            MathUtil.roundAndShowDouble((amountDue ?: 0f).toDouble(), 2)
        )
    }
}
