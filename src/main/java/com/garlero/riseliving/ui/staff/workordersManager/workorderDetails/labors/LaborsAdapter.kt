/*
 * Binds a Realm list of labor entries to item_labor rows, one row per entry. Each row shows the
 * author, creation time, billable flag, cost, duration and rate. Several fields are written only
 * when the entry has a value for them. A long press on a row passes the row view and its adapter
 * position to the supplied callback, and the callback's Boolean decides whether the long click is
 * consumed.
 */
package com.garlero.riseliving.ui.staff.workordersManager.workorderDetails.labors

import android.content.Context
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlero.riseliving.R
import com.garlero.riseliving.inflate
import com.garlero.riseliving.models.common.workorders.Labor
import com.garlero.riseliving.ui.util.MathUtil
import com.garlero.riseliving.utils.TimeUtil
import com.garlero.riseliving.utils.ViewUtil

import io.realm.RealmList

import kotlin.math.roundToInt

class LaborsAdapter(
    val context: Context?,
    val data: RealmList<Labor>,
    private val clickListener: (v: View, position: Int) -> Boolean
) :
    RecyclerView.Adapter<LaborsAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvAddedOn = itemView.findViewById(R.id.tvAddedOn) as TextView
        var tvAddedBy = itemView.findViewById(R.id.tvAddedBy) as TextView
        var tvBillable = itemView.findViewById(R.id.tvBillable) as TextView
        var tvTotalCost = itemView.findViewById(R.id.tvTotalCost) as TextView
        var tvNoOfHours = itemView.findViewById(R.id.tvNoOfHours) as TextView
        var tvLaborRatePer = itemView.findViewById(R.id.tvLaborRatePer) as TextView
        var tvRate = itemView.findViewById(R.id.tvRate) as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflatedView = parent.inflate(R.layout.item_labor, false)
        return ViewHolder(inflatedView)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val labor = data[position]
        try {
            // A null user or display name gives an empty string. Any exception while reading the
            // Realm object is swallowed so the rest of the row still binds.
            holder.tvAddedBy.text = labor?.addedByUser?.userDisplayName.orEmpty()
        } catch (e: Exception) {

        }
        if (labor != null) {
            labor.created?.let {
                // The output pattern follows the device's 24-hour setting: for the same moment,
                // HH:mm gives 14:05 while hh:mm a gives 02:05 PM.
                if (DateFormat.is24HourFormat(context)) {
                    holder.tvAddedOn.text = TimeUtil.convertFormatToFormatWithTimezone(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        "MMM d, yyyy, HH:mm",
                        it
                    )
                } else {
                    holder.tvAddedOn.text = TimeUtil.convertFormatToFormatWithTimezone(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        "MMM d, yyyy, hh:mm a",
                        it
                    )
                }
            }


        }
        holder.tvBillable.text = ViewUtil.booleanToStringYesNo(labor?.isBillable)

        if (labor != null) {
            if(labor.totalCost != null){
                // totalCost is a mutable property of another class, so the null check does not
                // smart-cast it and !! is needed.
                val totalCost: Float = labor.totalCost!!
                holder.tvTotalCost.text= "$" + MathUtil.roundAndShowDouble(totalCost.toDouble(), 2)
            }

        }

        if (labor != null) {
            if(labor.hours != null){
                val hours: Float = labor.hours!!
                // Hours are turned into whole minutes before formatting. For example, 1.5 becomes
                // 90 minutes, and 0.26 becomes 15.6, which rounds to 16.
                holder.tvNoOfHours.text = TimeUtil.getHoursMinutesFromMinutes(context,
                    (hours * 60.0f).roundToInt())
            }

        }
        // If rate is null, the whole chain yields null and the view's text is set to null.
        holder.tvLaborRatePer.text = labor?.rate?.toDouble()?.let { "$" + MathUtil.roundAndShowDouble(it, 2) }
        holder.tvRate.text =  labor?.laborRate?.labor

        // The listener is set again on every bind, replacing the one from the row's previous item.
        // The lambda returns the callback's Boolean as the long-click result.
        holder.itemView.setOnLongClickListener {
            clickListener(holder.itemView, position)
        }
    }
}
