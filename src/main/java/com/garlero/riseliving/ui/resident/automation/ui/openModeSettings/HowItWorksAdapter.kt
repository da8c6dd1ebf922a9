/*
 * Lists HowItWorksItem entries in a RecyclerView, each row inflated from item_hid_how_it_works and
 * showing only the item's name.
 */
package com.garlero.riseliving.ui.resident.automation.ui.openModeSettings

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlero.riseliving.R
import com.garlero.riseliving.inflate

import java.util.ArrayList

class HowItWorksAdapter(
    val data: ArrayList<HowItWorksItem>,
    val context: Context,
) : RecyclerView.Adapter<HowItWorksAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The safe cast yields null when no TextView with this id exists, so binding then skips
         * the text.
         */
        val tvName: TextView? = itemView.findViewById<View>(com.garlero.riverpointdc.R.id.tvName) as? TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_hid_how_it_works, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataItem = data[position]
        holder.tvName?.text = dataItem.name
    }

    /**
     * Counts the list live, so changes to data need an adapter notify call.
     */
    override fun getItemCount(): Int = data.size
}
