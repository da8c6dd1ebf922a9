package com.garlero.riseliving.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Row clicks for a RecyclerView without touching its adapter: every row attached to the list gets
 * a click listener that reports the row's adapter position.
 */
class RvItemClickSupport private constructor(private val recyclerView: RecyclerView) {

    interface OnItemClickListener {
        fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View)
    }

    private var onItemClickListener: OnItemClickListener? = null

    private val onClickListener = View.OnClickListener { v ->
        val position = recyclerView.getChildViewHolder(v).adapterPosition
        if (position != RecyclerView.NO_POSITION) onItemClickListener?.onItemClicked(recyclerView, position, v)
    }

    private val attachListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            if (onItemClickListener != null) view.setOnClickListener(onClickListener)
        }

        override fun onChildViewDetachedFromWindow(view: View) {}
    }

    init {
        recyclerView.setTag(TAG_KEY, this)
        recyclerView.addOnChildAttachStateChangeListener(attachListener)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?): RvItemClickSupport {
        onItemClickListener = listener
        for (i in 0 until recyclerView.childCount) {
            recyclerView.getChildAt(i).setOnClickListener(if (listener != null) onClickListener else null)
        }
        return this
    }

    companion object {
        private val TAG_KEY = com.garlero.riseliving.R.id.rvItemClickSupport

        /** The list's click support, made on first use. */
        fun addTo(view: RecyclerView): RvItemClickSupport =
            view.getTag(TAG_KEY) as? RvItemClickSupport ?: RvItemClickSupport(view)

        fun removeFrom(view: RecyclerView): RvItemClickSupport? {
            val support = view.getTag(TAG_KEY) as? RvItemClickSupport
            support?.let {
                view.removeOnChildAttachStateChangeListener(it.attachListener)
                view.setTag(TAG_KEY, null)
            }
            return support
        }
    }
}
