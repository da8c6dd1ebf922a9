/*
 * Lists the labor entries of one work order, and lets staff open an add or edit screen for a labor
 * or delete one through the server. The fragment owns one RealmList that the adapter reads
 * directly. updateList refills it from outside and refreshes the add button and empty-state text.
 * Edit passes the chosen labor through the activity-scoped shared view model before opening the
 * edit screen. Delete records the row index and calls the fragment-scoped view model, whose event
 * removes that row, publishes the new amount due and flags the work order as updated.
 */
package com.garlero.riseliving.ui.staff.workordersManager.workorderDetails.labors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlero.riseliving.R
import com.garlero.riseliving.databinding.FragmentLaborBinding
import com.garlero.riseliving.models.common.Result
import com.garlero.riseliving.models.common.workorders.Labor
import com.garlero.riseliving.setVisible
import com.garlero.riseliving.ui.base.BaseFragment
import com.garlero.riseliving.ui.common.sharedWorkOrder.SharedWorkOrderViewModel
import com.garlero.riseliving.ui.resident.homeNavigation.HandleBackStack
import com.garlero.riseliving.ui.staff.workordersManager.workorderDetails.WorkorderManagerViewModel
import com.garlero.riseliving.ui.staff.workordersManager.workorderDetails.labors.view.AddEditLaborFragment
import com.garlero.riseliving.utils.WrapContentLinearLayoutManager
import com.garlero.riseliving.utils.views.SnackbarUtil
import io.realm.RealmList

class LaborsFragment : BaseFragment() {

    private var binding: FragmentLaborBinding? = null
    private val sharedWorkOrderViewModel: SharedWorkOrderViewModel by activityViewModels()
    private var adapter : LaborsAdapter? = null
    /**
     * The adapter holds this same instance, so the list is only changed in place with clear,
     * addAll and removeAt; assigning a new list would leave the adapter showing the old one.
     */
    private val labors = RealmList<Labor>()
    private var workOrderStatus = 0
    /**
     * Set by deleteItemFromServer and read when the delete succeeds, to know which row to remove.
     */
    private var position = 0

    private val workOrderManagerViewModel: WorkorderManagerViewModel by viewModels()

