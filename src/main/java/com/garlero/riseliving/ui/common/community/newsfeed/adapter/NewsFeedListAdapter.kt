/*
 * Feeds a RecyclerView from a list of NewsFeedItem, showing one of three row kinds for each
 * position: a loading row when the item's showLoading flag is set, a poll row for one service
 * category, and a regular post row otherwise. getItemViewType picks the kind, onCreateViewHolder
 * inflates the matching data-binding layout, and onBindViewHolder works out the kind again and
 * casts the holder to the class built for it. Row taps and like taps reach NewsFeedAdapterListener
 * as the holder's adapter position, which is read at tap time rather than at bind time.
 */
package com.garlero.riseliving.ui.common.community.newsfeed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garlero.riseliving.R
import com.garlero.riseliving.databinding.ItemNewsfeedBinding
import com.garlero.riseliving.databinding.ItemPollsBinding
import com.garlero.riseliving.databinding.ItemProgressLoaderBinding
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedItem
import com.garlero.riseliving.ui.util.data.DBHelper
import com.garlero.riseliving.ui.util.data.DataManager
import com.garlero.riseliving.utils.ViewUtil

class NewsFeedListAdapter(
    val context: Context,
    private var newsFeedList: List<NewsFeedItem>,
    private val dbHelper: DBHelper,
    private val dataManager: DataManager,
    private val clickListener: NewsFeedAdapterListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These codes must stay distinct, because onCreateViewHolder treats every value other than the
     * first two as the loader layout.
     */
    private val viewTypeNewsFeedList = 1
    private val viewTypePollList = 2
    private val viewTypeLoader = 3

    override fun getItemViewType(position: Int): Int {
        // showLoading is checked first, so a loading item is drawn as a loader even when its
        // category would make it a poll.
        return if (newsFeedList[position].showLoading) viewTypeLoader else {
            // Items of the polls service category are shown with the poll layout
            if (newsFeedList[position].servicesCategoryId == "56ab40b8d42aba0fd731b1e4") viewTypePollList else viewTypeNewsFeedList
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            viewTypeNewsFeedList -> {
                // Rows are inflated with attachToRoot false because RecyclerView attaches each row
                // view itself.
                val binding = ItemNewsfeedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolder(binding)
            }
            viewTypePollList -> {
                val binding = ItemPollsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolderPollsItem(context, binding)
            }
            else -> {
                val binding = ItemProgressLoaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolderLoaderItem(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return newsFeedList.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = newsFeedList[position]
        // The casts below depend on onCreateViewHolder having built the holder for this same type;
        // a mismatch would throw ClassCastException.
        val itemViewType = getItemViewType(position)
        when (itemViewType) {
            viewTypeNewsFeedList -> {
                (viewHolder as ViewHolder).bind(
                    item,
                    viewHolder,
                    dataManager,
                    dbHelper,
                    clickListener
                )
                viewHolder.itemView.setOnClickListener {
                    // adapterPosition is read when the row is tapped, so the listener gets the
                    // row's current place after inserts or removals; it can be
                    // RecyclerView.NO_POSITION while the row is being removed.
                    clickListener.onItemClick(viewHolder.adapterPosition)
                }
            }
            viewTypePollList -> {
                (viewHolder as ViewHolderPollsItem).bind(item)
                viewHolder.itemView.setOnClickListener {
                    clickListener.onItemClick(viewHolder.adapterPosition)
                }
            }
            // Loader rows get no click listener.
            viewTypeLoader -> (viewHolder as ViewHolderLoaderItem).bind()
        }
    }

    class ViewHolder(val binding: ItemNewsfeedBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: NewsFeedItem,
            viewHolder: ViewHolder,
            dataManager: DataManager,
            dbHelper: DBHelper,
            clickListener: NewsFeedAdapterListener
        ) {
            // executePendingBindings applies these variables at once, so a recycled row shows the
            // new item in this frame instead of briefly showing the previous one.
            binding.newsFeedItem = item
            binding.dataManager = dataManager
            binding.dbHelper = dbHelper
            binding.executePendingBindings()

            // When author is null, both values are null and are passed to loadAvatarImage as they
            // are.
            val profileImg = item.author?.profileImg
            val symbolName = item.author?.symbolName
            ViewUtil.loadAvatarImage(profileImg, symbolName, binding.ivAvatar, binding.ivAvatar.context, binding.progressBarAvatar)

            // The layout shares this one listener among its views; only a view with id ivLike
            // triggers a callback, and taps on any other id do nothing.
            binding.clickListener = View.OnClickListener {
                when (it.id) {
                    R.id.ivLike -> clickListener.onClickLike(viewHolder.adapterPosition)
                }
            }
        }
    }

    class ViewHolderLoaderItem(val binding: ItemProgressLoaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.isLoader = true
            binding.executePendingBindings()
        }
    }

    /**
     * Poll rows have no like handling; their only tap action is the row click set in
     * onBindViewHolder.
     */
    class ViewHolderPollsItem(val context: Context, val binding: ItemPollsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: NewsFeedItem) {
            binding.newsFeedItem = item
            binding.executePendingBindings()

            val profileImg = item.author?.profileImg
            val symbolName = item.author?.symbolName
            ViewUtil.loadAvatarImage(profileImg, symbolName, binding.ivAvatar, binding.ivAvatar.context, binding.progressBarAvatar)
        }
    }

    /**
     * Positions passed to these callbacks are adapter positions that the caller uses to index its
     * own copy of the list.
     */
    interface NewsFeedAdapterListener {
        fun onItemClick(position: Int)
        fun onClickLike(position: Int)
    }
}
