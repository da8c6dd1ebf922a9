/*
 * Lets the user pause notifications for a preset span or until a clock time picked today, or opens
 * another screen for a specific time. initUi builds a fixed list of options; each preset stores
 * its length as a Date offset from the epoch. A click adds that offset to the current time, or
 * asks for a time, and hands the end moment to setDate. setDate shows a toast describing the end,
 * saves a DoNotDisturbModel for the current user through dbHelper and closes the screen. onResume
 * reads that saved model back to toggle the turn-off button and highlight the matching option by
 * name.
 */
package com.garlero.riseliving.ui.common.doNotDisturb

import android.content.res.Configuration
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlero.riseliving.R
import com.garlero.riseliving.gone
import com.garlero.riseliving.ui.base.BaseActivity
import com.garlero.riseliving.utils.LocaleHelper
import com.garlero.riseliving.utils.RvItemClickSupport
import com.garlero.riseliving.utils.WrapContentLinearLayoutManager
import com.garlero.riseliving.visible
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_do_not_disturb.*

import org.jetbrains.anko.startActivity

class DoNotDisturbActivity : BaseActivity() {

      /**
       * Kept so that setDate can cancel a toast that is still showing before it shows a new one.
       */
      private var toast: Toast? = null
      /**
       * Entry order matters: the click listener routes positions 6 and 7 by index, not by content.
       */
      private var doNotDisturbList = ArrayList<DoNotDisturbModel>()
      private var adapter: DoNotDisturbAdapter? = null

