package com.garlero.riseliving.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Calendar dates on the device's clock and time zone.
 */
object DateUtils {

    fun getTodayDate(): Date = Date()

    fun addYear(date: Date, years: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.YEAR, years)
        return calendar.time
    }

    fun getDateToFormat(format: String, date: Date): String = SimpleDateFormat(format, Locale.US).format(date)
}
