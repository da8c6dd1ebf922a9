/*
 * Shows a form for adding a labor entry to a work order, or editing an existing one, and submits
 * it. Labor rates load from the view model into two parallel lists, one of rate objects and one of
 * names for the rate drop-down, and the chosen rate's index into both is kept in
 * positionLaborRate. Each change to the rate, hours, minutes or a tax switch runs
 * checkAndCalculateData, which recomputes cost, tax amounts and total into fields that updateInfo
 * then writes to the screen. In edit mode the shared work-order view model supplies the existing
 * labor, which fills the form once the rate list has arrived. The Done button in the host activity
 * checks the input and sends the request, and a successful result is published back through the
 * shared view model before the screen closes.
 */
package com.garlero.riseliving.ui.staff.workordersManager.workorderDetails.labors.view

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.garlero.riseliving.R
import com.garlero.riseliving.databinding.FragmentAddEditLaborBinding
import com.garlero.riseliving.models.common.Result
import com.garlero.riseliving.models.common.workorders.AddLaborRequest
import com.garlero.riseliving.models.common.workorders.Labor
import com.garlero.riseliving.models.common.workorders.LaborList
import com.garlero.riseliving.onTextChanged
import com.garlero.riseliving.ui.base.BaseFragment
import com.garlero.riseliving.ui.common.sharedWorkOrder.SharedWorkOrderViewModel
import com.garlero.riseliving.ui.staff.homeNavigation.StaffHostActivity
import com.garlero.riseliving.ui.staff.workordersManager.workorderDetails.labors.viewModel.AddEditLaborViewModel
import com.garlero.riseliving.ui.util.MathUtil
import com.garlero.riseliving.utils.TimeUtil
import com.garlero.riseliving.utils.ViewUtil
import kotlin.math.roundToInt

class AddEditLaborFragment : BaseFragment(), View.OnClickListener {

    /**
     * Nullable so the binding can be absent before inflation; every use goes through a safe call.
     */
    private var binding: FragmentAddEditLaborBinding? = null

    private val addEditLaborViewModel: AddEditLaborViewModel by viewModels()
    /**
     * Scoped to the activity, so it carries the labor being edited in and the updated work order
     * back out to other screens.
     */
    private val sharedWorkOrderViewModel: SharedWorkOrderViewModel by activityViewModels()

    /**
     * One request object, reused by every submission; addEditLabor overwrites its fields each time
     * before sending.
     */
    private val addEditLaborRequest = AddLaborRequest()
    /**
     * Rate objects in the order the server returned them; an index into laborsNameList points at
     * the same rate here, because both lists are appended together from one response.
     */
    private var laborList: ArrayList<LaborList>? = null
    /**
     * Stays null unless setExistingData runs in edit mode, so its id is null for a new labor.
     */
    private var labor: Labor? = null
    private val laborsNameList = ArrayList<String>()
    // 65535 means no labor rate has been selected yet
    private var positionLaborRate = 65535
    /**
     * Emptied whenever the rate text stops matching a known name, so a stale id from an earlier
     * choice is not submitted.
     */
    private var laborRateId = ""

    private var rate = 0f
    private var laborCost = 0f

    /**
     * Percentages are whole-number percents, divided by 100 when the amounts are computed.
     */
    private var markuptaxpercentage = 0f
    private var basicTaxpercentage = 0f

    /**
     * Tax amounts in currency; a switch being turned off sets its amount to zero.
     */
    private var markUpTax = 0f
    private var basicTax = 0f

