package com.garlero.riseliving.ui.common.shimmerRecylerView.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garlero.riseliving.R

/**
 * A list with a veil: a RecyclerView and, over it, a placeholder shown while the first content
 * loads (veil) and removed when it has arrived (unVeil). Padding set on the frame is passed to
 * the list, which does not clip to it.
 */
class ShimmerRecyclerFrameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val recyclerView: RecyclerView = RecyclerView(context)
    private val veilView: View = View(context)

    init {
        recyclerView.clipToPadding = false
        recyclerView.id = R.id.shimmerRecyclerView
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        veilView.setBackgroundColor(ContextCompat.getColor(context, R.color.ui_veil))
        veilView.visibility = View.GONE
        addView(veilView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun getRecyclerView(): RecyclerView = recyclerView

    fun veil() {
        veilView.visibility = View.VISIBLE
    }

    fun unVeil() {
        veilView.visibility = View.GONE
    }

    fun isVeiled(): Boolean = veilView.visibility == View.VISIBLE

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // FrameLayout's own constructor may set padding before the list exists.
        @Suppress("SENSELESS_COMPARISON")
        if (recyclerView == null) super.setPadding(left, top, right, bottom) else recyclerView.setPadding(left, top, right, bottom)
    }
}
