package com.garlero.riseliving.utils

import android.content.Context
import android.text.format.DateFormat
import com.garlero.riseliving.R
import com.garlero.riseliving.ui.util.data.DataManager
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Dates as the server sends them ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", UTC) turned into display text,
 * and back. Display text uses the device's time zone and LocaleHelper.appLocale.
 */
object TimeUtil {

    const val SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    private fun serverFormat(): SimpleDateFormat {
        val format = SimpleDateFormat(SERVER_FORMAT, Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format
    }

    /**
     * Server date to Date; also accepts the server format without milliseconds. Null when the
     * text is not a server date.
     */
    fun parseServerDate(date: String?): Date? {
        if (date.isNullOrEmpty()) return null
        return try {
            serverFormat().parse(date)
        } catch (e: ParseException) {
            try {
                val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                format.timeZone = TimeZone.getTimeZone("UTC")
                format.parse(date)
            } catch (e: ParseException) {
                null
            }
        }
    }

    fun msToServerFormat(ms: Long): String? {
        return serverFormat().format(Date(ms))
    }

    /**
     * "MMM d, yyyy" for lists; an unreadable date gives "".
     */
    fun getDateFromLists(date: String?): String {
        val parsed = parseServerDate(date) ?: return ""
        return SimpleDateFormat("MMM d, yyyy", LocaleHelper.appLocale).format(parsed)
    }

    /**
     * Short relative date: "h:mm a" today, "MMM d" this year, "MMM d, yyyy" before.
     */
    fun getSleekDateFromLists(date: String): String {
        val parsed = parseServerDate(date) ?: return ""
        val now = Calendar.getInstance()
        val then = Calendar.getInstance()
        then.time = parsed
        val pattern = when {
            now.get(Calendar.YEAR) == then.get(Calendar.YEAR) &&
                now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR) -> "h:mm a"
            now.get(Calendar.YEAR) == then.get(Calendar.YEAR) -> "MMM d"
            else -> "MMM d, yyyy"
        }
        return SimpleDateFormat(pattern, LocaleHelper.appLocale).format(parsed)
    }

    /**
     * Whole days passed since the date; 0 for an unreadable date.
     */
    fun getDaysAfterDate(date: String?): Int {
        val parsed = parseServerDate(date) ?: return 0
        val diff = System.currentTimeMillis() - parsed.time
        return TimeUnit.MILLISECONDS.toDays(diff).toInt()
    }

    /**
     * The server date in the given display format; "" when the date is empty or unreadable.
     */
    fun getDateByFormat(format: String, date: String?, context: Context?): String {
        val parsed = parseServerDate(date) ?: return ""
        return SimpleDateFormat(format, LocaleHelper.appLocale).format(parsed)
    }

    fun getDateFromServerTypeWithTimezone(date: String?, context: Context): Date? {
        return parseServerDate(date)
    }

    /**
     * Day of month ("1".."31") of the date in the property's time zone.
     */
    fun getDayOfMonthFromDate(date: String?, dataManager: DataManager): String? {
        val parsed = parseServerDate(date) ?: return null
        val format = SimpleDateFormat("d", Locale.US)
        val timezone = dataManager.propertyTimezone
        format.timeZone = if (timezone.isNullOrEmpty()) TimeZone.getDefault() else TimeZone.getTimeZone(timezone)
        return format.format(parsed)
    }

    /**
     * "MMM d, yyyy, HH:mm" or "MMM d, yyyy, hh:mm a" after the device's 24-hour setting.
     */
    fun getDateFromTaskDetails(date: String?, context: Context): CharSequence? {
        val parsed = parseServerDate(date) ?: return null
        val pattern = if (DateFormat.is24HourFormat(context)) "MMM d, yyyy, HH:mm" else "MMM d, yyyy, hh:mm a"
        return SimpleDateFormat(pattern, LocaleHelper.appLocale).format(parsed)
    }

    /**
     * Re-formats a UTC date of format `from` into the device's time zone with format `to`.
     */
    fun convertFormatToFormatWithTimezone(from: String, to: String, date: String): String? {
        return try {
            val input = SimpleDateFormat(from, Locale.US)
            input.timeZone = TimeZone.getTimeZone("UTC")
            val parsed = input.parse(date) ?: return null
            SimpleDateFormat(to, LocaleHelper.appLocale).format(parsed)
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * Re-formats a date without moving it between time zones.
     */
    fun convertFormatToFormatWithoutAnyTimezones(from: String, to: String, date: String?): String? {
        if (date.isNullOrEmpty()) return null
        return try {
            val input = SimpleDateFormat(from, Locale.US)
            input.timeZone = TimeZone.getTimeZone("UTC")
            val parsed = input.parse(date) ?: return null
            val output = SimpleDateFormat(to, LocaleHelper.appLocale)
            output.timeZone = TimeZone.getTimeZone("UTC")
            output.format(parsed)
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * "2 hours 5 minutes", "45 minutes", "1 hour": the parts that are not zero.
     */
    fun getHoursMinutesFromMinutes(context: Context?, minutes: Int): String {
        val resources = context?.resources ?: return ""
        val hours = minutes / 60
        val rest = minutes % 60
        val parts = arrayListOf<String>()
        if (hours > 0) parts.add(resources.getQuantityString(R.plurals.common_hours_count, hours, hours))
        if (rest > 0 || hours == 0) parts.add(resources.getQuantityString(R.plurals.common_minutes_count, rest, rest))
        return parts.joinToString(" ")
    }
}
