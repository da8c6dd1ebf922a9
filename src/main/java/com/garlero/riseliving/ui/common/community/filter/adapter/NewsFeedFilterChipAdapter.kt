/*
 * Shows news feed filters as removable chips in a RecyclerView and reports chip removals by
 * position to a listener. The adapter keeps the list it was given rather than a copy, so the owner
 * changes that list and then notifies the adapter. On each bind, isFilterVisible decides whether a
 * row collapses or is laid out as a wrapped chip with margins. Only visible rows get their data
 * bound and their remove tap wired.
 */
package com.garlero.riseliving.ui.common.community.filter.adapter

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garlero.riseliving.R
import com.garlero.riseliving.databinding.ItemNewsfeedFilterBinding
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedFilter
import com.garlero.riseliving.setMargins

@Suppress("NAME_SHADOWING")
class NewsFeedFilterChipAdapter(
    val context: Context, data: ArrayList<NewsFeedFilter>,
    newsFeedFilterAdapterListener: NewsFeedFilterAdapterListener
) : RecyclerView.Adapter<NewsFeedFilterChipAdapter.ViewHolder>() {

    val data: ArrayList<NewsFeedFilter>
    private val newsFeedFilterAdapterListener: NewsFeedFilterAdapterListener

    class ViewHolder(val binding: ItemNewsfeedFilterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(newsFeedFilter: NewsFeedFilter, newsFeedFilterAdapterListener: NewsFeedFilterAdapterListener) {
            binding.newsFeedFilterItem = newsFeedFilter
            binding.executePendingBindings()

            // adapterPosition is read when the tap happens, not when the row was bound, so the
            // listener gets the row's current index even after earlier rows were removed and
            // notified.
            binding.ivRemove.setOnClickListener {
                newsFeedFilterAdapterListener.deleteFilter(adapterPosition)}
        }
    }

    interface NewsFeedFilterAdapterListener {
        fun deleteFilter(position: Int)
    }

    init {
        this.data = data
        this.newsFeedFilterAdapterListener = newsFeedFilterAdapterListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemNewsfeedFilterBinding =
            ItemNewsfeedFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Hidden filters stay in data so that indices keep matching the list. Their row is shrunk
        // to zero width and height instead of being removed, and bind is skipped.
        if (!data[position].isFilterVisible) {
            val layoutParams = RecyclerView.LayoutParams(0, 0)
            holder.itemView.layoutParams = layoutParams
        } else {
            // Layout params are set again on every bind because rows are recycled: a holder last
            // used for a hidden filter still carries the 0 by 0 params.
            val layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            holder.itemView.layoutParams = layoutParams
            val res: Resources? = context.resources
            val chipMarginStart: Int? = res?.getDimensionPixelSize(R.dimen.dimen_12dp)
            val chipMarginTop: Int? = res?.getDimensionPixelSize(R.dimen.dimen_5dp)
            val chipMarginEnd: Int? = res?.getDimensionPixelSize(R.dimen.dimen_2dp)
            val chipMarginBottom: Int? = res?.getDimensionPixelSize(R.dimen.dimen_5dp)
            holder.itemView.setMargins(
                chipMarginStart, chipMarginTop, chipMarginEnd, chipMarginBottom
            )
            holder.bind(data[position], newsFeedFilterAdapterListener)
        }
    }
}
