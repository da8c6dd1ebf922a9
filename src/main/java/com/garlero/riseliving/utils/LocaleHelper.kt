package com.garlero.riseliving.utils

import java.util.Locale

/**
 * The locale the app formats dates and texts with.
 */
object LocaleHelper {

    @JvmField
    var appLocale: Locale = Locale.getDefault()

    @JvmStatic
    fun getAppLocale(): Locale = appLocale
}
