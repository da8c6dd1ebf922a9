/*
 * Exercises the staff task detail screen opened through StaffApp against its in-process backend.
 * Each test starts a StaffApp with the chosen role flags, opens a seeded task, taps visible
 * buttons and answers confirmation dialogs with yes(). It then checks both the screen and the task
 * record kept in backend.store. The staff field holds the running app so tearDown can shut it
 * down, including when a test swaps one app for another. One test forces the device offline and
 * compares the local Realm copy with the server record.
 */
package com.garlero.riseliving.ui.staff.taskManager

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.garlero.riseliving.R
import com.garlero.riseliving.backend.TaskEndpoints
import com.garlero.riseliving.models.common.tasks.ResultTasks
import com.garlero.riseliving.ui.common.comments.view.CommentsFragment
import com.garlero.riseliving.ui.common.workOrderDetails.view.WorkOrderDetailFragment
import com.garlero.riseliving.ui.staff.StaffApp
import com.garlero.riseliving.ui.staff.taskManager.addTask.view.AddEditTaskFragment
import com.garlero.riseliving.ui.staff.taskManager.completeTask.view.CompleteTaskFragment
import com.garlero.riseliving.ui.staff.taskManager.tasksDetails.view.fragments.TaskDetailFragment
import com.garlero.riseliving.ui.staff.yes
import com.garlero.riseliving.ui.staff.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** A task opened from a push in the staff host, and what its buttons do. */
@RunWith(RobolectricTestRunner::class)
class TaskDetailTest {

    /**
     * Nullable so tearDown does nothing when no app was started; each start() call replaces it.
     */
    private var staff: StaffApp? = null

    private fun start(workOrderManager: Boolean = false, superStaff: Boolean = false) =
        StaffApp(workOrderManager, superStaff).also { staff = it }

    @After
    fun tearDown() {
        staff?.shutdown()
    }

    private fun TaskDetailFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both read as hidden.
     */
    private fun TaskDetailFragment.isShown(id: Int) = requireView().findViewById<View>(id).visibility == View.VISIBLE

    /** Taps a button the user can see. */
    private fun TaskDetailFragment.tap(id: Int) {
        // Fails if the button is hidden, since performClick would fire the listener on a hidden
        // view too.
        assertTrue(isShown(id))
        requireView().findViewById<View>(id).performClick()
    }

    /**
     * Reads the server-side record; the non-null assertion fails if the task is no longer stored.
     */
    private fun StaffApp.task(id: String) = backend.store.find(TaskEndpoints.TASKS, id)!!

    @Test
    fun `a task assigned to me shows its details and offers Complete`() {
        val detail = start().openTask(TaskEndpoints.MY_TASK_ID)
        assertEquals("Fix the sink", detail.binding.toolbar.tvUserName.text.toString())
        assertEquals("Leak under the sink", detail.text(R.id.tvTaskDescription))
        assertEquals("In Progress", detail.text(R.id.tvTaskStatus))
        assertEquals("High", detail.text(R.id.tvPriotity))
        assertEquals("Sam Staff", detail.text(R.id.tvAssignedTo))
        // Own in-progress task: Complete is offered and Accept is not.
        assertTrue(detail.isShown(R.id.btnCompleteTask))
        assertTrue(!detail.isShown(R.id.btnAcceptTask))
    }

    @Test
    fun `a completed PM task shows its steps, meters, equipment and closure`() {
        val detail = start().openTask(TaskEndpoints.COMPLETED_PM_TASK_ID)
        assertEquals("1) Turn off the unit", (detail.binding.stepsCont.getChildAt(0) as TextView).text.toString())
        assertEquals("Pressure: 30 psi", (detail.binding.metersCont.getChildAt(0) as TextView).text.toString())
        assertEquals("AH-7", detail.text(R.id.tvIdentificationValue))
        // The cost label keeps a space before and after the dollar sign.
        assertEquals(" $ 12.50", detail.text(R.id.tvCost))
        assertEquals("1 hour 30 minutes", detail.text(R.id.tvHours))
        assertTrue(detail.isShown(R.id.btnEditEntry))
    }

