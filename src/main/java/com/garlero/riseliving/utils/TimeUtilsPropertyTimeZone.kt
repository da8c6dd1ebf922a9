package com.garlero.riseliving.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Dates in the property's time zone, written in the server format (UTC, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").
 * A null or unknown time zone id falls back to the device's zone.
 */
object TimeUtilsPropertyTimeZone {

    const val SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    private fun zone(timezone: String?): TimeZone =
        if (timezone.isNullOrEmpty()) TimeZone.getDefault() else TimeZone.getTimeZone(timezone)

    fun toServerFormat(date: Date): String {
        val format = SimpleDateFormat(SERVER_FORMAT, Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(date)
    }

    /** Now, as a server-format string. */
    fun getCurrentTimeWithDate(timezone: String?): String {
        return toServerFormat(Calendar.getInstance(zone(timezone)).time)
    }

    /** 00:00:00.000 of the day "yyyy-MM-dd" in the property's zone. */
    fun getStartTimeOfDate(date: String, timezone: String?): String {
        return toServerFormat(parseDay(date, timezone))
    }

    /** 23:59:59.999 of the day "yyyy-MM-dd" in the property's zone. */
    fun getEndTimeOfDate(date: String, timezone: String?): String {
        val calendar = Calendar.getInstance(zone(timezone))
        calendar.time = parseDay(date, timezone)
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        calendar.add(Calendar.MILLISECOND, -1)
        return toServerFormat(calendar.time)
    }

    private fun parseDay(date: String, timezone: String?): Date {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        format.timeZone = zone(timezone)
        return format.parse(date) ?: Date()
    }
}
