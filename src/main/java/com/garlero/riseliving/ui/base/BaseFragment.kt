package com.garlero.riseliving.ui.base

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.garlero.riseliving.R
import com.garlero.riseliving.network.constants.AnalyticsNames
import com.garlero.riseliving.ui.common.dialogs.ProgressAlertDialog
import com.garlero.riseliving.ui.util.data.DBHelper
import com.garlero.riseliving.ui.util.data.DataManager
import com.garlero.riseliving.utils.BaseUtil
import com.garlero.riseliving.utils.views.SnackbarUtil
import dagger.hilt.android.AndroidEntryPoint
import io.realm.Realm
import javax.inject.Inject

/**
 * Base of the app's screens: the session (dataManager), the local store (dbHelper, mRealm),
 * analytics, a progress dialog, error and alert display, service access, the connection check
 * and the keyboard. onContentLoadStart does nothing here; screens that load content override it
 * and call it themselves.
 */
@AndroidEntryPoint
open class BaseFragment : Hilt_BaseFragment() {

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var dbHelper: DBHelper

    val analyticsNames: AnalyticsNames = AnalyticsNames()

    /**
     * Root for inflating a view that is attached elsewhere later (dialogs).
     */
    val nullParent: ViewGroup? = null

    val mRealm: Realm
        get() = dbHelper.mRealm

    /**
     * The server's base URL, which relative image and file paths are appended to.
     */
    @get:JvmName("baseUrlValue")
    val baseUrl: String
        get() = getBaseUrl()

    fun getBaseUrl(): String = BaseUtil.getBaseUrl(requireContext())

    private var progressDialog: ProgressAlertDialog? = null

    open fun onContentLoadStart() {
    }

    /**
     * Called on a tab's root fragment when the user switches to that tab.
     */
    open fun onBottomNavigationTabSwitch() {
    }

    fun sendFirebaseAnalyticsScreenView(screenName: String) {
        val params = Bundle()
        params.putString("screen_name", screenName)
        params.putString("screen_class", javaClass.simpleName)
        analyticsNames.sendFirebaseAnalyticsCustomEvent("screen_view", params)
    }

    fun showProgress() {
        val activity = activity ?: return
        if (activity.isFinishing) return
        if (progressDialog == null) {
            progressDialog = ProgressAlertDialog.Builder(activity)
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

    /**
     * A snackbar with the message, or with the generic error text when there is none.
     */
    fun displayError(message: String?) {
        val anchor = view ?: activity?.findViewById<View>(android.R.id.content) ?: return
        SnackbarUtil.displaySnackbar(
            anchor,
            if (message.isNullOrEmpty()) anchor.context.getString(R.string.common_something_went_wrong) else message
        )
    }

    fun showDialogAlert(message: String?, title: String?) {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(context.getString(R.string.common_ok)) { dialog, _ -> dialog.dismiss() }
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

    /**
     * True when the device is online; otherwise says so in a snackbar and returns false.
     */
    fun checkConnection(context: Context?): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        @Suppress("DEPRECATION")
        val isConnected = connectivityManager?.activeNetworkInfo?.isConnected == true
        if (!isConnected) {
            displayError(context?.getString(R.string.common_no_internet_connection))
        }
        return isConnected
    }

    fun hideKeyboard(view: View?) {
        val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow((view ?: this.view)?.windowToken, 0)
    }

    fun toast(message: String) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    override fun onDestroyView() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }
}
