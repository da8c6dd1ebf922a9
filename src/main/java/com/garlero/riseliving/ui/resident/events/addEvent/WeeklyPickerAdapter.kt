/*
 * Backs a list-style view with one cell per Day and uses the position as the item id. getView
 * reuses the recycled cell when one is given and sets the name, selected state and background from
 * the Day each time. A change to a Day's isSelected shows only once the view asks for that cell
 * again, for example after notifyDataSetChanged.
 */
package com.garlero.riseliving.ui.resident.events.addEvent

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.garlero.riseliving.R
import com.garlero.riseliving.ui.resident.visitors.guestDetails.guestDetailsShedule.uiControllers.Day

/** Weekday cells of the custom weekly repeat; a selected day is drawn highlighted. */
class WeeklyPickerAdapter(private val context: Context, private val days: ArrayList<Day>) : BaseAdapter() {

    override fun getCount(): Int = days.size

    override fun getItem(position: Int): Day = days[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_week_day, parent, false)
        val day = days[position]
        val tvDay = view.findViewById<TextView>(R.id.tvWeekDay)
        tvDay.text = day.name
        tvDay.isSelected = day.isSelected
        // Both branches set a background, so a recycled cell that last showed a selected day does
        // not stay highlighted.
        tvDay.setBackgroundResource(if (day.isSelected) R.drawable.bg_week_day_selected else R.drawable.bg_week_day)
        return view
    }
}
