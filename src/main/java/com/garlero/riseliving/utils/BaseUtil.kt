package com.garlero.riseliving.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.garlero.riseliving.R
import com.garlero.riseliving.di.module.NetworkModule
import com.garlero.riseliving.ui.util.data.DataManager
import com.google.gson.Gson

object BaseUtil {

    private val gson = Gson()

    /**
     * The server's base URL (ending with "/"), which relative image and file paths are put after.
     */
    fun getBaseUrl(context: Context): String {
        val url = NetworkModule.getBaseUrl(context) ?: ""
        return if (url.isEmpty() || url.endsWith("/")) url else "$url/"
    }

    /**
     * The content as an HTML page: text scaled to `scale` em, in `color`, images no wider than
     * the screen.
     */
    fun getHtmlContent(content: String, scale: Float, color: String): String {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
            "<style>body{font-size:${scale}em;color:$color;word-wrap:break-word;}img{max-width:100%;height:auto;}</style>" +
            "</head><body>$content</body></html>"
    }

    /**
     * The colour as "#RRGGBB" for HTML.
     */
    fun getTextStringColor(context: Context, @ColorRes res: Int): String {
        return String.format("#%06X", 0xFFFFFF and ContextCompat.getColor(context, res))
    }

    fun toJson(obj: Any?): String = gson.toJson(obj)

    fun getCommunityString(context: Context): String = context.getString(R.string.ui_community)

    fun getPropertyContacts(context: Context): String? = context.getString(R.string.ui_property_contacts)

    /**
     * The property's own name for reservations, else the default one.
     */
    fun getReservationTitle(context: Context, title: String?): String? =
        if (title.isNullOrEmpty()) context.getString(R.string.ui_reservations) else title

    fun getResidentString(context: Context): String = context.getString(R.string.ui_resident)

    fun getResidentsString(context: Context): String = context.getString(R.string.ui_residents)

    fun getUnitNumberString(context: Context?): CharSequence? = context?.getString(R.string.ui_unit_number)

    /**
     * Starts the activity (outside an activity in a new task) with the extras.
     */
    fun startActivity(context: Context, cls: Class<*>, extras: Bundle?) {
        val intent = Intent(context, cls)
        extras?.let { intent.putExtras(it) }
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * An e-mail to support, naming the user and the property.
     */
    fun startRiseSupport(context: Context, dataManager: DataManager) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.ui_support_email)))
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.ui_support_subject, dataManager.propertyName ?: ""))
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.ui_support_body, dataManager.userName ?: "", dataManager.userId ?: ""))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.send_email_dot)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: android.content.ActivityNotFoundException) {
            timber.log.Timber.d("startRiseSupport: no e-mail app")
        }
    }
}
