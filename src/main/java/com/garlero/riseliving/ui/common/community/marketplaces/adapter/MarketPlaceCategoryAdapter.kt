/*
 * Shows a list of marketplace category results as RecyclerView rows inflated from a data-binding
 * layout, and forwards each row tap to the given listener as the row's adapter position rather
 * than the item itself.
 */
package com.garlero.riseliving.ui.common.community.marketplaces.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garlero.riseliving.databinding.ItemMarketPlaceCategoryBinding
import com.garlero.riseliving.interfaces.OnItemClickListener
import com.garlero.riseliving.models.common.community.marketplace.MarketPlaceCategoryResult

class MarketPlaceCategoryAdapter(
    val context: Context,
    var marketPlaceCategoryList: List<MarketPlaceCategoryResult>,
    private val clickListener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemMarketPlaceCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val marketPlaceCategoryItem = marketPlaceCategoryList[position]
        (viewHolder as ViewHolder).bind(marketPlaceCategoryItem)
        // The listener reads adapterPosition at tap time, not the bound position, so the index
        // stays current if rows move after binding; it can be RecyclerView.NO_POSITION (-1) while
        // the row is being removed.
        viewHolder.itemView.setOnClickListener { clickListener.onClick(viewHolder.adapterPosition) }
    }

    override fun getItemCount(): Int {
        return marketPlaceCategoryList.size
    }

    class ViewHolder(val binding: ItemMarketPlaceCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MarketPlaceCategoryResult) {
            binding.marketPlaceCategoryItem = item
            binding.executePendingBindings()
        }
    }
}
