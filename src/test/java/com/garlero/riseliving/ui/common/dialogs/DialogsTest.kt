/*
 * Checks two dialog wrappers under Robolectric. Each test builds a dialog on a real activity and
 * shows it. It then takes the platform Dialog that ShadowDialog recorded last and clicks or reads
 * its views by id. The action dialog is shown twice with one listener, and both rounds act on the
 * same captured Dialog reference.
 */
package com.garlero.riseliving.ui.common.dialogs

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.garlero.riseliving.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DialogsTest {

    /**
     * Built and resumed when the test instance is created, and JUnit makes a new instance for each
     * test, so each test gets its own activity.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Returns only the dialog shown most recently, so it has to be called right after a show.
     */
    private fun shownDialog(): Dialog = ShadowDialog.getLatestDialog()

    @Test
    fun actionDialogButtonsCloseItAndCallTheirListener() {
        val calls = ArrayList<String>()
        val listener = object : ActionAlertDialog.OnActionClickListener {
            override fun onActionClick() { calls.add("action") }
            override fun onCancelClick() { calls.add("cancel") }
        }
        val dialog = ActionAlertDialog.Builder(activity)
            .setTitle("Delete post?")
            .setMessage("")
            .setActionBtnLabel("Delete")
            .setCancelBtnLabel("Keep")
            .build()

        dialog.show(listener)
        val shown = shownDialog()
        assertEquals(View.GONE, shown.findViewById<TextView>(R.id.tvMessage).visibility)
        shown.findViewById<TextView>(R.id.tvAction).performClick()
        assertFalse(shown.isShowing)

        // The dialog is not looked up again, so clicking tvCancel on `shown` only works if this
        // second show reuses the same Dialog instance.
        dialog.show(listener)
        shown.findViewById<TextView>(R.id.tvCancel).performClick()
        assertFalse(shown.isShowing)
        // The order proves that each button fired its own listener method exactly once: the action
        // click first, then the cancel click.
        assertEquals(listOf("action", "cancel"), calls)
    }

    @Test
    fun progressDialogShowsTheLatestMessage() {
        val dialog = ProgressAlertDialog.Builder(activity).setMessage("Loading").build()
        dialog.show("Uploading photos")
        val message = shownDialog().findViewById<TextView>(R.id.tvMessage)
        assertEquals("Uploading photos", message.text.toString())
        dialog.dismiss()
        // A plain show after dismiss keeps the last message given to show(String), not the
        // builder's "Loading", and the check reads the view captured before the dismiss.
        dialog.show()
        assertEquals("Uploading photos", message.text.toString())
    }
}
