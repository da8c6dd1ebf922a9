/*
 * Shows one amenity's hour slots and the range the user picks from them. onViewCreated starts
 * observing the view model's slot results and then asks for the slots of the "amenity_id"
 * argument. Each Success refills the list and builds a new adapter with this fragment as its click
 * listener, so picks come back through onTimeSlotClicked, which writes the range under the list.
 * Loading and Failure only toggle the progress view, and Failure also shows the error.
 */
package com.garlero.riseliving.ui.common.reservation.newHourlyAmenity.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlero.riseliving.R
import com.garlero.riseliving.gone
import com.garlero.riseliving.models.common.Result
import com.garlero.riseliving.models.common.reservations.SlotDetail
import com.garlero.riseliving.ui.base.BaseFragment
import com.garlero.riseliving.ui.common.reservation.newHourlyAmenity.interfaces.TimeSlotClickListener
import com.garlero.riseliving.ui.common.reservation.newHourlyAmenity.viewModel.HourlyAmenityViewModel
import com.garlero.riseliving.utils.WrapContentLinearLayoutManager
import com.garlero.riseliving.visible

/**
 * The hour slots of an hourly amenity ("amenity_id"), where the user chooses a booking range; the
 * chosen range is shown under the list.
 */
class HourlyAmenityFragment : BaseFragment(), TimeSlotClickListener {

    private val hourlyAmenityViewModel: HourlyAmenityViewModel by viewModels()
    /**
     * The list given to the adapter; it is cleared and refilled in place on each Success.
     */
    private val slots = ArrayList<SlotDetail>()

    companion object {
        // The bundle should carry "amenity_id"; without it, the slots are requested with an empty
        // id.
        fun newInstance(bundle: Bundle): Fragment {
            val fragment = HourlyAmenityFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_hourly_amenity, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.ivBack).setOnClickListener { activity?.onBackPressed() }
        val progress = view.findViewById<View>(R.id.progress)
        // Bound to the view's lifecycle, so a recreated view gets a fresh observer that first
        // receives the last stored result.
        hourlyAmenityViewModel.hourlySlotsEvent.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Loading -> progress.visible()
                is Result.Success -> {
                    progress.gone()
                    slots.clear()
                    // A null slot list shows as an empty list.
                    slots.addAll(result.data.slotList.orEmpty())
                    view.findViewById<RecyclerView>(R.id.rvSlots).apply {
                        layoutManager = WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        adapter = HourlySlotAdapter(context, slots, result.data.isMultiDayBooking, this@HourlyAmenityFragment)
                    }
                }
                is Result.Failure -> {
                    progress.gone()
                    displayError(result.exception.message)
                }
            }
        }
        // Runs on each view creation, so coming back to this screen loads the slots again.
        hourlyAmenityViewModel.getHourlySlots(arguments?.getString("amenity_id").orEmpty())
    }

    override fun onTimeSlotClicked(from: SlotDetail?, to: SlotDetail?) {
        // A null start clears the text. For a start slot of 10:00–11:00 and no end, the range is
        // formatted with 10:00 and 11:00; with an end slot of 13:00–14:00, it uses 10:00 and
        // 14:00.
        view?.findViewById<TextView>(R.id.tvSelectedRange)?.text =
            if (from == null) "" else resources.getString(
                R.string.reservation_selected_range,
                from.timeFrom,
                (to ?: from).timeTo
            )
    }
}
