package com.garlero.riseliving

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Asks for a store rating after the user has completed enough actions: each check counts one;
 * on the LAUNCHES_UNTIL_PROMPT-th the prompt shows, and "never" or rating stops it for good.
 */
object AppRater {

    private const val PREFS = "app_rater"
    private const val KEY_COUNT = "action_count"
    private const val KEY_DONE = "dont_show_again"
    private const val LAUNCHES_UNTIL_PROMPT = 3

    fun checkForShowRateDialog(activity: Activity) {
        val prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (prefs.getBoolean(KEY_DONE, false)) return
        val count = prefs.getInt(KEY_COUNT, 0) + 1
        prefs.edit().putInt(KEY_COUNT, count).apply()
        if (count < LAUNCHES_UNTIL_PROMPT || activity.isDestroyed) return
        prefs.edit().putInt(KEY_COUNT, 0).apply()
        AlertDialog.Builder(activity)
            .setTitle(R.string.app_rater_title)
            .setMessage(R.string.app_rater_message)
            .setPositiveButton(R.string.app_rater_rate) { _, _ ->
                prefs.edit().putBoolean(KEY_DONE, true).apply()
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
                } catch (e: ActivityNotFoundException) {
                    // no store on the device
                }
            }
            .setNeutralButton(R.string.app_rater_later, null)
            .setNegativeButton(R.string.app_rater_never) { _, _ -> prefs.edit().putBoolean(KEY_DONE, true).apply() }
            .show()
    }
}
