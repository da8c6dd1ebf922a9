/*
 * Shows each CheckBoxItem as a checkbox row and writes the user's ticks straight back into the
 * given list, so the caller reads the choices from its own list without a callback.
 */
package com.garlero.riseliving.ui.staff.searchFilter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.garlero.riseliving.R

/** Ticks and unticks the items of [list] in place. */
class SearchCheckboxAdapter(
    private val list: ArrayList<CheckBoxItem>,
    private val context: Context?
) : RecyclerView.Adapter<SearchCheckboxAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cbItem: CheckBox = itemView.findViewById(R.id.cbItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Falls back to the parent's context when no context was given.
        return ViewHolder(LayoutInflater.from(context ?: parent.context).inflate(R.layout.item_search_checkbox, parent, false))
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // The listener is cleared before isChecked is set. A recycled row still holds the previous
        // item's listener, which would otherwise write this item's state into the old item.
        holder.cbItem.setOnCheckedChangeListener(null)
        holder.cbItem.text = item.title
        holder.cbItem.isChecked = item.checked
        holder.cbItem.setOnCheckedChangeListener { _, isChecked -> item.checked = isChecked }
    }
}
