/*
 * Shows poll options in a RecyclerView, one row per PollOptionData, each row with a radio button,
 * a checkbox and a progress bar bound through data binding. Each bind sets the tint, checked state
 * and enabled state from the item. It forwards clicks on the radio button, the checkbox or the
 * whole row to the shared listener as the row's position. The adapter only reads the list by
 * position at bind time; it never changes the list itself.
 */
package com.garlero.riseliving.ui.common.community.polls.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.garlero.riseliving.R
import com.garlero.riseliving.databinding.ItemPollAnwerBinding
import com.garlero.riseliving.interfaces.OnItemClickListener
import com.garlero.riseliving.models.resident.common.community.polls.PollOptionData

class PollAnswerAdapter(
    val context: Context,
    private var pollOptionList: List<PollOptionData>,
    private val clickListener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // There is one view type, so viewType is ignored and every row inflates the same layout.
        val binding = ItemPollAnwerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(context, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // The cast holds because onCreateViewHolder only returns this ViewHolder.
        val data = pollOptionList[position]
        (holder as ViewHolder).bind(data, holder, clickListener)
    }

    override fun getItemCount(): Int {
        return pollOptionList.size
    }

    class ViewHolder(val context: Context, val binding: ItemPollAnwerBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("ClickableViewAccessibility")
        fun bind(item: PollOptionData, viewHolder: ViewHolder, clickListener: OnItemClickListener) {
            binding.pollOptionData = item
            // Binding expressions are applied now rather than on the next frame, so the tint and
            // state settings below are written after them.
            binding.executePendingBindings()

            // progressColor holds a color resource id, and zero means none. For example,
            // progressColor 0 tints both buttons textColorLight and the bar
            // greyPasswordBackground. Both branches set all three tints, so a recycled row never
            // keeps an earlier item's color.
            if(item.progressColor != 0) {
                binding.rbAnswer.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(context, item.progressColor))
                binding.cbAnswer.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(context, item.progressColor))
                binding.progressBar.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, item.progressColor))
            } else {
                binding.rbAnswer.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.textColorLight))
                binding.cbAnswer.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.textColorLight))
                binding.progressBar.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.greyPasswordBackground))
            }

            // Both buttons get the same checked state from isSelected, whichever one the layout
            // shows.
            binding.rbAnswer.isChecked = item.isSelected
            binding.cbAnswer.isChecked = item.isSelected

            binding.cbAnswer.isEnabled = item.isOptionEnable
            binding.rbAnswer.isEnabled = item.isOptionEnable
            // The click handlers report adapterPosition at click time rather than the bound
            // position, so a row that moved since binding reports its current index.
            // adapterPosition is RecyclerView.NO_POSITION (-1) while an update is pending.
            if(item.isOptionEnable) {
                binding.rbAnswer.setOnClickListener {
                    clickListener.onClick(viewHolder.adapterPosition)
                }

                binding.cbAnswer.setOnClickListener {
                    clickListener.onClick(viewHolder.adapterPosition)
                }

                binding.mainLayout.setOnClickListener {
                    clickListener.onClick(viewHolder.adapterPosition)
                }
            } else {
                // A results row keeps no listener from an earlier enabled bind.
                binding.rbAnswer.setOnClickListener(null)
                binding.cbAnswer.setOnClickListener(null)
                binding.mainLayout.setOnClickListener(null)
            }
        }
    }
}
