/*
 * Shows marketplace items in a RecyclerView, where any item flagged showLoading is drawn as a
 * progress loader row and every other item as a marketplace row. getItemViewType picks the type
 * from that flag, onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the
 * holder back to that type, so an item's flag must not change between holder creation and binding
 * without a refresh. Taps on marketplace rows reach the listener as adapter positions, and loader
 * rows get no click handler.
 */
package com.garlero.riseliving.ui.common.community.marketplaces.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garlero.riseliving.databinding.ItemMarketplaceListBinding
import com.garlero.riseliving.databinding.ItemProgressLoaderBinding
import com.garlero.riseliving.gone
import com.garlero.riseliving.interfaces.OnItemClickListener
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedItem
import com.garlero.riseliving.setVisible
import com.garlero.riseliving.ui.util.data.DataManager
import com.garlero.riseliving.visible

class MarketPlaceListAdapter(
    val context: Context,
    private var marketPlaceList: List<NewsFeedItem>,
    private val dataManager: DataManager,
    private val clickListener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType; viewTypeLoader is public so callers can compare
     * against it.
     */
    private val viewTypeNewsFeedList = 1
    val viewTypeLoader = 2

    override fun getItemViewType(position: Int): Int {
        // Indexes the list directly, so position must be within 0 until marketPlaceList.size.
        val currentDataSet = marketPlaceList[position]
        return if (currentDataSet.showLoading) viewTypeLoader else viewTypeNewsFeedList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == viewTypeNewsFeedList) {
            val itemBinding: ItemMarketplaceListBinding = ItemMarketplaceListBinding.inflate(
                LayoutInflater.from(parent.context),parent,false)
            ViewHolder(itemBinding)
        } else {
            val itemBinding = ItemProgressLoaderBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            ViewHolderLoaderItem(itemBinding)
        }
    }

    override fun getItemCount(): Int {
        return marketPlaceList.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val marketPlaceItem = marketPlaceList[position]
        if (getItemViewType(position) == viewTypeNewsFeedList) {
            (viewHolder as ViewHolder).bind(marketPlaceItem, dataManager)
            // Uses adapterPosition at tap time, so the listener gets the current index even after
            // earlier rows are inserted or removed.
            viewHolder.itemView.setOnClickListener { clickListener.onClick(viewHolder.adapterPosition) }
        } else if (getItemViewType(position) == viewTypeLoader) {
            (viewHolder as ViewHolderLoaderItem).bind()
        }
    }

    class ViewHolder(val binding: ItemMarketplaceListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: NewsFeedItem, dataManager: DataManager) {
            binding.marketPlaceItem = item
            // Bindings are flushed here, before the visibility calls below, so those calls are
            // applied last for these two views if the layout also sets them.
            binding.executePendingBindings()
            // A recycled row may have shown a pending item: price shown, label hidden by default.
            binding.tvMarketPlacePending.gone()
            binding.tvPrice.visible()

            // Pending/price visibility only applies when the property requires approval
            if (item.newsFeedPropertyId?.approveNewsfeed == true) {
                // isPMApproval 1 shows the pending label and hides the price. 2 hides the label
                // and shows the price. Other values, and items whose property does not need
                // approval, keep the default above.
                when (item.isPMApproval) {
                    1 -> {
                        binding.tvMarketPlacePending.setVisible(dataManager.isResident() || item.newsFeedPropertyId?.approveNewsfeed == true)
                        binding.tvPrice.gone()
                    }
                    2 -> {
                        binding.tvMarketPlacePending.gone()
                        binding.tvPrice.visible()
                    }
                }
            }
        }
    }

    class ViewHolderLoaderItem(val binding: ItemProgressLoaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // Loader rows carry no item data; isLoader is set on every bind so a recycled holder
            // always shows the progress state.
            binding.isLoader = true
            binding.executePendingBindings()
        }
    }
}
