/*
 * Builds one checked row per label into llPickerOptions, and each row's code is its place in the
 * list plus one. The row matching selectedCode starts checked. A tap closes the dialog first and
 * then reports the shown text and the code.
 */
package com.garlero.riseliving.ui.resident.events.addEvent.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.garlero.riseliving.R

/**
 * Lists the repeat modes (1 never, 2 daily, 3 weekly, 4 every two weeks, 5 monthly, 6 custom) or,
 * when isCustom, the custom units (1 day, 2 week, 3 month). A tap hands the label and code to the
 * listener and closes the picker.
 */
class PickerRepeatFragment(
    private val selectedCode: Int,
    private val isCustom: Boolean,
    private val listener: FragmentListener
) : DialogFragment() {

    interface FragmentListener {
        fun onSetValue(value: String, code: Int)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_picker_options, container, false)
        val llOptions = view.findViewById<LinearLayout>(R.id.llPickerOptions)
        // The order of these lists is the code mapping. Inserting or reordering a label shifts the
        // code of every label after it.
        val labels = if (isCustom) {
            listOf(R.string.common_day, R.string.common_week, R.string.common_month)
        } else {
            listOf(
                R.string.common_never, R.string.common_daily, R.string.common_weekly,
                R.string.event_every_2_weeks, R.string.common_monthly, R.string.common_custom
            )
        }
        // For example, in the non-custom list, index 3 gives code 4, which is every two weeks.
        labels.forEachIndexed { index, labelRes ->
            val code = index + 1
            val option = inflater.inflate(R.layout.item_picker_option, llOptions, false) as CheckedTextView
            option.text = getString(labelRes)
            // A selectedCode outside the list's range, such as 0, leaves every row unchecked.
            option.isChecked = code == selectedCode
            option.setOnClickListener {
                dismiss()
                // The listener gets the localized text, not the resource id, so it should rely on
                // the code rather than on the wording.
                listener.onSetValue(option.text.toString(), code)
            }
            llOptions.addView(option)
        }
        return view
    }
}