    @Test
    fun `the work order link opens the task's work order`() {
        val app = start()
        app.openTask(TaskEndpoints.MY_TASK_ID).tap(R.id.tvWorkorderId)
        val workOrder = app.awaitTop<WorkOrderDetailFragment>()
        waitFor { workOrder.requireView().findViewById<TextView>(R.id.tvWorkOrderTitle).text.toString().ifEmpty { null } }
        assertEquals("Leaking sink in 1201", workOrder.requireView().findViewById<TextView>(R.id.tvWorkOrderTitle).text.toString())
    }

    @Test
    fun `a group member accepts a group task`() {
        val app = start()
        val detail = app.openTask(TaskEndpoints.GROUP_TASK_ID)
        detail.tap(R.id.btnAcceptTask)
        // The value yes() returns must equal the accept question text, so the confirmed dialog is
        // the accept one.
        assertEquals(detail.getString(R.string.accept_task_ask), yes())
        waitFor { detail.isShown(R.id.btnCompleteTask) }
        assertTrue(!detail.isShown(R.id.btnAcceptTask))
        // Accepting assigns the group task to the signed-in staff id on the server.
        assertEquals("staff-1", app.task(TaskEndpoints.GROUP_TASK_ID).get("assigned_to").asString)
    }

    @Test
    fun `completing a task sends its closure and the detail shows it completed`() {
        val app = start()
        val detail = app.openTask(TaskEndpoints.MY_TASK_ID)
        detail.tap(R.id.btnCompleteTask)
        val complete = app.awaitTop<CompleteTaskFragment>()
        complete.requireView().apply {
            findViewById<EditText>(R.id.etCost).setText("40")
            findViewById<EditText>(R.id.etParts).setText("Washer")
            // Hours are typed as hh:mm: 02:05 comes back as 2 hours 5 minutes, and cost 40 as $
            // 40.00.
            findViewById<EditText>(R.id.etHours).setText("02:05")
            findViewById<View>(R.id.btnSubmitTask).performClick()
        }
        waitFor { detail.text(R.id.tvTaskStatus) == "Completed" }
        assertEquals(" $ 40.00", detail.text(R.id.tvCost))
        assertEquals("2 hours 5 minutes", detail.text(R.id.tvHours))
        // Status code 2 on the server goes with the Completed label; closing moves it to 3.
        assertEquals(2, app.task(TaskEndpoints.MY_TASK_ID).get("task_status").asInt)
        // After submit the complete form is gone and the detail is on top again.
        assertTrue(app.top() is TaskDetailFragment)
    }

    @Test
    fun `a work order manager edits the task's title`() {
        val app = start(workOrderManager = true)
        val detail = app.openTask(TaskEndpoints.MY_TASK_ID)
        detail.tap(R.id.btnTaskEdit)
        val edit = app.awaitTop<AddEditTaskFragment>()
        edit.requireView().findViewById<EditText>(R.id.etTaskTitle).setText("Fix the kitchen sink")
        edit.requireView().findViewById<View>(R.id.btnSubmitTask).performClick()
        waitFor { detail.binding.toolbar.tvUserName.text.toString() == "Fix the kitchen sink" }
        assertEquals("Fix the kitchen sink", app.task(TaskEndpoints.MY_TASK_ID).get("title").asString)
    }

    @Test
    fun `deleting a task removes it and leaves the screen`() {
        val app = start(workOrderManager = true)
        val detail = app.openTask(TaskEndpoints.MY_TASK_ID)
        detail.tap(R.id.btnTaskDelete)
        assertEquals(detail.getString(R.string.delete_task_ask), yes())
        // Deletion is checked on the server first, then the screen must leave the detail.
        waitFor { app.backend.store.find(TaskEndpoints.TASKS, TaskEndpoints.MY_TASK_ID) == null }
        waitFor { app.top() !is TaskDetailFragment }
    }

