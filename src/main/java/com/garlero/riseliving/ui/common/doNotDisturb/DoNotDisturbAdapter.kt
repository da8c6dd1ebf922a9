/*
 * Renders the list it is given by reference, so later changes to the models show only after the
 * caller notifies the adapter. No click handling is set on the rows.
 */
package com.garlero.riseliving.ui.common.doNotDisturb

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.garlero.riseliving.R

/** The do-not-disturb choices, the selected one checked. */
class DoNotDisturbAdapter(private val list: ArrayList<DoNotDisturbModel>) :
    RecyclerView.Adapter<DoNotDisturbAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: CheckedTextView = itemView.findViewById(R.id.tvName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_do_not_disturb, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvName.text = list[position].name
        // isChecked is set on every bind, not only when true, so a recycled row never keeps
        // another row's tick.
        holder.tvName.isChecked = list[position].selected
    }

    override fun getItemCount() = list.size
}
