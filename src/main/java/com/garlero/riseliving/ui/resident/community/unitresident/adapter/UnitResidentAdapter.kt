/*
 * Renders UserContact entries as RecyclerView rows. Each row's data binding gets the contact at
 * its position and applies it at once.
 */
package com.garlero.riseliving.ui.resident.community.unitresident.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garlero.riseliving.databinding.LayoutResidentItemBinding
import com.garlero.riseliving.models.common.UserContact

class UnitResidentAdapter(
    val context: Context,
    var userList: List<UserContact>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ViewHolder(val binding: LayoutResidentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: UserContact) {
            binding.userContact = item
            // Applies the binding now, so a recycled row shows the new contact before layout.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(
            LayoutResidentItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val userContact = userList[position]
        (viewHolder as ViewHolder).bind(userContact)
    }

    override fun getItemCount() = userList.size
}