    @Test
    fun `closing a completed task closes it on the server`() {
        val app = start(superStaff = true)
        val detail = app.openTask(TaskEndpoints.COMPLETED_PM_TASK_ID)
        detail.tap(R.id.btnTaskClose)
        assertEquals(detail.getString(R.string.close_task_ask), yes())
        waitFor { detail.text(R.id.tvTaskStatus) == "Closed" }
        assertEquals(3, app.task(TaskEndpoints.COMPLETED_PM_TASK_ID).get("task_status").asInt)
        // Once closed, neither close nor edit-entry is offered.
        assertTrue(!detail.isShown(R.id.btnTaskClose))
        assertTrue(!detail.isShown(R.id.btnEditEntry))
    }

    @Test
    fun `offline, closing marks the stored task closed and nothing is sent`() {
        val app = start(superStaff = true)
        val detail = app.openTask(TaskEndpoints.COMPLETED_PM_TASK_ID)
        // A local Realm row with status 2 is written so the offline close has a stored task to
        // change.
        val stored = ResultTasks().apply { id = TaskEndpoints.COMPLETED_PM_TASK_ID; taskStatus = 2 }
        detail.mRealm.executeTransaction { it.copyToRealmOrUpdate(stored) }
        val cm = app.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the close has to work without the server.
        shadowOf(cm).setActiveNetworkInfo(null)
        detail.tap(R.id.btnTaskClose)
        yes()
        // No waitFor here: the label and Realm row are expected to change at once, while the
        // server record stays at 2.
        assertEquals("Closed", detail.text(R.id.tvTaskStatus))
        assertEquals(3, detail.mRealm.where(ResultTasks::class.java).equalTo("id", TaskEndpoints.COMPLETED_PM_TASK_ID).findFirst()!!.taskStatus)
        assertEquals(2, app.task(TaskEndpoints.COMPLETED_PM_TASK_ID).get("task_status").asInt)
    }

    @Test
    fun `the task's comments are shown under it with their count`() {
        val app = start()
        // A comment keyed by the task id is seeded before opening, so the embedded
        // CommentsFragment loads it and the header counts one.
        app.backend.store.insert("comments", mapOf("contentId" to TaskEndpoints.MY_TASK_ID,
            "serviceCategoryId" to "566fdf5d3949c780667d72d5", "commentMessage" to "On my way",
            "created" to "2024-05-01T09:00:00.000Z"), "id")
        val detail = app.openTask(TaskEndpoints.MY_TASK_ID)
        assertTrue(detail.childFragmentManager.findFragmentById(R.id.fcViewComment) is CommentsFragment)
        waitFor { detail.text(R.id.tvComments) == "1 Comment" }
        assertTrue(detail.binding.commentLayout.clCommentBlock.visibility == View.VISIBLE)
    }

    @Test
    fun `a task assigned to someone else offers Accept only to a work order manager, with the warning`() {
        val mine = start().openTask(TaskEndpoints.OTHER_TASK_ID)
        assertTrue(!mine.isShown(R.id.btnAcceptTask) && !mine.isShown(R.id.btnCompleteTask))
        // The first app is shut down before the manager one starts; tearDown then shuts down only
        // the second.
        staff?.shutdown()
        val manager = start(workOrderManager = true).openTask(TaskEndpoints.OTHER_TASK_ID)
        assertTrue(manager.isShown(R.id.btnAcceptTask) && !manager.isShown(R.id.btnCompleteTask))
        manager.tap(R.id.btnAcceptTask)
        // A manager taking someone else's task gets the warning text, not the plain accept
        // question.
        assertEquals(manager.getString(R.string.accept_task_warning_ask),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }

    @Test
    fun `a failed load toasts the server's message`() {
        val app = start()
        app.backend.store.remove(TaskEndpoints.TASKS, TaskEndpoints.MY_TASK_ID)
        // Opened as the task_detail push with service_id after the task was removed from the
        // store, so the load fails.
        app.openFromPush("task_detail", Bundle().apply { putString("service_id", TaskEndpoints.MY_TASK_ID) })
        waitFor { ShadowToast.getTextOfLatestToast() }
        assertEquals("Task not found", ShadowToast.getTextOfLatestToast())
        // The detail's scroll content stays INVISIBLE after the failed load.
        assertEquals(View.INVISIBLE, (app.top() as TaskDetailFragment).binding.nestedScroll.visibility)
    }
}
