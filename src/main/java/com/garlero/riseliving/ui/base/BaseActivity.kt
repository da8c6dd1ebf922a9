package com.garlero.riseliving.ui.base

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.garlero.riseliving.R
import com.garlero.riseliving.gone
import com.garlero.riseliving.network.constants.AnalyticsNames
import com.garlero.riseliving.ui.common.beacon.RiseBeaconService
import com.garlero.riseliving.ui.common.dialogs.ProgressAlertDialog
import com.garlero.riseliving.ui.util.data.DBHelper
import com.garlero.riseliving.ui.util.data.DataManager
import com.garlero.riseliving.utils.views.SnackbarUtil
import com.garlero.riseliving.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Base of the app's activities: the session (dataManager), the local store (dbHelper), analytics,
 * a progress dialog, error and alert display, the keyboard and the notification badge.
 * initUi is not called here; each activity calls it after setContentView.
 */
@AndroidEntryPoint
open class BaseActivity : Hilt_BaseActivity() {

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var dbHelper: DBHelper

    val analyticsNames: AnalyticsNames = AnalyticsNames()

    private var progressDialog: ProgressAlertDialog? = null

    open fun initUi() {
    }

    fun sendFirebaseAnalyticsScreenView(screenName: String) {
        val params = Bundle()
        params.putString("screen_name", screenName)
        params.putString("screen_class", javaClass.simpleName)
        analyticsNames.sendFirebaseAnalyticsCustomEvent("screen_view", params)
    }

    /**
     * One progress dialog per activity; showing it again while it is up changes nothing.
     */
    fun showProgress() {
        if (isFinishing) return
        if (progressDialog == null) {
            progressDialog = ProgressAlertDialog.Builder(this)
                .setMessage(R.string.common_please_wait)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .build()
        }
        progressDialog?.show()
    }

    fun hideProgress() {
        progressDialog?.dismiss()
    }

    fun displayErrorSnackBar(message: String?) {
        SnackbarUtil.displaySnackbar(
            findViewById(android.R.id.content),
            if (message.isNullOrEmpty()) getString(R.string.common_something_went_wrong) else message
        )
    }

    fun showDialogAlert(message: String?, title: String?) {
        if (isFinishing) return
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(getString(R.string.common_ok)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * A slug is accessible when the property has it as a service or as a feature. Without access,
     * showDialog tells the user so.
     */
    fun isServiceCategoryAccess(slug: String, showDialog: Boolean = true): Boolean {
        val hasAccess = dbHelper.getServiceBySlugFromDB(slug)?.isNotEmpty() == true ||
            dbHelper.getFeatureBySlugFromDB(slug) != null
        if (!hasAccess && showDialog) {
            showDialogAlert(getString(R.string.common_no_access_message), getString(R.string.common_alert))
        }
        return hasAccess
    }

    fun hideKeyboard() {
        val view = currentFocus ?: findViewById<View>(android.R.id.content)
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * Shows the unread count the session holds.
     */
    fun getNotificationCountUpdate(tv: TextView) {
        setNotificationBellCount(tv, dataManager.totalUnreadNotificationsCountResident)
    }

    /**
     * The badge shows the count, "99+" above 99, and is hidden at 0.
     */
    fun setNotificationBellCount(tv: TextView?, count: Int) {
        tv ?: return
        if (count > 0) {
            tv.text = if (count > 99) "99+" else count.toString()
            tv.visible()
        } else {
            tv.gone()
        }
    }

    /**
     * Starts the beacon service when the property has beacons enabled for this user.
     */
    fun startBeaconService() {
        if (dataManager.isBeaconEnable == true) {
            startService(Intent(this, RiseBeaconService::class.java))
        }
    }

    /**
     * An alert whose "view" button opens resultIntent from the given activity.
     */
    fun showDialog(title: String, message: String?, activity: Activity, resultIntent: Intent) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(activity.getString(R.string.common_view)) { dialog, _ ->
                dialog.dismiss()
                activity.startActivity(resultIntent)
            }
            .setNegativeButton(activity.getString(R.string.common_cancel)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun onDestroy() {
        progressDialog?.dismiss()
        super.onDestroy()
    }
}