    private var totalCost = 0f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_add_edit_labor, container, false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before any data exists, so the summary first shows all-zero values; init then wires
        // the listeners and getLaborList starts loading rates.
        updateInfo()
        init()
        getLaborList()
    }

    override fun onResume() {
        super.onResume()
        sendFirebaseAnalyticsScreenView(analyticsNames.staffAddLaborFragment)
    }

    /**
     * The isAdded check skips setup when the fragment is not attached to an activity.
     */
    private fun init() {
        if (isAdded) {
            binding?.apply {

                (activity as StaffHostActivity).findViewById<AppCompatTextView>(R.id.tvDone).setOnClickListener(this@AddEditLaborFragment)

                ivLaborRate.setOnClickListener(this@AddEditLaborFragment)
                ivHour.setOnClickListener(this@AddEditLaborFragment)
                ivMinute.setOnClickListener(this@AddEditLaborFragment)

                etLaborRate.onItemClickListener = laborSelectedListener
                actHour.onItemClickListener = hoursSelectedListener
                actMinute.onItemClickListener = minutesSelectedListener

                etLaborRate?.onTextChanged {
                    laborNameTextWatcher(it)
                }

                actMinute?.onTextChanged {
                    minutesTextWatcher(it)
                }

                actHour?.onTextChanged {
                    hoursTextWatcher(it)
                }

                context?.let {
                    binding?.actHour?.setAdapter(
                        ArrayAdapter(
                            it,
                            R.layout.simple_list_item_1_black,
                            addEditLaborViewModel.laborHoursList
                        )
                    )
                    binding?.actMinute?.setAdapter(
                        ArrayAdapter(
                            it,
                            R.layout.simple_list_item_1_black,
                            addEditLaborViewModel.laborMinsList
                        )
                    )

                    tvUserName?.text = dataManager.userName
                    val image = dataManager.avatar
                    val label = dataManager.symbolName
                    ivAvatar?.let { imageView ->
                        ViewUtil.loadAvatarImage(image, label, imageView, it, progressBarAvatar)
                    }
                }

                // The tax amount is recomputed first and only then zeroed when the switch is off,
                // so it is not left holding the value computed while the switch was on. The total
                // already leaves out unchecked taxes, because the calculation reads the switch
                // state.
                switchBasicTax.setOnCheckedChangeListener { _, isChecked ->
                    try {
                        checkAndCalculateData()
                        if(!isChecked){
                            basicTax = 0f
                        }
                        updateInfo()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

                switchMarkupTaxRate.setOnCheckedChangeListener { _, isChecked ->
                    try {
                        checkAndCalculateData()
                        if(!isChecked){
                            markUpTax = 0f
                        }
                        updateInfo()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Used in edit mode so the labor rate of an existing entry cannot be changed; alpha 0.6 greys
     * it out.
     */
    private fun disableFieldEditing(view: View) {
        view.isClickable = false
        view.alpha = 0.6f
        view.isEnabled = false
    }

    /**
     * Same as disableFieldEditing, plus a grey tint over the drop-down arrow icon.
     */
    private fun disableDropImage(view: ImageView) {
        view.isClickable = false
        view.alpha = 0.6f
        view.isEnabled = false
        view.context?.let {
            view.setColorFilter(ContextCompat.getColor(it, R.color.grey), PorterDuff.Mode.SRC_ATOP)
        }
    }

    override fun onClick(view: View?) {
        binding?.apply {
            when (view?.id) {

                ivLaborRate.id -> {
                    showDropDown(etLaborRate)
                }

                ivHour.id -> {
                    showDropDown(actHour)
                }

                ivMinute.id -> {
                    showDropDown(actMinute)
                }

                (activity as StaffHostActivity).findViewById<AppCompatTextView>(R.id.tvDone).id -> {
                    hideKeyboard(view)
                    // Shows the error when the view model's validate returns true for the current
                    // rate id, or when the typed rate text is not one of the loaded names.
                    if (addEditLaborViewModel.validate(laborRateId) || !laborsNameList.contains(etLaborRate.text.toString())) {
                        displayError(resources.getString(R.string.common_field_validator))
                    } else {
                        addEditLabor()
                    }
                }
            }
        }
    }

    private fun addEditLabor() {
        // Observed once per view, so a second Done handles each result once.
        if (!addEditLaborViewModel.addEditLaborEvent.hasObservers()) addEditLaborViewModel.addEditLaborEvent.observe(
            viewLifecycleOwner,
        ) { result ->
            hideProgress()
            when (result) {
                is Result.Loading -> {
                    showProgress()
                }
                is Result.Success -> {
                    // Shows the message, publishes the work order and closes the screen only when
                    // the response carries work-order data; otherwise nothing further happens.
                    result.data.workOrderItemData?.let {
                        displayError(result.data.msg)
                        // Other screens observing the shared view model get the updated work order
                        // and a flag telling them to refresh.
                        sharedWorkOrderViewModel.workOrderUpdated.value = it
                        sharedWorkOrderViewModel.workOrderItemUpdate.value = true
                        activity?.onBackPressed()
                    }
                }
                is Result.Failure -> displayError(result.exception.message)
            }
        }

        addEditLaborRequest.laborRateId = laborRateId

        addEditLaborRequest.isBillable = binding?.switchBillable?.isChecked
        addEditLaborRequest.basicTaxPercentage = basicTaxpercentage
        addEditLaborRequest.basicTaxAmount = basicTax
        addEditLaborRequest.basicTaxApplicable = binding?.switchBasicTax?.isChecked
        addEditLaborRequest.markupTaxPercentage = markuptaxpercentage
        addEditLaborRequest.markupTaxAmount = markUpTax
        addEditLaborRequest.markupTaxApplicable = binding?.switchMarkupTaxRate?.isChecked

        addEditLaborRequest.laborCost =  laborCost
        addEditLaborRequest.totalCost = totalCost

        addEditLaborRequest.hours = addEditLaborViewModel.timeInHours
        // Takes the name from the selected index, so the name and the rate id match the same list
        // entry.
        addEditLaborRequest.name = laborsNameList[positionLaborRate]
        // Notes are read from the fragment's root view by id instead of through the binding.
        addEditLaborRequest.notes = requireView().findViewById<EditText>(R.id.etNotes).text.toString()

        val serviceId = arguments?.getString("service_id")
        val laborId = labor?.id
        // Arguments are expected to carry "service_id" and "isEdit"; the view model gets both,
        // plus the existing labor id when editing.
        val isEditing = arguments?.getBoolean("isEdit")

        addEditLaborViewModel.addEditWorkOrder(addEditLaborRequest, serviceId, laborId, isEditing)
    }

    /**
     * Opens the list only when it is closed, so a second tap on the arrow does not reopen it, and
     * hides the keyboard so it does not cover the list.
     */
    private fun showDropDown(textView: AutoCompleteTextView){
        if (!textView.isPopupShowing) {
            textView.showDropDown()
            hideKeyboard(view)
        }
    }

    /**
     * Choosing the first entry while the selected hour is the placeholder "select hour" text
     * counts as zero hours and clears the field. After that the totals are recomputed and shown.
     */
    private fun verifySelectedHours(position: Int) {
        if (position == 0 && addEditLaborViewModel.laborSelectedHour == resources.getString(R.string.select_hour)) {
            addEditLaborViewModel.laborSelectedHour = "0"
            binding?.let {
                it.actHour?.text?.clear()
            }
        }
        checkAndCalculateData()
        updateInfo()
    }

    /**
     * Records the picked hour, fills in the rate position in edit mode if it is still unset, then
     * checks for the placeholder and recalculates.
     */
    private val hoursSelectedListener =
        AdapterView.OnItemClickListener { parent, _, position, _ ->
            addEditLaborViewModel.laborSelectedHour = parent.getItemAtPosition(position) as String
            updateSelectedPositionLabor()
            verifySelectedHours(position)
        }

    private fun verifySelectedMinutes(position: Int) {
        if (position == 0 && addEditLaborViewModel.laborSelectedMinute == resources.getString(R.string.select_minute)) {
            addEditLaborViewModel.laborSelectedMinute = "0"
            binding?.let {
                it.actMinute?.text?.clear()
            }
        }
        checkAndCalculateData()
        updateInfo()
    }

    private val minutesSelectedListener =
        AdapterView.OnItemClickListener { parent, _, position, _ ->
            addEditLaborViewModel.laborSelectedMinute = parent.getItemAtPosition(position) as String
            updateSelectedPositionLabor()
            verifySelectedMinutes(position)
        }

    /**
     * Looks the name up in laborsNameList instead of using the click position, because the
     * drop-down filters as the user types and its positions then differ from the list's. If two
     * rates share a name, indexOf picks the first.
     */
    private val laborSelectedListener =
        AdapterView.OnItemClickListener { parent, _, position, _ ->
            positionLaborRate = laborsNameList.indexOf(
                parent.getItemAtPosition(position) as String
            )
            checkAndCalculateData()
            updateInfo()
        }

    /**
     * Typed text that exactly matches a loaded name selects that rate just as a click would. Any
     * other text, including empty text, clears the rate id.
     */
    private fun laborNameTextWatcher(text: String) {
        if (text.isNotEmpty()) {
            if (laborsNameList.contains(text)) {
                positionLaborRate = laborsNameList.indexOf(text)
                checkAndCalculateData()
                updateInfo()
            } else{
                laborRateId = ""
            }
        } else {
            laborRateId = ""
        }
    }

    /**
     * Accepts only text that is an entry of the minutes list. Other text empties the selected
     * minute, and then no recalculation runs.
     */
    private fun minutesTextWatcher(text: String) {
        if (text.isNotEmpty() && addEditLaborViewModel.laborMinsList.contains(text)) {
            addEditLaborViewModel.laborSelectedMinute = text
            updateSelectedPositionLabor()
            verifySelectedMinutes(addEditLaborViewModel.laborMinsList.indexOf(text))
        } else {
            addEditLaborViewModel.laborSelectedMinute = ""
        }
    }

    private fun hoursTextWatcher(text: String) {
        if (text.isNotEmpty() && addEditLaborViewModel.laborHoursList.contains(text)) {
            addEditLaborViewModel.laborSelectedHour = text
            val position = addEditLaborViewModel.laborHoursList.indexOf(text)
            updateSelectedPositionLabor()
            verifySelectedHours(position)
        } else {
            addEditLaborViewModel.laborSelectedHour = ""
        }
    }

    /**
     * With no rate chosen yet, as in edit mode before the name list is matched, the figures come
     * from the saved labor instead of the rate list. Errors are printed and swallowed, so a failed
     * calculation leaves the previous figures in place.
     */
    private fun checkAndCalculateData(){
        try {
            if (positionLaborRate!= 65535){
                calculateData()
            }else{
                calculateDataForEdit()
            }
        }catch (ex: Exception){
            ex.printStackTrace()
        }
    }

    private fun updateInfo() {
        binding?.apply{
            // Time is turned from hours into whole minutes for display; for example, 1.5 hours
            // gives 90 minutes.
            tvCost.text = "$" + MathUtil.roundToDigit(laborCost) + "(\$$rate*" +
                    TimeUtil.getHoursMinutesFromMinutes(context, (addEditLaborViewModel.timeInHours * 60).roundToInt()) + ")"

            // A tax whose switch is off shows as "$0", whatever amount is held.
            tvBasicTask.text = if (switchBasicTax.isChecked) "$" + MathUtil.roundToDigit(basicTax) + "(" + basicTaxpercentage + "%)" else "$0"
            tvMarkUpTax.text = if (switchMarkupTaxRate.isChecked) "$" + MathUtil.roundToDigit(markUpTax) + "(" + markuptaxpercentage + "%)" else "$0"
            tvTotalCost.text = "$" + MathUtil.roundToDigit(totalCost)
        }
    }

    /**
     * Only in edit mode, once names have loaded and no rate is chosen yet, the position is taken
     * from the saved labor's rate name.
     */
    private fun updateSelectedPositionLabor(){
        if (arguments?.getBoolean("isEdit") == true){
            if (laborsNameList.isNotEmpty()){
                if (positionLaborRate == 65535){
                    positionLaborRate = laborsNameList.indexOf(
                        sharedWorkOrderViewModel.laborData?.laborRate?.labor
                    )
                }
            }
        }
    }

    private fun getLaborList() {
        addEditLaborViewModel.laborListEvent.observe(
            viewLifecycleOwner,
        ) { response ->
            hideProgress()
            when (response) {
                is Result.Loading -> {
                    showProgress()
                }
                is Result.Success -> {
                    response.data.laborListResponseData?.laborList?.let {
                        // The list is created lazily and new results are appended; laborsNameList
                        // grows in the same order so indexes in both lists stay aligned.
                        if (laborList == null)
                            laborList = ArrayList()
                        laborList?.addAll(it)
                        it.forEach { labor -> laborsNameList.add(labor.labor) }
                        // Runs before the adapter is set and before setExistingData, so in edit
                        // mode the saved rate's position is known before any text is filled in.
                        updateSelectedPositionLabor()
                        val adapter = context?.let { ctx ->
                            ArrayAdapter(ctx, R.layout.simple_list_item_1_black, laborsNameList)
                        }
                        binding?.etLaborRate?.setAdapter(adapter)
                        arguments?.let { bundle ->
                            val isEdit = bundle.getBoolean("isEdit")
                            // The form is filled only after the rates exist, because the rate name
                            // shown is looked up in laborList by id.
                            if (isEdit) {
                                setExistingData()
                            }
                        }
                    }
                }
                is Result.Failure -> {
                    displayError(response.exception.message)
                }
            }
        }

        // Observation is set up first, so the loading and result events of this request reach the
        // handler above.
        addEditLaborViewModel.getLaborList()
    }

    private fun setExistingData() {
        binding?.let { binding ->
            labor = sharedWorkOrderViewModel.laborData

            labor?.apply {
                laborRateId?.let {
                    this@AddEditLaborFragment.laborRateId = it
                }

                binding.etNotes.setText(notes)
                binding.switchMarkupTaxRate.isChecked = isMarkupTaxApplicable == true
                binding.switchBasicTax.isChecked = isBasicTaxApplicable == true
                binding.switchBillable.isChecked = isBillable

                disableFieldEditing(binding.etLaborRate)
                disableDropImage(binding.ivLaborRate)

                // Splits decimal hours into whole hours and rounded minutes. For example, 2.5
                // gives hours 2 and minutes round(150 - 120) = 30.
                hours?.let { hoursDecimal ->
                    val hours = (hoursDecimal / 1).toInt()
                    val remainigAndLeavesMin = hoursDecimal * 60 - hours * 60
                    val min = remainigAndLeavesMin.roundToInt()

                    // Indexes are offset by one, so index 0 of each list is skipped; with the
                    // example above the hour is laborHoursList[3] and the minute is
                    // laborMinsList[31].
                    addEditLaborViewModel.laborSelectedHour = addEditLaborViewModel.laborHoursList[hours+1]
                    addEditLaborViewModel.laborSelectedMinute = addEditLaborViewModel.laborMinsList[min+1]

                    binding.actHour.setText(addEditLaborViewModel.laborSelectedHour)
                    binding.actMinute.setText(addEditLaborViewModel.laborSelectedMinute)
                }
            }

            // Shows the name of the single rate whose id matches; with no match, or more than one,
            // the text is set to null.
            binding.etLaborRate.setText(laborList?.singleOrNull { it.id == laborRateId }?.labor)

            calculateDataForEdit()
        }
    }

    /**
     * Uses positionLaborRate as an index into laborList, which lines up with laborsNameList. For
     * example, 1.5 hours at rate 20 gives cost 30; 10% tax adds 3 and 5% markup adds 1.5, so the
     * total is 34.5 when both switches are on.
     */
    private fun calculateData(){
        laborList?.let {
            it[positionLaborRate]?.let { laborRate ->
                laborRate.rate?.let { rate ->
                    laborCost = addEditLaborViewModel.timeInHours * rate
                    this.rate = rate
                }
                // Both percentages are reset first, so a rate without markup or tax does not keep
                // the previous rate's percentage.
                markuptaxpercentage = 0F
                basicTaxpercentage = 0F
                laborRate.id?.let { laborRateId = it }
                if (laborRate.isMarkupRate == true)
                    laborRate.markUpRate?.let { markuptaxpercentage = it }
                if (laborRate.isTaxable == true)
                    laborRate.tax?.let { basicTaxpercentage = it }

                basicTax = basicTaxpercentage / 100 * laborCost
                markUpTax = markuptaxpercentage / 100 * laborCost
                totalCost = laborCost

                binding?.switchBasicTax?.let {
                    if (it.isChecked) totalCost += basicTax
                }
                binding?.switchMarkupTaxRate?.let {
                    if (it.isChecked) totalCost += markUpTax
                }
            }
        }
    }

    /**
     * Uses the rate and percentages saved on the existing labor; if labor is null, the values from
     * the last calculation are reused. The tax and total steps are the same as in calculateData.
     */
    private fun calculateDataForEdit() {
        labor?.apply {

            rate?.let {
                laborCost = addEditLaborViewModel.timeInHours * it
                this@AddEditLaborFragment.rate = it
            }
            markupTaxPercentage?.let { markuptaxpercentage = it }
            basicTaxPercentage?.let { basicTaxpercentage = it }
        }

        basicTax = basicTaxpercentage / 100 * laborCost
        markUpTax = markuptaxpercentage / 100 * laborCost
        totalCost = laborCost

        binding?.switchBasicTax?.let {
            if (it.isChecked) totalCost += basicTax
        }
        binding?.switchMarkupTaxRate?.let {
            if (it.isChecked) totalCost += markUpTax
        }
    }


    companion object {
        /**
         * The bundle becomes the fragment's arguments, where the "isEdit" and "service_id" keys
         * are read.
         */
        fun newInstance(bundle: Bundle): AddEditLaborFragment {
            val fragment = AddEditLaborFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