    companion object {
        // These argument keys are the ones read back in initUi and openAddEditLaborFragment, so
        // they must match exactly.
        fun newInstance(
            serviceId : String,
            workOrderStatus: Int,
            propertyId: String) : LaborsFragment{
            val args = Bundle()
            args.putString("service_id", serviceId)
            args.putInt("workorderStatus", workOrderStatus)
            args.putString("property_id", propertyId)
            val fragment = LaborsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding =  DataBindingUtil.inflate(inflater, R.layout.fragment_labor, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        observeDeleteLaborResponse()
    }

    private fun initUi(){
        // Skips setup when the fragment is not attached, since later steps need its resources and
        // context.
        if (!isAdded) return
        arguments?.let {
            workOrderStatus = it.getInt("workorderStatus")
        }
        binding?.let {
            // The add button shows only for status 2; any other status hides it.
            binding?.btnAdd?.setVisible(workOrderStatus == 2)
            it.btnAdd.setOnClickListener {
                openAddEditLaborFragment(false)
            }
            binding?.tvInfo?.setVisible(labors.isEmpty())
            initAdapter()
        }
    }

    private fun openAddEditLaborFragment(isEdit:Boolean) {
        val bundle = Bundle().apply {
            // The service and property ids are copied from this fragment's own arguments, and the
            // remaining keys set up the toolbar and hide the bottom tabs for the pushed screen.
            putString("service_id", arguments?.getString("service_id"))
            putString("property_id", arguments?.getString("property_id"))
            putString("toolbarType", "toolbarWithBackIcon")
            putString("title", if (!isEdit) resources.getString(R.string.add_labor) else resources.getString(R.string.edit_labor))
            putBoolean("isEdit", isEdit)
            putBoolean("isDefaultToolbarVisible", true)
            putBoolean("isDisplayCloseText", true)
            putBoolean("isVisibleBottomTabs", false)
        }
        // Pushed onto the back stack of the currently active menu, so back returns here.
        HandleBackStack.addFragmentAndBackStack(HandleBackStack.activeMenu,
            AddEditLaborFragment.newInstance(bundle))
    }

    /**
     * May run before the view exists; binding is then null, so only the list changes and the
     * adapter is created but not attached until initUi calls initAdapter again.
     */
    fun updateList(laborList: RealmList<Labor>?, workOrderStatus: Int) {
        if (adapter == null) initAdapter()
        labors.clear()
        laborList?.let {
            // A null laborList leaves the list empty, which shows the empty-state text.
            labors.addAll(it)
        }
        this.workOrderStatus = workOrderStatus
        binding?.btnAdd?.setVisible(workOrderStatus == 2)
        binding?.tvInfo?.setVisible(labors.isEmpty())
        adapter?.notifyDataSetChanged()
    }

    fun initAdapter(){
        adapter= LaborsAdapter(context, labors, { view: View, index: Int ->
            onItemClicked(view, index)
        })
        val mLayoutManager = WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding?.rvData?.adapter = adapter
        binding?.rvData?.layoutManager = mLayoutManager
    }

    /**
     * Edit is always offered and delete only for status 2. The method always returns false.
     */
    private fun onItemClicked(view: View, position: Int): Boolean {
        context?.let {
            val popupMenu = PopupMenu(it, view)
            popupMenu.menu.add(1, R.id.edit, 1, resources.getString((R.string.common_edit)))
            if (workOrderStatus == 2) {
                popupMenu.menu.add(1, R.id.delete, 1, resources.getString(R.string.common_delete))
            }

            popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
                var isHandled = true
                when (menuItem.itemId) {
                    R.id.edit -> {
                        // Stored before opening the screen so the edit screen can read the chosen
                        // labor from the shared view model.
                        sharedWorkOrderViewModel.laborData = labors[position]
                        openAddEditLaborFragment(true)
                    }
                    R.id.delete -> {
                        deleteItemFromServer(position)
                    }
                    else -> {
                        isHandled = false
                    }
                }
                isHandled
            }

            popupMenu.show()
        }
        return false
    }

    private fun deleteItemFromServer(position: Int) {
        val size = labors.size
        // An index outside the list does nothing, and a labor without an id sends no request.
        if (position in 0 until size) {
            this.position = position
            labors.let {
                labors[position]?.id?.let {
                    workOrderManagerViewModel.deleteLabor(
                        arguments?.getString("service_id").orEmpty(),
                        it
                    )
                }
            }
        }
    }

    private fun observeDeleteLaborResponse() {
        // Observed with the view lifecycle, so the observer is removed when the view is destroyed
        // and added again in each onViewCreated. A Success the view model already holds then was
        // handled by an earlier view, so it is skipped.
        val handled = workOrderManagerViewModel.deleteLaborEvent.value as? Result.Success
        workOrderManagerViewModel.deleteLaborEvent.observe(this.viewLifecycleOwner) {
            // Identity comparison, so only a newer Success object than the one held at
            // registration is handled.
            if (it === handled) return@observe
            hideProgress()
            when (it) {
                is Result.Success -> {
                    // Removes the row saved when the delete was requested, not one carried in the
                    // response.
                    labors.removeAt(position)
                    adapter?.notifyDataSetChanged()
                    hideProgress()
                    showSnackBarMessage(it.data.msg)
                    // Publishes the amount due from the response to other screens sharing the
                    // activity's view model; it may be null.
                    sharedWorkOrderViewModel.updatedAmountDue.value = it.data.deleteLaborData?.amountDue
                    sharedWorkOrderViewModel.workOrderItemUpdate.value = true
                    binding?.tvInfo?.setVisible(labors.isEmpty())
                }
                is Result.Loading -> {
                    showProgress()
                }
                is Result.Failure -> {
                    // A failure without a message shows no snackbar; the progress indicator was
                    // already hidden above.
                    it.exception.message?.let { it1 ->
                        showSnackBarMessage(it1)
                    }
                }
            }
        }
    }

    fun showSnackBarMessage(errorMessage: String) {
        SnackbarUtil.displaySnackbar(binding?.rvData, errorMessage)
    }

    /**
     * Returns the live list the adapter shows, not a copy.
     */
    fun getLaborList(): RealmList<Labor> {
        return labors
    }
}
