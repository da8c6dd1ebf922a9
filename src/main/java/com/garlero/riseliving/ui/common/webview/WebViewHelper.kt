package com.garlero.riseliving.ui.common.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import timber.log.Timber

object WebViewHelper {

    /**
     * Opens the link in the browser. A link without a scheme is taken as https; an empty link
     * opens nothing.
     */
    fun openWebUrl(context: Context, url: String?) {
        if (url.isNullOrBlank()) return
        val link = url.trim().let { if (it.contains("://")) it else "https://$it" }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.d("openWebUrl: no browser for $link")
        }
    }
}
