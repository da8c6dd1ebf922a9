package com.garlero.riseliving.utils.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A WebView placed inside a NestedScrollView: it takes part in nested scrolling so the page
 * scrolls with the content around it.
 */
class NestedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    init {
        isNestedScrollingEnabled = true
    }
}
