package com.garlero.riseliving

import android.content.Context
import android.view.View

// Plain-call forms of the view helpers in ViewExtensions.kt, in their own file facade so that
// their JVM signatures don't clash with the extensions of the same names.

fun gone(vararg views: View?) {
    views.forEach { it?.gone() }
}

fun visible(vararg views: View?) {
    views.forEach { it?.visible() }
}

fun hideKeyboard(context: Context, view: View?) {
    context.hideKeyboard(view)
}

/**
 * The property form of [isGone] (read as `view.isGone`).
 */
val View.isGone: Boolean
    get() = visibility == View.GONE
