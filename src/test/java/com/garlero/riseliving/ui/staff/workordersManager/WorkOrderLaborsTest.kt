/*
 * Covers the labor section of the work order reached from a task's detail. open() starts a
 * StaffApp and taps the work order link. It keeps the WorkOrderDetailFragment and its child
 * LaborsFragment in fields and waits for the expected number of labor rows. Tests then drive the
 * row long-press menu, the add/edit form and the host's Done button. They check row text, the work
 * order's amount due, the backend labor records and the SharedWorkOrderViewModel taken from the
 * host activity. In the seeded order the first row is billable and the second is not, and the
 * expected amounts due add only billable totals.
 */
package com.garlero.riseliving.ui.staff.workordersManager

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.garlero.riseliving.R
import com.garlero.riseliving.backend.TaskEndpoints
import com.garlero.riseliving.models.common.Result
import com.garlero.riseliving.ui.common.sharedWorkOrder.SharedWorkOrderViewModel
import com.garlero.riseliving.ui.common.workOrderDetails.view.WorkOrderDetailFragment
import com.garlero.riseliving.ui.staff.StaffApp
import com.garlero.riseliving.ui.staff.idle
import com.garlero.riseliving.ui.staff.pickPopupItem
import com.garlero.riseliving.ui.staff.popupItems
import com.garlero.riseliving.ui.staff.waitFor
import com.garlero.riseliving.ui.staff.workordersManager.workorderDetails.labors.LaborsFragment
import com.garlero.riseliving.ui.staff.workordersManager.workorderDetails.labors.view.AddEditLaborFragment
import com.garlero.riseliving.ui.staff.workordersManager.workorderDetails.labors.viewModel.AddEditLaborViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The labor entries of the work order a task opens, and the screens that change them. */
@RunWith(RobolectricTestRunner::class)
class WorkOrderLaborsTest {

    /**
     * Set by open(), which every test calls before touching them.
     */
    private lateinit var app: StaffApp
    private lateinit var workOrder: WorkOrderDetailFragment
    private lateinit var labors: LaborsFragment

    /** Opens the task's work order from its detail screen, as the link does. */
    private fun open(taskId: String = TaskEndpoints.MY_TASK_ID, labors: Int = 2) {
        app = StaffApp()
        app.openTask(taskId).binding.tvWorkorderId.performClick()
        workOrder = app.awaitTop()
        this.labors = workOrder.childFragmentManager.findFragmentById(R.id.flLabors) as LaborsFragment
        // The list loads asynchronously; the count waited for is 2 for the default task and 1 for
        // the completed PM task.
        waitFor { this.labors.getLaborList().size == labors }
    }

    @After
    fun tearDown() = app.shutdown()

    private fun rows() = labors.requireView().findViewById<RecyclerView>(R.id.rvData)

