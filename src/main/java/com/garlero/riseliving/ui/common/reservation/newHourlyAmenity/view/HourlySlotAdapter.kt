/*
 * Renders a vertical list of hourly time slots, with optional date headers, and turns two taps
 * into a start-to-end booking range. The selection lives in two position fields that use 500 as
 * the unset value. Each tap updates them, redraws every row through notifyDataSetChanged and
 * reports the matching SlotDetail pair to the TimeSlotClickListener. A range that covers any
 * reserved slot is reported first, then cleared on a posted pass with a toast.
 */
package com.garlero.riseliving.ui.common.reservation.newHourlyAmenity.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.garlero.riseliving.gone
import com.garlero.riseliving.inflate
import com.garlero.riseliving.visible
import com.garlero.riseliving.R
import com.garlero.riseliving.databinding.ListItemSlotDateBinding
import com.garlero.riseliving.models.common.reservations.SlotDetail
import com.garlero.riseliving.ui.common.reservation.newHourlyAmenity.interfaces.TimeSlotClickListener
import com.garlero.riseliving.utils.TimeUtil

class HourlySlotAdapter(
    private val context: Context,
    val data: ArrayList<SlotDetail>,
    val isMultiDayBooking: Boolean,
    val listener: TimeSlotClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Header rows are type 2 and slot rows type 1, and onBindViewHolder relies on the same split
     * to cast the holder.
     */
    internal val viewTypeSlotDateHeader = 2
    private val viewTypeSlotList = 1

    // 500 marks "no slot selected"
    private var startTimePosition = 500
    private var endTimePosition = 500

    override fun getItemViewType(position: Int): Int {
        // Position 0 is always drawn as a slot row, even when its SlotDetail is flagged as a date
        // header.
        return if (position > 0 && data[position].isDateHeader)
            viewTypeSlotDateHeader
        else
            viewTypeSlotList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == viewTypeSlotDateHeader) {
            val binding = ListItemSlotDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SlotDateHeaderViewHolder(binding)
        } else {
            val view = parent.inflate(R.layout.item_booking_time, false)
            ViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val detail = data[position]

        val itemViewType: Int = getItemViewType(position)
        if (itemViewType == this.viewTypeSlotDateHeader) {
            (holder as SlotDateHeaderViewHolder).bind(slotDetail = detail)
        } else {
            (holder as ViewHolder).tvSlotTitle?.text = detail.hourlySlotTime
            // Reserved slots get the tomato text colour. The colour, arrows and background are set
            // again on every bind because holders are recycled from other positions.
            if (detail.isReserved == true) {
                holder.tvSlotTitle?.setTextColor(ContextCompat.getColor(context, R.color.residentTomatoTwo))
            } else {
                holder.tvSlotTitle?.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary))
            }
            holder.ivStart?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.triangle))
            holder.ivEnd?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.triangle))
            holder.ivStart?.gone()
            holder.ivEnd?.gone()
            holder.layout?.background = ContextCompat.getDrawable(context, R.drawable.item_time_background)

            // Example: start 3 and end 6 highlight rows 3 to 6, while a lone start 3 highlights
            // only row 3.
            if (endTimePosition != 500 && startTimePosition <= position && endTimePosition >= position) {
                holder.layout?.background = ContextCompat.getDrawable(context, R.drawable.item_time_booking_background)
            } else if (position == startTimePosition) {
                holder.layout?.background = ContextCompat.getDrawable(context, R.drawable.item_time_booking_background)
            }

            // Once both ends exist, rows 3 and 6 in that example get the end-cap background, row 4
            // shows the start arrow and row 5 the end arrow. With adjacent ends such as 3 and 4,
            // each arrow lands on the opposite end row.
            if (startTimePosition != 500 && endTimePosition != 500) {
                if (position == startTimePosition + 1) {
                    holder.ivStart?.visible()
                }
                if (position == endTimePosition - 1) {
                    holder.ivEnd?.visible()
                }
                if (position == startTimePosition) {
                    holder.layout?.background = ContextCompat.getDrawable(context, R.drawable.item_time_first_end_booking_background)
                } else if (position == endTimePosition) {
                    holder.layout?.background = ContextCompat.getDrawable(context, R.drawable.item_time_first_end_booking_background)
                }
            }
            holder.itemView.setOnClickListener {
                // A later slot closes an open range, any other tap starts a new one
                if (startTimePosition != 500 && endTimePosition == 500 && position > startTimePosition) {
                    endTimePosition = position
                } else {
                    startTimePosition = position
                    endTimePosition = 500
                }
                // Every row is rebound so the highlights and arrows of the previous selection are
                // cleared.
                notifyDataSetChanged()
                updateTimeSlot(startTimePosition, endTimePosition)
                // Only a completed range is checked, and the check is inclusive, so a reserved
                // slot at either end also rejects it; start 2 and end 5 scans rows 2, 3, 4 and 5.
                if (endTimePosition != 500 &&
                    (startTimePosition..endTimePosition).any { data[it].isReserved == true }
                ) {
                    // The reset runs on a later pass of the view's queue, after the listener has
                    // already been given the range, so the cleared range is reported again.
                    holder.itemView.post {
                        resetSlotSelection()
                        // After the reset both positions are 500, so the listener receives two
                        // nulls.
                        updateTimeSlot(startTimePosition, endTimePosition)
                        notifyDataSetChanged()
                        Toast.makeText(
                            context,
                            context.resources.getString(R.string.reservation_selected_range_not_available),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                }
            }
        }
    }

    inner class SlotDateHeaderViewHolder(val binding: ListItemSlotDateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(slotDetail: SlotDetail) {
            // In a multi-day booking every header reads the next-day string. Otherwise timeTo is
            // parsed with the yyyy-MM-dd pattern and shown as weekday, month name and day.
            binding.tvDate.text =
                if (isMultiDayBooking) {
                    context.resources.getString(R.string.common_next_day)
                } else {
                    TimeUtil.convertFormatToFormatWithoutAnyTimezones("yyyy-MM-dd", "EEEE, MMMM d", slotDetail.timeTo)
                }
        }
    }

    /**
     * Maps each position to its SlotDetail and gives null for the unset value 500 or for any index
     * outside data. This is how the listener can get a start with no end while the range is still
     * open.
     */
    private fun updateTimeSlot(startTimePosition: Int, endTimePosition: Int) {
        var toSlotData: SlotDetail? = null
        var fromSlotData: SlotDetail? = null
        if (startTimePosition != 500) {
            if (startTimePosition >= 0 && data.size > startTimePosition) {
                fromSlotData = data[startTimePosition]
            }
        }

        if (endTimePosition != 500) {
            if (endTimePosition >= 0 && data.size > endTimePosition) {
                toSlotData = data[endTimePosition]
            }
        }

        listener.onTimeSlotClicked(fromSlotData, toSlotData)
    }

    /**
     * Only clears the positions. Callers must rebind the rows and notify the listener themselves,
     * as the posted block in onBindViewHolder does.
     */
    fun resetSlotSelection() {
        startTimePosition = 500
        endTimePosition = 500
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each lookup uses as?, so a missing view or a view of another type yields null, which is
         * why binding reaches these fields through ?.
         */
        val tvSlotTitle = itemView.findViewById<View>(R.id.tvText) as? TextView
        val layout = itemView.findViewById<View>(R.id.layout) as? RelativeLayout
        val ivStart = itemView.findViewById<View>(R.id.ivStart) as? ImageView
        val ivEnd = itemView.findViewById<View>(R.id.ivEnd) as? ImageView
    }
}
