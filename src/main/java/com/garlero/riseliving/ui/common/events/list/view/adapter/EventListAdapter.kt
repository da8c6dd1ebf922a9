/*
 * Turns the caller's list of EventItem into rows: getItemViewType picks the loader type when
 * showLoading is set, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * it. The adapter reads the caller's list directly, so any change to that list must be followed by
 * the usual RecyclerView notify calls. Dates are formatted through TimeUtil with the context
 * passed in.
 */
package com.garlero.riseliving.ui.common.events.list.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlero.riseliving.R
import com.garlero.riseliving.databinding.ItemProgressLoaderBinding
import com.garlero.riseliving.ui.common.events.list.model.EventItem
import com.garlero.riseliving.ui.common.events.listener.OnRecyclerItemClickListener
import com.garlero.riseliving.utils.TimeUtil

/**
 * Event rows (title, when, where) and the load-more row for an item with showLoading. A row tap
 * reports its position.
 */
class EventListAdapter(
    private val context: Context?,
    private val list: ArrayList<EventItem>,
    private val listener: OnRecyclerItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids; getItemViewType and onCreateViewHolder compare against these same fields, so
     * only their difference matters.
     */
    private val viewTypeItem = 1
    private val viewTypeLoader = 2

    override fun getItemViewType(position: Int): Int {
        // A placeholder item with showLoading = true becomes the progress row, and its other
        // fields are never shown.
        return if (list[position].showLoading) viewTypeLoader else viewTypeItem
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == viewTypeLoader) {
            // The loader row uses data binding, while event rows use a plain layout read with
            // findViewById.
            LoaderViewHolder(ItemProgressLoaderBinding.inflate(inflater, parent, false))
        } else {
            EventViewHolder(inflater.inflate(R.layout.item_event_list, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LoaderViewHolder -> {
                // executePendingBindings applies isLoader at once, so the spinner appears on this
                // frame rather than after the next binding pass.
                holder.binding.isLoader = true
                holder.binding.executePendingBindings()
            }
            is EventViewHolder -> holder.bind(list[position])
        }
    }

    inner class LoaderViewHolder(val binding: ItemProgressLoaderBinding) : RecyclerView.ViewHolder(binding.root)

    inner class EventViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tvEventTitle: TextView = view.findViewById(R.id.tvEventTitle)
        private val tvEventDate: TextView = view.findViewById(R.id.tvEventDate)
        private val tvEventLocation: TextView = view.findViewById(R.id.tvEventLocation)

        init {
            // adapterPosition is read at tap time, so it follows later moves; it can be
            // RecyclerView.NO_POSITION (-1) while the row is being removed.
            view.setOnClickListener { listener.onItemClick(adapterPosition) }
        }

        fun bind(item: EventItem) {
            tvEventTitle.text = item.title
            // The recurring occurrence's start wins over timefrom; an empty string counts as
            // absent, so "" falls back to timefrom.
            val start = item.recurringEventStartTime?.takeIf { it.isNotEmpty() } ?: item.timefrom
            // All-day events leave out the time; other events show a 12-hour clock with AM/PM.
            val pattern = if (item.allDayEvent == true) "EEE MMM d, yyyy" else "EEE MMM d, yyyy hh:mm a"
            tvEventDate.text = TimeUtil.getDateByFormat(pattern, start, context)
            tvEventLocation.text = item.location
        }
    }
}