    /** The row at [position], scrolled into view. */
    private fun rowView(position: Int): View {
        // RecyclerView binds only laid-out rows, so the row is scrolled to and the looper idled
        // before its holder is looked up; an unbound position fails the non-null assertion.
        rows().scrollToPosition(position)
        idle()
        return rows().findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun row(position: Int, id: Int) = rowView(position).findViewById<TextView>(id).text.toString()

    private fun amountDue() = workOrder.requireView().findViewById<TextView>(R.id.tvAmountDue).text.toString()

    private fun labor(id: String) = app.backend.store.find(TaskEndpoints.LABORS, id)

    private fun openLaborMenu(position: Int, item: String) {
        // The row menu opens on long press, and pickPopupItem then chooses the item by its label.
        rowView(position).performLongClick()
        pickPopupItem(item)
    }

    private fun AddEditLaborFragment.field(id: Int) = requireView().findViewById<TextView>(id)

    private fun done() {
        // Done is looked up in the host activity's views, not in the form, so it is found through
        // app.host.
        app.host.findViewById<View>(R.id.tvDone).performClick()
    }

    /** Opens the add form and enters a plumber for 2 hours 30 minutes. */
    private fun openAddForPlumber(): AddEditLaborFragment {
        open()
        labors.requireView().findViewById<View>(R.id.btnAdd).performClick()
        val add = app.awaitTop<AddEditLaborFragment>()
        // Waits until the rate dropdown holds its two entries before Plumber is typed into it.
        waitFor { (add.field(R.id.etLaborRate) as AutoCompleteTextView).adapter?.count == 2 }
        add.field(R.id.etLaborRate).text = "Plumber"
        add.field(R.id.actHour).text = "2"
        add.field(R.id.actMinute).text = "30"
        return add
    }

    @Test
    fun `the work order's labor entries are listed with their cost and time`() {
        open()
        assertEquals("Plumber", row(0, R.id.tvRate))
        assertEquals("$66.00", row(0, R.id.tvTotalCost))
        assertEquals("1 hour 30 minutes", row(0, R.id.tvNoOfHours))
        assertEquals("$40.00", row(0, R.id.tvLaborRatePer))
        assertEquals("Yes", row(0, R.id.tvBillable))
        assertEquals("Sam Staff", row(0, R.id.tvAddedBy))
        assertEquals("No", row(1, R.id.tvBillable))
        assertTrue(labors.requireView().findViewById<View>(R.id.btnAdd).visibility == View.VISIBLE)
        assertEquals("Amount due: $66.00", amountDue())
    }

    @Test
    fun `adding a labor entry computes its cost and taxes and lists it`() {
        val add = openAddForPlumber()
        add.requireView().findViewById<CompoundButton>(R.id.switchBasicTax).isChecked = true
        add.requireView().findViewById<CompoundButton>(R.id.switchBillable).isChecked = true
        // $40 per hour for 2 hours 30 minutes is 40 * 2.5 = $100; 10% basic tax adds $10; markup
        // is $0, so the total is $110.
        assertEquals("$100.00(\$40.0*2 hours 30 minutes)", add.field(R.id.tvCost).text.toString())
        assertEquals("$10.00(10.0%)", add.field(R.id.tvBasicTask).text.toString())
        assertEquals("$0", add.field(R.id.tvMarkUpTax).text.toString())
        assertEquals("$110.00", add.field(R.id.tvTotalCost).text.toString())
        done()
        waitFor { labors.getLaborList().size == 3 }
        // The new record is the only one stored with 2.5 hours.
        val added = app.backend.store.where(TaskEndpoints.LABORS) { it.get("hours").asDouble == 2.5 }.single()
        assertTrue(added.get("is_billable").asBoolean && added.get("is_basic_tax_applicable").asBoolean)
        // The new billable $110 adds to the existing $66: 66 + 110 = 176.
        assertEquals("Amount due: $176.00", amountDue())
        assertTrue(app.top() is WorkOrderDetailFragment)
    }

    @Test
    fun `a save that failed, done again, goes back to the work order once`() {
        val add = openAddForPlumber()
        // Status 1 on the work order makes the first save fail; status 2 lets the second save
        // through.
        app.backend.store.update(TaskEndpoints.WORK_ORDERS, TaskEndpoints.WORK_ORDER_ID, mapOf("status" to 1))
        done()
        waitFor { ViewModelProvider(add)[AddEditLaborViewModel::class.java].addEditLaborEvent.value is Result.Failure }
        app.backend.store.update(TaskEndpoints.WORK_ORDERS, TaskEndpoints.WORK_ORDER_ID, mapOf("status" to 2))
        done()
        waitFor { labors.getLaborList().size == 3 }
        idle()
        // A failed Done followed by a successful one must pop the form only once, leaving the work
        // order on top.
        assertTrue(app.top() is WorkOrderDetailFragment)
    }

    @Test
    fun `editing a labor entry starts from its saved values and sends the new time`() {
        open()
        openLaborMenu(0, "Edit")
        val edit = app.awaitTop<AddEditLaborFragment>()
        waitFor { edit.field(R.id.etLaborRate).text.toString() == "Plumber" }
        // The saved 1.5 hours splits into 1 hour and 30 minutes, and the rate field is disabled
        // while editing.
        assertEquals("1", edit.field(R.id.actHour).text.toString())
        assertEquals("30", edit.field(R.id.actMinute).text.toString())
        assertTrue(!edit.field(R.id.etLaborRate).isEnabled)
        // 40 * 1.5 = $60 cost; the row's $66 total seen in the list is that plus 10%.
        assertEquals("$60.00(\$40.0*1 hour 30 minutes)", edit.field(R.id.tvCost).text.toString())
        edit.field(R.id.actHour).text = "3"
        // With 3 hours 30 minutes: 40 * 3.5 = 140, plus 10% = 154.
        assertEquals("$154.00", edit.field(R.id.tvTotalCost).text.toString())
        done()
        waitFor { labor("labor-1")!!.get("hours").asDouble == 3.5 }
        // The edited row is the only billable one, so the amount due becomes its new total.
        waitFor { amountDue() == "Amount due: $154.00" }
    }

    @Test
    fun `deleting a labor entry removes its row and lowers the amount due`() {
        open()
        openLaborMenu(0, "Delete")
        waitFor { labors.getLaborList().size == 1 }
        assertEquals(null, labor("labor-1"))
        // Removing the billable row leaves only the non-billable one, so the amount due drops to
        // $0.00.
        assertEquals("Amount due: $0.00", amountDue())
        // The list's view made again keeps the remaining row.
        workOrder.childFragmentManager.beginTransaction().detach(labors).commitNow()
        // Both transactions commit now, so the view is destroyed and made again before idle() and
        // the count check.
        workOrder.childFragmentManager.beginTransaction().attach(labors).commitNow()
        idle()
        assertEquals(1, labors.getLaborList().size)
    }

    @Test
    fun `the property's materials for the staff user are listed`() {
        open()
        val materials = workOrder.requireView().findViewById<TextView>(R.id.tvMaterials)
        waitFor { materials.text.isNotEmpty() }
        // Two material lines, each a name and its price, joined by a newline.
        assertEquals("Pipe fitting: $4.50\nSealant: $12.00", materials.text.toString())
    }

    @Test
    fun `a changed labor entry reaches the work order through the shared view model`() {
        open()
        // Taken from the host activity's ViewModelStore, so the test reads the activity-scoped
        // instance.
        val shared = ViewModelProvider(app.host)[SharedWorkOrderViewModel::class.java]
        openLaborMenu(1, "Delete")
        waitFor { shared.workOrderItemUpdate.value == true }
        // Deleting the non-billable second row leaves the amount due at 66.
        assertEquals(66f, shared.updatedAmountDue.value)
        assertEquals(TaskEndpoints.WORK_ORDER_ID, shared.getWorkOrderItemData()?.id)
    }

    @Test
    fun `a closed work order offers no add, and only Edit on a row`() {
        open(TaskEndpoints.COMPLETED_PM_TASK_ID, labors = 1)
        // The completed PM task's work order has no add button, and its row menu holds only Edit.
        assertEquals(View.GONE, labors.requireView().findViewById<View>(R.id.btnAdd).visibility)
        rowView(0).performLongClick()
        assertEquals(listOf("Edit"), popupItems())
    }
}
