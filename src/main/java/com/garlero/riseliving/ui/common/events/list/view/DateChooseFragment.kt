package com.garlero.riseliving.ui.common.events.list.view

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.garlero.riseliving.R
import com.garlero.riseliving.ui.common.events.listener.DateSelectListener
import com.garlero.riseliving.utils.TimeUtilsPropertyTimeZone
import java.util.Calendar
import java.util.Locale

/**
 * Picks a day range. Confirm hands the listener the start of the first day and the end of the last
 * day in server format, both in the device's time zone (the one the app shows dates in); a day not
 * picked is "".
 */
class DateChooseFragment : DialogFragment() {

    private var dateSelectListener: DateSelectListener? = null
    private var startDay = ""
    private var endDay = ""

    fun setDateSelectListener(listener: DateSelectListener) {
        dateSelectListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_date_choose, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvStart = view.findViewById<TextView>(R.id.tvChooseStartDate)
        val tvEnd = view.findViewById<TextView>(R.id.tvChooseEndDate)
        tvStart.text = startDay
        tvEnd.text = endDay
        tvStart.setOnClickListener { pickDay(startDay) { startDay = it; tvStart.text = it } }
        tvEnd.setOnClickListener { pickDay(endDay.ifEmpty { startDay }) { endDay = it; tvEnd.text = it } }
        view.findViewById<View>(R.id.tvDateCancel).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.tvDateConfirm).setOnClickListener {
            // An end before the start is read as the start day alone.
            if (endDay.isNotEmpty() && startDay.isNotEmpty() && endDay < startDay) endDay = startDay
            val from = if (startDay.isEmpty()) "" else TimeUtilsPropertyTimeZone.getStartTimeOfDate(startDay, null)
            val to = if (endDay.isEmpty()) "" else TimeUtilsPropertyTimeZone.getEndTimeOfDate(endDay, null)
            dismiss()
            dateSelectListener?.onClickConfirm(from, to)
        }
    }

    /** Opens the system date picker on [day] ("yyyy-MM-dd", or today when empty). */
    private fun pickDay(day: String, onPicked: (String) -> Unit) {
        val calendar = Calendar.getInstance()
        if (day.isNotEmpty()) {
            val parts = day.split("-").map { it.toInt() }
            calendar.set(parts[0], parts[1] - 1, parts[2])
        }
        DatePickerDialog(requireContext(), { _, year, month, dayOfMonth ->
            onPicked(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth))
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }
}
