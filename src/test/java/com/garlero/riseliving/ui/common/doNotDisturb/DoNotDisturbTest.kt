/*
 * Drives DoNotDisturbActivity under Robolectric by clicking rows of its RecyclerView. Each test
 * then checks the record stored through DBHelper, the latest toast and whether the activity
 * finishes. Row 1 pauses for an hour, row 4 pauses until tomorrow and row 6 opens a time picker.
 * The first test opens a second activity to see the saved pause restored and then turned off.
 */
package com.garlero.riseliving.ui.common.doNotDisturb

import android.os.Looper
import android.view.View
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.garlero.riseliving.AppLaunch
import com.garlero.riseliving.R
import com.garlero.riseliving.ui.util.data.DBHelper
import com.garlero.riseliving.ui.util.data.DataManager
import com.garlero.riseliving.utils.LocaleHelper
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat

@RunWith(RobolectricTestRunner::class)
class DoNotDisturbTest {

    /**
     * RecyclerView creates no view holders until it is measured and laid out, so this forces a
     * 1000 by 2000 layout first; the !! fails the test if the row was not bound.
     */
    private fun row(activity: DoNotDisturbActivity, position: Int): View {
        val list = activity.findViewById<RecyclerView>(R.id.rv_doNotDisturb)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun pauseNotificationsForAnHourThenTurnItOff() {
        val app = AppLaunch.app
        DataManager(app).setUserId("resident-1")
        val activity = Robolectric.buildActivity(DoNotDisturbActivity::class.java).setup().get()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvTurnOff).visibility)
        val before = System.currentTimeMillis()
        row(activity, 1).performClick()

        assertTrue(activity.isFinishing)
        val saved = DBHelper(app).getObjectByField("userId", "resident-1", DoNotDisturbModel()) as DoNotDisturbModel
        // A one-hour pause must be saved between 3,600,000 and 3,660,000 ms after `before`, which
        // allows up to a minute of slack. For example, a click at 10:00:00 must save a time
        // between 11:00:00 and 11:01:00.
        assertTrue(saved.date.time - before in 3_600_000L..3_660_000L)
        // The toast formats the saved time with "h:mm a" in the app locale, so the expected text
        // is built the same way from the stored date.
        assertEquals("Notifications paused until " + SimpleDateFormat("h:mm a", LocaleHelper.getAppLocale()).format(saved.date),
            ShadowToast.getTextOfLatestToast())

        val again = Robolectric.buildActivity(DoNotDisturbActivity::class.java).setup().get()
        // A fresh activity reads the stored pause back and shows row 1 as checked.
        assertTrue((row(again, 1) as CheckedTextView).isChecked)
        again.findViewById<View>(R.id.tvTurnOff).performClick()
        // After tvTurnOff, isDisturbTime reports false for this user.
        assertFalse(DBHelper(app).isDisturbTime(app, DataManager(app)))
    }

    @Test
    fun untilTomorrowSaysTomorrow() {
        DataManager(AppLaunch.app).setUserId("resident-1")
        val activity = Robolectric.buildActivity(DoNotDisturbActivity::class.java).setup().get()
        row(activity, 4).performClick()
        assertEquals("Notifications paused until tomorrow", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun customTimeMustBeLaterToday() {
        val activity = Robolectric.buildActivity(DoNotDisturbActivity::class.java).setup().get()
        row(activity, 6).performClick()
        // Runs pending main-looper work so the picker fragment is attached and can be found by its
        // tag.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = activity.supportFragmentManager.findFragmentByTag("Timepickerdialog") as TimePickerDialog
        // A time of 00:00 is not later than the current time today, so the screen must show the
        // validation toast and stay open.
        picker.onTimeSetListener.onTimeSet(picker, 0, 0, 0)
        assertEquals(activity.getString(R.string.user_valid_date_message), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }
}