      // region LifeCycle
      override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_do_not_disturb)
            initUi()
      }

      // endregion

      // region CreateView
      override fun initUi() {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)

            // Deletes the saved pause and closes, so the user's pause ends at once.
            tvTurnOff.setOnClickListener {
                  dbHelper.removeDoNotDisturbModel()
                  finish()
            }

            // The Date here is a length, not a moment: 30 * 60 * 1000 = 1,800,000 ms after the
            // epoch.
            doNotDisturbList.add(DoNotDisturbModel(resources.getQuantityString(R.plurals.common_minutes_count, 30, 30), Date(30 * 60 * 1000), 0, "", "", false))
            doNotDisturbList.add(DoNotDisturbModel(resources.getQuantityString(R.plurals.common_hours_count, 1, 1), Date(60 * 60 * 1000), 0, "", "", false))
            doNotDisturbList.add(DoNotDisturbModel(resources.getQuantityString(R.plurals.common_hours_count, 2, 2), Date(2 * 60 * 60 * 1000), 0, "", "", false))
            doNotDisturbList.add(DoNotDisturbModel(resources.getQuantityString(R.plurals.common_hours_count, 4, 4), Date(4 * 60 * 60 * 1000), 0, "", "", false))
            doNotDisturbList.add(DoNotDisturbModel(resources.getString(R.string.user_until_tomorrow), Date(24 * 60 * 60 * 1000), 0, "", "", false))
            // 7 * 24 * 60 * 60 * 1000 = 604,800,000, which still fits in Int, so this Int product
            // does not overflow.
            doNotDisturbList.add(DoNotDisturbModel(resources.getString(R.string.user_until_next_week), Date(7 * 24 * 60 * 60 * 1000), 0, "", "", false))
            // Date(0) entries carry no offset; their clicks go to the time picker or the
            // specific-time screen instead.
            doNotDisturbList.add(DoNotDisturbModel(resources.getString(R.string.common_custom), Date(0), 0, "", "", false))
            doNotDisturbList.add(DoNotDisturbModel(resources.getString(R.string.common_specific_time), Date(0), 1, "", "", false))

            adapter = DoNotDisturbAdapter(doNotDisturbList)
            val linearLayoutManager = WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            rv_doNotDisturb.layoutManager = linearLayoutManager
            rv_doNotDisturb.adapter = adapter
            rv_doNotDisturb.isNestedScrollingEnabled = false

            RvItemClickSupport.addTo(rv_doNotDisturb).setOnItemClickListener(object : RvItemClickSupport.OnItemClickListener {
                  override fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View) {
                        // Positions match the add order above, so inserting or reordering entries
                        // changes which click does what.
                        if (position == 6) showTimePicker(doNotDisturbList[position].name)
                        else if (position == 7) startActivity<SpecificTimeDoNotDisturbActivity>()
                        else {
                              // Example: "1 hour" adds 3,600,000 ms to now, giving an end one hour
                              // ahead.
                              val customDate = System.currentTimeMillis() + doNotDisturbList[position].date.time
                              setDate(Date(customDate), doNotDisturbList[position].name)
                        }
                  }
            })
      }

      // endregion

      // region onResume

      override fun onResume() {
            super.onResume()
            sendFirebaseAnalyticsScreenView(analyticsNames.residentDoNotDisturb)

            // if do not disturb time is not passed then show turn off button
            if (dbHelper.isDisturbTime(this, dataManager)) tvTurnOff.visible() else tvTurnOff.gone()

            // If no model is saved for this user, or the result is another type, the safe cast
            // gives null.
            val doNotDisturb: DoNotDisturbModel? = dbHelper.getObjectByField("userId", dataManager.userId, DoNotDisturbModel()) as? DoNotDisturbModel

            // mark the saved option as selected
            doNotDisturbList.map { it.selected = false }
            // Matches by display name; with nothing saved the name is null, no entry matches, and
            // nothing is highlighted.
            doNotDisturbList.find { it.name == doNotDisturb?.name }?.selected = true

            adapter?.notifyDataSetChanged()
      }

      // endregion

      // region Action & OnClick

      override fun onSupportNavigateUp(): Boolean {
            onBackPressed()
            return true
      }

      private fun showTimePicker(name: String) {
            val now = Calendar.getInstance()
            val config = Configuration()
            config.setLocale(LocaleHelper.getAppLocale())
            baseContext.createConfigurationContext(config)
            // The picker opens at the current hour and minute, in 24-hour mode only if the device
            // uses it.
            val tpd = TimePickerDialog.newInstance(TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute, second ->
                  val calendar = Calendar.getInstance()
                  val date = calendar.time

                  // Reads the current hour and minute by formatting now with "HH" and "mm" and
                  // parsing the text as numbers.
                  val currentHour = SimpleDateFormat("HH", LocaleHelper.getAppLocale()).format(date).toLong()
                  val currentMinute = SimpleDateFormat("mm", LocaleHelper.getAppLocale()).format(date).toLong()

                  // Only a time later today is accepted, with no wrap to tomorrow. At 14:30, 14:45
                  // passes the first test, 15:10 passes the second, and 14:30 or 09:00 gets the
                  // error toast.
                  if ((hourOfDay >= currentHour && minute > currentMinute) || hourOfDay > currentHour) {
                        var hoursLeft = (hourOfDay - currentHour)
                        var minutesLeft = minute - currentMinute

                        // Borrows an hour when the minutes go negative: 15:10 picked at 14:30
                        // gives 1 h and -20 min, which becomes 0 h and 40 min.
                        if (minutesLeft < 0) {
                              hoursLeft -= 1
                              minutesLeft += 60
                        }

                        // currentHour is a Long, so the sum is Long. 40 minutes adds 2,400,000 ms;
                        // seconds are ignored.
                        val customDate = System.currentTimeMillis() + (hoursLeft * 60 * 60 * 1000 + minutesLeft * 60 * 1000)
                        setDate(Date(customDate), name)
                  } else {
                        Toast.makeText(this@DoNotDisturbActivity, resources.getString(R.string.user_valid_date_message), Toast.LENGTH_LONG).show()
                  }
            }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), DateFormat.is24HourFormat(applicationContext))
            tpd.setLocale(LocaleHelper.getAppLocale())
            tpd.setCancelText(resources.getString(R.string.common_cancel))
            tpd.setOkText(resources.getString(R.string.common_ok))
            tpd.accentColor = ContextCompat.getColor(this, R.color.dividerColor)
            // The tag lets supportFragmentManager identify this dialog fragment.
            tpd.show(supportFragmentManager, "Timepickerdialog")
      }

      private fun setDate(customDate: Date, name: String) {
            toast?.cancel()

            val diff = customDate.time - Date().time
            // Whole days until customDate. customDate was computed from an
            // earlier clock read, so half a minute is added before truncating: "until tomorrow"
            // counts 1 day, not 0.
            val daysLeft = TimeUnit.MILLISECONDS.toDays(diff + 30_000).toInt()
            // 1..2 whole days show the "paused until tomorrow" text and 6..8 the "until next week"
            // one. Anything else shows the end clock time.
            toast = when {
                  daysLeft in 1..2 -> {
                        Toast.makeText(this, resources.getString(R.string.common_notification_paused_until_tomorrow), Toast.LENGTH_LONG)
                  }
                  daysLeft in 6..8 -> {
                        Toast.makeText(this, resources.getString(R.string.common_notification_paused_until_next_week), Toast.LENGTH_LONG)
                  }
                  else -> {
                        // Formats with "h:mm a", so the end shows in 12-hour form, such as "2:05
                        // PM", whatever the device setting.
                        Toast.makeText(this, resources.getString(R.string.common_notification_paused_until_some_time) + " " +
                                SimpleDateFormat("h:mm a", LocaleHelper.getAppLocale()).format(customDate), Toast.LENGTH_LONG)
                  }
            }
            toast?.show()
            // The user id ties the saved pause to this user, which is the field onResume looks it
            // up by.
            val doNotDisturbModel = DoNotDisturbModel(name, Date(0), 0, "", "", false, dataManager.userId.toString())
            doNotDisturbModel.apply {
                  // Replaces the Date(0) placeholder with the real end moment and sets type to 0.
                  date = customDate
                  type = 0
            }
            // Saves before finish, so the next onResume or isDisturbTime check sees the new end
            // time.
            dbHelper.saveObjectToDB(doNotDisturbModel)
            finish()
      }

      // endregion

}
