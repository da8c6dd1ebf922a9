/*
 * Lets a screen react to scrolling: the onScrollChanged override passes the view and its new and
 * old offsets to scrollViewListener once the base class has handled the change.
 */
package com.garlero.riseliving.ui.common.scrollview

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * A NestedScrollView that reports its scroll position to a listener.
 */
class ObservableScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    interface ScrollViewListener {
        fun onScrollChanged(scrollView: ObservableScrollView, x: Int, y: Int, oldX: Int, oldY: Int)
    }

    /**
     * While this is null, scroll changes are not reported.
     */
    var scrollViewListener: ScrollViewListener? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollViewListener?.onScrollChanged(this, l, t, oldl, oldt)
    }
}
