package com.garlero.riseliving.utils

import android.content.Context
import android.net.Uri
import androidx.annotation.StringRes
import com.garlero.riseliving.ui.common.webview.WebViewHelper
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Utils {

    fun getStringLabelWithColon(context: Context, @StringRes res: Int): String = context.getString(res) + ":"

    /**
     * A new, empty file for a camera photo, named by the time, in the app's pictures folder.
     */
    fun generateTimeStampPhotoFileUri(context: Context): Uri? {
        val folder = context.getExternalFilesDir("Pictures") ?: File(context.filesDir, "Pictures")
        if (!folder.exists() && !folder.mkdirs()) return null
        val name = "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".jpg"
        return Uri.fromFile(File(folder, name))
    }

    /**
     * Payments are made on the property's payment site when it has a custom one.
     */
    fun startPaymentActivity(context: Context, isCustom: Boolean, url: String?) {
        if (isCustom && !url.isNullOrEmpty()) {
            WebViewHelper.openWebUrl(context, url)
        }
    }
}
