/*
 * Shows each ChatSeller as one row. onCreateViewHolder inflates the row binding, and
 * onBindViewHolder passes the item to ViewHolder.bind. It also sets a click handler that reports
 * the row's index to the listener.
 */
package com.garlero.riseliving.ui.resident.helper.coments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garlero.riseliving.databinding.ItemChatSellerBinding
import com.garlero.riseliving.interfaces.OnItemClickListener
import com.garlero.riseliving.utils.ViewUtil

/**
 * Lists the buyer conversations of a listing. The list is the caller's own, so changes to it show
 * after a notify call.
 */
class ChatSellerAdapter(
    val context: Context,
    private val chatSellerList: ArrayList<ChatSeller>,
    private val clickListener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemChatSellerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    /**
     * The cast holds because onCreateViewHolder only makes this ViewHolder type.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ViewHolder).bind(context, chatSellerList[position])
        // adapterPosition is read when the tap happens, not at bind time, so a row that has moved
        // since binding reports its current index.
        viewHolder.itemView.setOnClickListener { clickListener.onClick(viewHolder.adapterPosition) }
    }

    override fun getItemCount(): Int {
        return chatSellerList.size
    }

    class ViewHolder(val binding: ItemChatSellerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: ChatSeller) {
            binding.chatSellerItem = item
            // Applies the binding now rather than on the next frame, so a recycled row shows the
            // new item's text at once.
            binding.executePendingBindings()
            ViewUtil.loadAvatarImage(item.avatar, item.symbolsName, binding.ivAvatar, context, binding.progressBarAvatar)
        }
    }
}
