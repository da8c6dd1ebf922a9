/*
 * Binds to a ViewPager and rebuilds a row of dot views from it. setIndicatorViewPager stores the
 * pager, listens for page selection and draws at once. Every selection and every explicit
 * updateDots call clears all the dots and creates them again, so the row follows the adapter's
 * current count and the pager's current item. It must be bound after the adapter is set, or the
 * first draw sees zero pages.
 */
package com.garlero.riseliving.ui.common.carousel.view.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.garlero.riseliving.R

/**
 * One dot per page of a ViewPager, the current page's dot highlighted; hidden for a single page.
 */
class ViewPageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Null until setIndicatorViewPager is called. While it is null, updateDots draws nothing and
     * getSelectedPosition returns 0.
     */
    private var viewPager: ViewPager? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setIndicatorViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // The highlight moves only when the pager reports a newly selected page, not while a
            // swipe is in progress.
            override fun onPageSelected(position: Int) {
                updateDots()
            }
        })
        updateDots()
    }

    /**
     * Redraws the dots after the pager's adapter changed.
     */
    fun updateDots() {
        removeAllViews()
        val count = viewPager?.adapter?.count ?: 0
        // With a count of 1 the single dot is still built but hidden. With a count of 0 the row is
        // hidden and empty.
        visibility = if (count > 1) View.VISIBLE else View.GONE
        val size = resources.getDimensionPixelSize(R.dimen.ui_indicator_dot)
        val current = viewPager?.currentItem ?: 0
        for (i in 0 until count) {
            val dot = View(context)
            dot.background = ContextCompat.getDrawable(
                context,
                if (i == current) R.drawable.ui_indicator_dot_selected else R.drawable.ui_indicator_dot
            )
            val params = LayoutParams(size, size)
            // One dimension sets both the dot size and the gap. For example, a size of 10px gives
            // 5px margins on each side, so neighbouring dot centres sit 20px apart.
            params.setMargins(size / 2, 0, size / 2, 0)
            addView(dot, params)
        }
    }

    /**
     * Read from the pager rather than from the dots, so it returns 0 until a pager is bound.
     */
    fun getSelectedPosition(): Int = viewPager?.currentItem ?: 0
}
