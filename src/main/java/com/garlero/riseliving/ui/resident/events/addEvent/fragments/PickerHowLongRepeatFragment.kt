/*
 * setRepeatCount sets the starting value and must run before the view is created, because only
 * onCreateView reads it. onCreateView bounds the wheel by the unit and clamps the stored count
 * into those bounds. On confirm, the dialog closes and then passes the listener the plural label
 * and the raw count.
 */
package com.garlero.riseliving.ui.resident.events.addEvent.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import com.garlero.riseliving.R
import com.garlero.riseliving.utils.LocaleHelper

/**
 * Picks how many days (customRepeatType 1), weeks (2) or months (3) lie between repeats. Confirm
 * hands the listener the count's label and the count.
 */
class PickerHowLongRepeatFragment(
    private val customRepeatType: Int,
    private val listener: FragmentListener
) : DialogFragment() {

    interface FragmentListener {
        fun onSetValue(value: String, code: Int)
    }

    /**
     * Only read in onCreateView, so a later setRepeatCount does not move a wheel that is already
     * showing.
     */
    private var repeatCount = 1

    fun setRepeatCount(count: Int) {
        repeatCount = count
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_picker_how_long_repeat, container, false)
        val npCount = view.findViewById<NumberPicker>(R.id.npRepeatCount)
        npCount.minValue = 1
        // Weeks allow up to 52 and months up to 12. Type 1 and any other code fall back to 31
        // days.
        npCount.maxValue = when (customRepeatType) {
            2 -> 52
            3 -> 12
            else -> 31
        }
        // Out-of-range values are clamped, not rejected. For example, a stored 40 with months
        // shows 12, and 0 shows 1.
        npCount.value = repeatCount.coerceIn(npCount.minValue, npCount.maxValue)
        view.findViewById<View>(R.id.tvRepeatCountConfirm).setOnClickListener {
            val count = npCount.value
            val label = when (customRepeatType) {
                // Only the week label is lowercased, using the app's locale. The month and day
                // labels keep the plural resource's casing.
                2 -> resources.getQuantityString(R.plurals.common_week_count, count, count).lowercase(LocaleHelper.appLocale)
                3 -> resources.getQuantityString(R.plurals.common_months_count, count, count)
                else -> resources.getQuantityString(R.plurals.common_days_count, count, count)
            }
            dismiss()
            listener.onSetValue(label, count)
        }
        return view
    }
}
