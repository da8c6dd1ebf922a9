/*
 * Runs the screen where a resident creates a new event or edits an existing one, covering text
 * fields, dates, repeat rules, RSVP options, who can see the event, images and documents. onCreate
 * builds the date and document controllers and the view model, then initUi wires every listener;
 * when the "isEdit" extra is true, setEventDetails fills the form from the stored EventItem found
 * by "service_id". Tapping done runs submitEventForm, which checks the fields in a fixed order and
 * then calls addEvent. addEvent turns the view state and the shared repeat fields into an
 * AddEventRequest for the view model. Its response goes to observeOnEventAddUpdateProcess, which
 * saves the returned event and closes the screen.
 */
package com.garlero.riseliving.ui.resident.events.addEvent

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.format.DateFormat
import android.view.View
import android.widget.AdapterView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.garlero.riseliving.App
import com.garlero.riseliving.AppRater
import com.garlero.riseliving.R
import com.garlero.riseliving.gone
import com.garlero.riseliving.isNullOrEmpty
import com.garlero.riseliving.isVisible
import com.garlero.riseliving.visible
import com.garlero.riseliving.models.common.UserContact
import com.garlero.riseliving.models.common.newsfeed.Document
import com.garlero.riseliving.models.resident.events.AddEventRequest
import com.garlero.riseliving.models.resident.events.Data
import com.garlero.riseliving.ui.common.events.detail.model.EventDetailResponse
import com.garlero.riseliving.ui.common.events.list.model.EventItem
import com.garlero.riseliving.ui.common.rxBus.EventBus
import com.garlero.riseliving.ui.resident.community.unitresident.ResidentByUnitFragment
import com.garlero.riseliving.ui.resident.events.addEvent.fragments.PickerHowLongRepeatFragment
import com.garlero.riseliving.ui.resident.events.addEvent.fragments.PickerRepeatFragment
import com.garlero.riseliving.ui.resident.events.addEvent.viewmodel.AddEditEventViewModel
import com.garlero.riseliving.ui.resident.events.documents.DocumentsController
import com.garlero.riseliving.ui.resident.helper.GettingImagesWithSelectActivity
import com.garlero.riseliving.ui.resident.visitors.guestDetails.guestDetailsShedule.uiControllers.Day
import com.garlero.riseliving.ui.util.data.BaseServerDataHelper
import com.garlero.riseliving.ui.util.data.DataManager
import com.garlero.riseliving.utils.BaseUtil
import com.garlero.riseliving.utils.LocaleHelper
import com.garlero.riseliving.utils.TimeUtil
import com.garlero.riseliving.utils.ViewUtil
import com.garlero.riseliving.utils.views.SnackbarUtil

import io.reactivex.disposables.Disposable
import io.realm.RealmList

import kotlinx.android.synthetic.main.activity_new_event.*

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class NewEventActivity : GettingImagesWithSelectActivity() {

    /**
     * Seven Day entries from Monday to Sunday, filled by initWeekly; a day's index plus one is the
     * weekday number written to repeatingWeekDays in addEvent and read back in setEventDetails.
     */
    private var dayListWeek = ArrayList<Day>()
    /**
     * Resident ids picked through AllowedResidentsActivity (request code 6) or loaded from the
     * edited event; updateResidentIdList drops the current user's id and addEvent appends it
     * again.
     */
    private var allowedResidentsIdList = ArrayList<String>()
    private var weekDaysAdapter: WeeklyPickerAdapter? = null

    private var timeDatePickerController: TimeDatePickerController? = null
    private var documentsController: DocumentsController? = null

    private var disposable: Disposable? = null

    /**
     * Repeat mode code: 1 never, 2 daily, 3 weekly, 4 every two weeks, 5 monthly, and any other
     * value custom, as mapped in setEventDetails and addEvent; setRepeatMode shows the custom rows
     * for 6.
     */
    private var repeatType = 1
    /**
     * Unit of a custom repeat (1 day, 2 week, 3 month); it picks which of repeatingDays,
     * repeatingWeeks or repeatingMonth the how-long picker reads and writes.
     */
    private var customRepeatType = 1
    /**
     * Interval counts for custom repeats, sent by addEvent for the matching customRepeatType; the
     * picker callbacks reset them to 1 when the unit changes.
     */
    private var repeatingDays = 0
    private var repeatingMonth = 0
    private var daysOfMonth = 0
    private var repeatingWeeks = 0

    private var addEditEventViewModel: AddEditEventViewModel? = null
    private var serviceData: EventItem? = null
    /**
     * Copied from the edited event and sent back unchanged in the edit request, so an update keeps
     * the event's featured state.
     */
    private var isFeaturedEvent = false

    /**
     * Both controllers are created before initUi because its listeners, and setEventDetails in
     * edit mode, call into them. initFilesCont also runs after initUi, so in edit mode the
     * document list is built again once setEventDetails has added the event's documents.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_event)
        timeDatePickerController = TimeDatePickerController(this,applicationContext)
        documentsController = DocumentsController(this, this)
        addEditEventViewModel = ViewModelProvider(this)[AddEditEventViewModel::class.java]

        initUi()

        documentsController?.initFilesCont()
    }

    override fun onResume() {
        super.onResume()
        // Send firebase analytics screen name
        sendFirebaseAnalyticsScreenView(analyticsNames.residentNewEventActivity)
    }

    /**
     * Wires every listener first and sets the starting visibility; only after that, while the
     * title is chosen, does it run setEventDetails in edit mode.
     */
    override fun initUi() {
        initPhotoAdapter()

        clSpecificResident.visible()
        tvMakePostVisible.text = resources.getString(R.string.event_make_this_event_visible_to) + ":"
        tvSpecificResident.text = String.format(
            resources.getString(R.string.common_specific_resident),
            BaseUtil.getResidentString(this)
        )
        setSelectedResidentString()
        // The "my tenant" option appears only when the unit_events access check passes for a
        // resident. In that case clMakePost becomes visible later, in getAllResidentsByUnit, once
        // the unit's residents are counted; otherwise it is shown at once.
        if (isServiceCategoryAccess("unit_events",false) && dataManager.isResident() ) {
            checkResidentListLoad()
            clMyTenant.visible()
        } else {
            clMyTenant.gone()
            clMakePost.visible()
        }

        ivBack.setOnClickListener {
            onBackPressed()
        }

        llAddPictures.setOnClickListener {
            showDialogSourceImage()
        }

        // After any date pick, repeatability is checked again, so an event spanning more than one
        // day is forced back to "never".
        timeDatePickerController?.setOnDateSelectedListener(object : TimeDatePickerController.OnDateSelectedListener {
            override fun onDateSelected() {
                checkEventCanBeRepeatable()
            }
        })

        llStartDate.setOnClickListener {
            timeDatePickerController?.setStartDateTimePicker()
        }
        llEndDate.setOnClickListener {
            timeDatePickerController?.setEndDateTimePicker()
        }

        llRepeat.setOnClickListener {
            showPickerRepeat()
        }

        llCustomRepeatType.setOnClickListener {
            showCustomRepeatPicker()
        }

        llHowLongRepeat.setOnClickListener {
            showPickerHowLongRepeat()
        }

        llRepeatEndDate.setOnClickListener {
            timeDatePickerController?.showRepeatDatePicker()
        }

        // The max-count field depends on both the track switch and the RSVP row being visible, so
        // both switches call setRsvpTrackMaxCountVisibility.
        switchTrackRSVP.setOnCheckedChangeListener { _, _ ->
            setRsvpTrackMaxCountVisibility()
        }

        switchRSVP.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                llTrackRSVP.visible()
                llSEndEmail.visible()
            } else {
                llSEndEmail.gone()
                llTrackRSVP.gone()
            }
            setRsvpTrackMaxCountVisibility()
        }

        // Swaps between the date-only and date-time texts cached in the controller.
        // isSameDayEvent, isValidRepeatEndDate and addEvent read the server value that matches
        // this same switch.
        switchAllDayEvent.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                tvStartDate.text = timeDatePickerController?.startDateViewAllDay
                tvEndDate.text = timeDatePickerController?.endDateViewAllDay
            } else {
                tvStartDate.text = timeDatePickerController?.startDateView
                tvEndDate.text = timeDatePickerController?.endDateView
            }
        }

        initWeekly()

        // These repeat rows stay hidden until setRepeatMode or the custom picker shows them.
        llHowLongRepeat.gone()
        llRepeatEndDate.gone()
        daySelectorWeakly.gone()
        tvWeekRepeatSelection.gone()
        ivRepeatWeekDayMandatorySelection.gone()

        ViewUtil.loadInfoAboutCurrentUser(tvUserName, ivAvatar, applicationContext, progressBarAvatar)

        // setEventDetails runs after the listeners above are attached, so switches it turns on
        // also fire their change listeners and update the dependent rows.
        tvTitle.text = if (intent.getBooleanExtra("isEdit", false)) {
            setEventDetails()
            getString(R.string.event_edit)
        } else {
            getString(R.string.event_new)
        }

        tvDone.setOnClickListener {
            submitEventForm()
        }

        // On open documents
        llAddPdfs.setOnClickListener {
            documentsController?.openDocument()
        }

        tvVisiblePeopleCount.setOnClickListener {
            openResidentByUnitFragment()
        }

        // These are click listeners, which clear the other two audience options by hand; setting
        // isChecked in code elsewhere does not trigger them.
        rbEntireProperty.setOnClickListener {
            if (clMyTenant.isVisible() && rbMyTenant.isChecked) {
                rbMyTenant.isChecked = false
            }
            if (rbSpecificResident.isChecked) {
                rbSpecificResident.isChecked = false
            }
        }

        rbMyTenant.setOnClickListener {
            if (rbEntireProperty.isChecked) {
                rbEntireProperty.isChecked = false
            }
            if (rbSpecificResident.isChecked) {
                rbSpecificResident.isChecked = false
            }
        }

        // Tapping the count selects the specific-resident option and opens the picker again with
        // the current ids.
        tvSelectedResidentCount.setOnClickListener {
            rbSpecificResident.isChecked = true
            chooseSpecificResident()
        }

        rbSpecificResident.setOnClickListener {
            chooseSpecificResident()
        }
    }

    /**
     * Clears the other audience options and opens AllowedResidentsActivity with the current ids
     * under "list"; the reply comes back in onActivityResult with request code 6.
     */
    private fun chooseSpecificResident() {
        if (rbEntireProperty.isChecked) {
            rbEntireProperty.isChecked = false
        }
        if (clMyTenant.isVisible() && rbMyTenant.isChecked) {
            rbMyTenant.isChecked = false
        }

        val intent = Intent(this, AllowedResidentsActivity::class.java)
        intent.putStringArrayListExtra("list", allowedResidentsIdList)
        startActivityForResult(intent, 6)
    }

    /**
     * When both dates are set and fall on different days, the repeat row is made unclickable and
     * the mode is forced to never. For example, a start at 22:00 and an end at 02:00 the next day
     * gives "Never". In every other case the row can be clicked again.
     */
    private fun checkEventCanBeRepeatable() {
        if (tvStartDate.text.isNotEmpty() && tvEndDate.text.isNotEmpty() && !isSameDayEvent()) {
            llRepeat.isClickable = false
            tvRepeat.text = resources.getString(R.string.common_never)
            setRepeatMode(1)
        } else {
            llRepeat.isClickable = true
        }
    }

    /**
     * Parses the start and end server strings that match the all-day switch and compares them as
     * yyyyMMdd. Times of 09:00 and 18:00 on one day give equal strings, so the result is true. If
     * either string does not parse, the result is false; with both date texts filled,
     * checkEventCanBeRepeatable then locks the repeat to never.
     */
    private fun isSameDayEvent(): Boolean {
        val timeTo: String? = if (switchAllDayEvent.isChecked) {
            timeDatePickerController?.endDateServerAllDay
        } else {
            timeDatePickerController?.endDateServer
        }

        val timeFrom: String? = if (switchAllDayEvent.isChecked) {
            timeDatePickerController?.startDateServerAllDay
        } else {
            timeDatePickerController?.startDateServer
        }

        val startDate: Date? = TimeUtil.getDateFromServerTypeWithTimezone(timeFrom, applicationContext)
        val endDate: Date? = TimeUtil.getDateFromServerTypeWithTimezone(timeTo, applicationContext)
        if (startDate != null && endDate != null) {

            val sdf = SimpleDateFormat("yyyyMMdd", LocaleHelper.appLocale)
            return sdf.format(startDate) == sdf.format(endDate)
        }
        return false
    }

    /**
     * The repeat end must be later than the event start and also on a different calendar day. An
     * end later on the start's own day fails, and so does a string that does not parse, which
     * brings up the deadline alert.
     */
    private fun isValidRepeatEndDate(): Boolean {
        val timeFrom: String? = if (switchAllDayEvent.isChecked) {
            timeDatePickerController?.startDateServerAllDay
        } else {
            timeDatePickerController?.startDateServer
        }
        val repeatEnd: String? = timeDatePickerController?.repeatEndDateServer

        val startDate: Date? = TimeUtil.getDateFromServerTypeWithTimezone(timeFrom, applicationContext)
        val endDate: Date? = TimeUtil.getDateFromServerTypeWithTimezone(repeatEnd, applicationContext)
        if (startDate != null && endDate != null) {
            val sdf = SimpleDateFormat("yyyyMMdd", LocaleHelper.appLocale)
            return endDate.time > startDate.time && sdf.format(startDate) != sdf.format(endDate)
        }
        return false
    }

    /**
     * The checks run in order and only the first failure shows an alert. The second group runs
     * after the keyboard is hidden. The request is sent only when every check passes, as an edit
     * when the "isEdit" extra is true.
     */
    private fun submitEventForm() {
        when {
            etEnterTitle.text.toString().isEmpty() -> {
                showDialogAlert(getString(R.string.event_title_validation), getString(R.string.common_alert))
            }

            tvStartDate.text.toString().isEmpty() -> {
                showDialogAlert(getString(R.string.event_start_time_validation), getString(R.string.common_alert))
            }

            tvEndDate.text.toString().isEmpty() -> {
                showDialogAlert(getString(R.string.event_end_time_validation), getString(R.string.common_alert))
            }

            tvRepeat.text.toString().isEmpty() -> {
                showDialogAlert(getString(R.string.event_repeat_validation), getString(R.string.common_alert))
            }

            etDescription.text.toString().isEmpty() -> {
                showDialogAlert(getString(R.string.event_description_validation), getString(R.string.common_alert))
            }

            etLocation.text.toString().isEmpty() -> {
                showDialogAlert(getString(R.string.event_location_validation), getString(R.string.common_alert))
            }

            // Two separate checks: at least one photo must be selected, and one image in
            // eventImageList must be flagged as the profile image.
            getSelectedPhotoProfileItem().isEmpty() -> {
                showDialogAlert(getString(R.string.event_photo_validation), getString(R.string.common_alert))
            }

            eventImageList.firstOrNull { it.isProfile } == null -> {
                showDialogAlert(getString(R.string.event_profile_image_validation), getString(R.string.common_alert))
            }

            // A repeat end date is required whenever the mode is anything other than never.
            repeatType != 1 && tvRepeatEndDate.text.isEmpty() -> {
                showDialogAlert(getString(R.string.event_repeat_end_validation), getString(R.string.common_alert))
            }

            // setRepeatMode resets customRepeatType to 1 on every mode change, so the weekday
            // check applies only to a custom weekly repeat.
            customRepeatType == 2 && dayListWeek.firstOrNull { it.isSelected } == null -> {
                showDialogAlert(getString(R.string.event_week_selection_validation), getString(R.string.common_alert))
            }

            repeatType != 1 && !isValidRepeatEndDate() -> {
                showDialogAlert(getString(R.string.event_deadline_validation), getString(R.string.common_alert))
            }

            else -> {
                hideKeyboard()
                when {
                    // The time check is skipped when there is no controller; otherwise it relies
                    // on the controller's own isTimeValid result.
                    timeDatePickerController != null && timeDatePickerController?.isTimeValid() == false -> {
                        showDialogAlert(getString(R.string.common_invalid_date), getString(R.string.common_alert))
                    }

                    // The max RSVP count is required only while its field is visible, which means
                    // both RSVP switches are on.
                    switchTrackRSVP.isChecked && etTrackRSVP.isVisible() && etTrackRSVP.text.toString().isEmpty() -> {
                        showDialogAlert(getString(R.string.event_max_rsvp_validation), getString(R.string.common_alert))
                    }

                    rbSpecificResident.isChecked && allowedResidentsIdList.isNullOrEmpty() -> {
                        showDialogAlert(getString(R.string.event_select_resident), getString(R.string.common_alert))
                    }

                    else -> {
                        showProgress()
                        if (intent.getBooleanExtra("isEdit", false)) {
                            addEvent(true)
                        } else {
                            addEvent(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the mode is unchanged, so picking the current mode again keeps any custom
     * settings. On a real change it resets the custom unit to day and the day count to 1, hides
     * all custom rows and shows the repeat-end row. It then hides that row again for never, or
     * shows the custom rows for 6. repeatingWeeks and repeatingMonth are not reset here.
     */
    private fun setRepeatMode(repeatMode: Int) {
        if (repeatType != repeatMode) {
            repeatType = repeatMode
            customRepeatType = 1

            llRepeatEndDate.visible()
            ivRepeatEndMandatorySelection.visible()

            llCustomRepeatType.gone()
            ivCustomRepeatMandatorySelection.gone()
            daySelectorWeakly.gone()
            llHowLongRepeat.gone()
            tvWeekRepeatSelection.gone()
            ivRepeatWeekDayMandatorySelection.gone()
            tvCustomRepeatType.text = resources.getString(R.string.common_day)

            repeatingDays = 1
            tvHowLongRepeat.text = resources.getQuantityString(R.plurals.common_days_count, repeatingDays, repeatingDays)

            when(repeatType) {
                1 -> {
                    llRepeatEndDate.gone()
                    ivRepeatEndMandatorySelection.gone()
                }

                6 -> {
                    llHowLongRepeat.visible()
                    llCustomRepeatType.visible()
                    ivCustomRepeatMandatorySelection.visible()
                }
            }
        }
    }

    /**
     * Opens the repeat picker preset to the current mode; the callback shows the chosen label and
     * applies its code through setRepeatMode.
     */
    private fun showPickerRepeat() {
        PickerRepeatFragment(
            repeatType,
            false,
            object : PickerRepeatFragment.FragmentListener {
                override fun onSetValue(value: String, code: Int) {
                    tvRepeat.text = value
                    setRepeatMode(code)
                }
            }).show(
            supportFragmentManager,
            "PickerTypetaskFragment"
        )
    }

    /**
     * Uses the same picker fragment with the flag set to true to choose the custom unit. A new
     * code resets that unit's count to 1, and the weekday grid and its hint appear only for week
     * (code 2).
     */
    private fun showCustomRepeatPicker() {
        PickerRepeatFragment(
            customRepeatType,
            true,
            object : PickerRepeatFragment.FragmentListener {
                override fun onSetValue(value: String, code: Int) {
                    if(customRepeatType != code) {
                        customRepeatType = code
                        tvCustomRepeatType.text  = value
                        daySelectorWeakly.gone()
                        tvWeekRepeatSelection.gone()
                        ivRepeatWeekDayMandatorySelection.gone()
                        llHowLongRepeat.visible()

                        when(code) {
                            1 -> {
                                repeatingDays = 1
                                tvHowLongRepeat.text = resources.getQuantityString(R.plurals.common_days_count, repeatingDays, repeatingDays)
                            }

                            2 -> {
                                repeatingWeeks = 1
                                tvHowLongRepeat.text = resources.getQuantityString(R.plurals.common_week_count, repeatingWeeks, repeatingWeeks).lowercase(LocaleHelper.appLocale)

                                daySelectorWeakly.visible()
                                tvWeekRepeatSelection.visible()
                                ivRepeatWeekDayMandatorySelection.visible()
                            }

                            3 -> {
                                repeatingMonth = 1
                                tvHowLongRepeat.text = resources.getQuantityString(R.plurals.common_months_count, repeatingMonth, repeatingMonth)
                            }
                        }
                    }
                }
            }).show(
            supportFragmentManager,
            "PickerTypetaskFragment"
        )
    }

    /**
     * The picker opens at the count stored for the current unit. For example, with
     * customRepeatType 3 and repeatingMonth 2 it starts at 2, and the returned code is written
     * back into that same counter.
     */
    private fun showPickerHowLongRepeat() {
        val fragment = PickerHowLongRepeatFragment(customRepeatType, object : PickerHowLongRepeatFragment.FragmentListener {
            override fun onSetValue(value: String, code: Int) {
                when(customRepeatType) {
                    1 -> {repeatingDays = code}

                    2 -> {repeatingWeeks = code}

                    3 -> {repeatingMonth = code}
                }
                tvHowLongRepeat.text = value
            }
        })
        when(customRepeatType) {
            1 -> {fragment.setRepeatCount(repeatingDays)}

            2 -> {fragment.setRepeatCount(repeatingWeeks)}

            3 -> {fragment.setRepeatCount(repeatingMonth)}
        }
        fragment.show(
            supportFragmentManager,
            "PickerTypetaskFragment"
        )
    }

    /**
     * Appends the seven abbreviations Monday first; the list holds exactly seven days only because
     * this runs once, from initUi.
     */
    private fun initWeekly() {
        listOf(
            resources.getString(R.string.common_weekday_abbreviation_monday),
            resources.getString(R.string.common_weekday_abbreviation_tuesday),
            resources.getString(R.string.common_weekday_abbreviation_wednesday),
            resources.getString(R.string.common_weekday_abbreviation_thursday),
            resources.getString(R.string.common_weekday_abbreviation_friday),
            resources.getString(R.string.common_weekday_abbreviation_saturday),
            resources.getString(R.string.common_weekday_abbreviation_sunday)
        ).forEach {
            dayListWeek.add(Day(it, false))
        }
        weekDaysAdapter = WeeklyPickerAdapter(applicationContext, dayListWeek)
        daySelectorWeakly.adapter = weekDaysAdapter
        daySelectorWeakly.numColumns = 7
        // A tap flips that day's selection; in the seven-column grid, position 0 is Monday.
        daySelectorWeakly.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                dayListWeek[position].isSelected = !dayListWeek[position].isSelected

                weekDaysAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * position indexes the selected-photo list. An image without an id is new and is dropped
     * outright from both lists. A saved image stays in the list, flagged deleted and no longer
     * profile, so the request still carries it.
     */
    override fun showAlertDialogDeleteImage(position: Int, imageId: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(resources.getString(R.string.common_alert))
        builder.setMessage(resources.getString(R.string.common_delete_image))
        builder.setNegativeButton(
            resources.getString(R.string.common_cancel),
            DialogInterface.OnClickListener { _, _ -> })
        builder.setPositiveButton(
            resources.getString(R.string.common_ok),
            DialogInterface.OnClickListener { _, _ ->
                try {
                    // An out-of-range position makes removeAt throw, which is caught here, leaving
                    // both lists unchanged.
                    val removedImage = getSelectedPhotoProfileItem().removeAt(position)
                    if (imageId.isEmpty()) {
                        eventImageList.remove(removedImage)
                    } else {
                        eventImageList.firstOrNull { it.id == imageId }?.let {
                            it.isDeleted = true
                            it.isProfile = false
                        }
                    }
                    adapterPhoto?.notifyDataSetChanged()
                }catch (e: Exception) {

                }
            })
        builder.create()
        builder.show()
    }

    /**
     * Shows the snackbar, then acts 2000 ms later on the main thread. For an edit update it sets
     * RESULT_OK and goes back. If the text equals the registered-request string, it sets
     * RESULT_OK, finishes and may show the rating prompt. Any other message only shows the
     * snackbar.
     */
    fun showMessage(alertText: String?, isEventUpdate: Boolean? = false) {
        SnackbarUtil.displaySnackbar(findViewById(android.R.id.content),alertText)
        Handler().postDelayed({
            if (isEventUpdate == true) {
                setResult(Activity.RESULT_OK)
                onBackPressed()
            } else if (alertText == getString(R.string.event_service_request_registered)) {
                setResult(Activity.RESULT_OK)
                finish()
                AppRater.checkForShowRateDialog(this)
            }
        }, 2000)
    }

    /**
     * A count of zero switches back to entire property and hides the count. A non-zero count
     * selects specific residents and shows an underlined label, such as 3 followed by the
     * lowercased reservation_people string.
     */
    private fun showSelectedResidentCount(residentListSize: Int = 0) {
        if (residentListSize == 0) {
            setSelectedResidentString()
            tvSelectedResidentCount.gone()
            rbEntireProperty.isChecked = true
            rbSpecificResident.isChecked = false
        } else {
            rbEntireProperty.isChecked = false
            rbSpecificResident.isChecked = true
            tvSelectedResident.text = resources.getString(R.string.community_this_will_be_visible_to)
            ViewUtil.setHtmlData(tvSelectedResidentCount, "<u>$residentListSize ${resources?.getString(R.string.reservation_people)?.lowercase(LocaleHelper.appLocale)}</u>")
            tvSelectedResidentCount.visible()
        }
    }

    /**
     * While the resident-by-unit overlay is open, back closes it and pops the overlay's
     * transaction instead of leaving the screen.
     */
    override fun onBackPressed() {
        if (fragmentContainer.isVisible()) {
            fragmentContainer.removeAllViews()
            fragmentContainer.gone()
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Loads the stored EventItem by the "service_id" extra and clones it. The form is filled only
     * when that item has a non-empty id.
     */
    private fun setEventDetails() {
        serviceData = (dbHelper.getObjectById(intent.getStringExtra("service_id"), EventItem()) as? EventItem)?.clone()
        if (!serviceData?.id.isNullOrEmpty()) {
            // Put data into the UI
            etEnterTitle.setText(serviceData?.title)
            etDescription.setText(serviceData?.description)
            etLocation.setText(serviceData?.location)
            serviceData?.let {
                isFeaturedEvent = it.isFeatured
            }
            serviceData?.eventRsvp?.let {
                switchRSVP.isChecked = it
            }
            // Shows the send-email row whenever the stored RSVP flag turned the RSVP switch on.
            if (switchRSVP.isChecked) {
                llSEndEmail.visible()
            }
            serviceData?.isRsvpMailAllowed?.let {
                switchSendEmail.isChecked = it
            }
            serviceData?.allDayEvent?.let {
                switchAllDayEvent.isChecked = it
            }

            serviceData?.isCommentAllowed?.let {
                switchEnableComments.isChecked = it
            }

            serviceData?.eventRsvp?.let {
                switchRSVP.isChecked = it
            }


            // First pass: formats the start and end in the device's 24-hour or 12-hour style and
            // caches each text in the controller's view field that matches the all-day switch, so
            // toggling that switch later brings the text back.
            if (DateFormat.is24HourFormat(applicationContext)) {
                serviceData?.timefrom?.let {
                    tvStartDate.text = TimeUtil.getDateByFormat("EEE MMM d, yyyy HH:mm", it, applicationContext)
                    if (switchAllDayEvent.isChecked) {
                        timeDatePickerController?.startDateViewAllDay = tvStartDate.text.toString()
                    } else {
                        timeDatePickerController?.startDateView = tvStartDate.text.toString()
                    }
                }

                serviceData?.timeto?.let {
                    tvEndDate.text = TimeUtil.getDateByFormat("EEE MMM d, yyyy HH:mm", it, applicationContext)
                    if (switchAllDayEvent.isChecked) {
                        timeDatePickerController?.endDateViewAllDay = tvEndDate.text.toString()
                    } else {
                        timeDatePickerController?.endDateView = tvEndDate.text.toString()
                    }
                }
            } else {
                serviceData?.timefrom?.let {
                    tvStartDate.text = TimeUtil.getDateByFormat("EEE MMM d, yyyy hh:mm a", it, applicationContext)
                    if (switchAllDayEvent.isChecked) {
                        timeDatePickerController?.startDateViewAllDay = tvStartDate.text.toString()
                    } else {
                        timeDatePickerController?.startDateView = tvStartDate.text.toString()
                    }
                }

                serviceData?.timeto?.let {
                    tvEndDate.text = TimeUtil.getDateByFormat("EEE MMM d, yyyy hh:mm a", it, applicationContext)
                    if (switchAllDayEvent.isChecked) {
                        timeDatePickerController?.endDateViewAllDay = tvEndDate.text.toString()
                    } else {
                        timeDatePickerController?.endDateView = tvEndDate.text.toString()
                    }
                }
            }

            // Gives the controller the server strings that isSameDayEvent, isValidRepeatEndDate
            // and addEvent read later.
            serviceData?.timefrom?.let {timeDatePickerController?.setStartDateServer(it)}
            serviceData?.timeto?.let {timeDatePickerController?.setEndDateServer(it)}
            serviceData?.eventRepeatData?.eventRepeatEndDate?.let { timeDatePickerController?.setRepeatEndDateServer(it) }

            // Restores the audience: a public event selects entire property, a unit-restricted one
            // selects my tenant, and anything else selects specific residents and reloads their
            // ids.
            if (serviceData?.publicEvent == true) {
                rbEntireProperty.isChecked = true
                rbMyTenant.isChecked = false
                rbSpecificResident.isChecked = false
            } else if (serviceData != null && serviceData?.isUnitRestricted == true) {
                rbEntireProperty.isChecked = false
                rbMyTenant.isChecked = true
                rbSpecificResident.isChecked = false
            } else {
                rbEntireProperty.isChecked = false
                rbMyTenant.isChecked = false
                rbSpecificResident.isChecked = true
                updateResidentIdList()
            }

            // If formatting the repeat end throws, the repeat-end text stays as it was.
            try {
                tvRepeatEndDate.text = TimeUtil.getDateByFormat("EEE MMM d, yyyy",timeDatePickerController?.repeatEndDateServer, applicationContext)
            } catch (e: Exception) {

            }

            // Second pass: rewrites the start and end texts, date only for all-day events. It also
            // stores the same strings in both the timed and all-day server fields, so either
            // switch state has values to send.
            if (serviceData?.timefrom != null && serviceData?.timeto != null) {
                if (switchAllDayEvent.isChecked) {
                    tvStartDate.text = TimeUtil.getDateByFormat("EEE MMM d, yyyy",
                        serviceData?.timefrom,
                        applicationContext
                    )
                    tvEndDate.text = TimeUtil.getDateByFormat("EEE MMM d, yyyy",
                        serviceData?.timeto,
                        applicationContext
                    )
                } else if (DateFormat.is24HourFormat(applicationContext)) {
                    tvStartDate.text = TimeUtil.getDateByFormat("EEE MMM d, yyyy HH:mm",
                        serviceData?.timefrom,
                        applicationContext
                    )

                    tvEndDate.text = TimeUtil.getDateByFormat("EEE MMM d, yyyy HH:mm",
                        serviceData?.timeto,
                        applicationContext
                    )
                } else {
                    tvStartDate.text = TimeUtil.getDateByFormat(
                        "EEE MMM d, yyyy hh:mm a",
                        serviceData?.timefrom,
                        applicationContext
                    )

                    tvEndDate.text = TimeUtil.getDateByFormat("EEE MMM d, yyyy hh:mm a",
                        serviceData?.timeto,
                        applicationContext
                    )
                }

                timeDatePickerController?.setStartDateServer(serviceData?.timefrom ?: "")
                timeDatePickerController?.setEndDateServer(serviceData?.timeto ?: "")

                timeDatePickerController?.setStartDateServerAllDay(serviceData?.timefrom ?: "")
                timeDatePickerController?.setEndDateServerAllDay(serviceData?.timeto ?: "")
            }

            serviceData?.eventRepeatData?.eventRepeatEndDate?.let { timeDatePickerController?.setRepeatEndDateServer(it) }

            try {
                tvRepeatEndDate.text = TimeUtil.getDateByFormat("EEE MMM d, yyyy",timeDatePickerController?.repeatEndDateServer, applicationContext)
            } catch (e: Exception) {

            }

            // The repeat-end row is shown whenever the loaded event has a repeat end date.
            if (timeDatePickerController?.repeatEndDateServer != null && timeDatePickerController?.repeatEndDateServer?.isNotEmpty() == true) {
                llRepeatEndDate.visible()
                ivRepeatEndMandatorySelection.visible()
            }

            // Maps the stored repeat name to a repeatType directly, without setRepeatMode, so any
            // rows that need to show are set by hand here. "never" runs the repeatability check
            // again, null leaves the defaults, and any unknown name is treated as custom.
            when(serviceData?.eventRepeats) {
                "daily"-> {
                    repeatType = 2
                    tvRepeat.text = resources.getString(R.string.common_daily)
                    repeatingDays = serviceData?.eventRepeatData?.data?.repeatingDay ?: 0
                }

                "weekly"-> {
                    repeatType = 3
                    tvRepeat.text = resources.getString(R.string.common_weekly)
                    repeatingWeeks = serviceData?.eventRepeatData?.data?.repeatingWeek ?: 0
                }

                "every_two_weeks"-> {
                    repeatType = 4
                    tvRepeat.text = resources.getString(R.string.event_every_2_weeks)
                    repeatingWeeks = serviceData?.eventRepeatData?.data?.repeatingWeek ?: 0
                }

                "monthly"-> {
                    repeatType = 5
                    tvRepeat.text = resources.getString(R.string.common_monthly)
                    repeatingMonth = serviceData?.eventRepeatData?.data?.repeatingMonth ?: 0
                    daysOfMonth = serviceData?.eventRepeatData?.data?.repeatingDay ?: 0
                }

                "never"-> {
                    repeatType = 1
                    tvRepeat.text = resources.getString(R.string.common_never)
                    checkEventCanBeRepeatable()
                }

                null -> {}

                else-> {
                    repeatType = 6
                    tvRepeat.text = resources.getString(R.string.common_custom)
                    tvHowLongRepeat.text = ""
                    llHowLongRepeat.visible()
                    llCustomRepeatType.visible()
                    ivCustomRepeatMandatorySelection.visible()
                    daySelectorWeakly.gone()
                    tvWeekRepeatSelection.gone()
                    ivRepeatWeekDayMandatorySelection.gone()
                    // The custom unit comes from the stored repeat type; each branch restores that
                    // unit's count and its label.
                    when(serviceData?.eventRepeatData?.repeatType) {
                        "daily"-> {
                            customRepeatType = 1
                            tvCustomRepeatType.text = resources.getString(R.string.common_day)
                            repeatingDays = serviceData?.eventRepeatData?.data?.repeatingDay ?: 0
                            tvHowLongRepeat.text = resources.getQuantityString(R.plurals.common_days_count, repeatingDays, repeatingDays)
                        }
                        "weekly"-> {
                            customRepeatType = 2
                            tvCustomRepeatType.text = resources.getString(R.string.common_week)
                            repeatingWeeks = serviceData?.eventRepeatData?.data?.repeatingWeek ?: 0
                            serviceData?.eventRepeatData?.data?.repeatingWeekDays?.forEach {
                                // Stored weekday numbers run from 1 to 7 starting at Monday, so 3
                                // selects index 2, Wednesday; a number outside 1 to 7 would fall
                                // outside the seven-entry list.
                                dayListWeek[it - 1].isSelected = true
                            }
                            serviceData?.eventRepeatData?.data?.repeatingWeek?.let { weeks ->
                                tvHowLongRepeat.text = resources.getQuantityString(R.plurals.common_week_count, weeks, weeks).lowercase(LocaleHelper.appLocale)
                            }
                            weekDaysAdapter?.notifyDataSetChanged()
                            daySelectorWeakly.visible()
                            tvWeekRepeatSelection.visible()
                            ivRepeatWeekDayMandatorySelection.visible()
                        }
                        "monthly"-> {
                            customRepeatType = 3
                            tvCustomRepeatType.text = resources.getString(R.string.common_month)
                            repeatingMonth = serviceData?.eventRepeatData?.data?.repeatingMonth ?: 0
                            daysOfMonth = serviceData?.eventRepeatData?.data?.repeatingDay ?: 0
                            tvHowLongRepeat.text = resources.getQuantityString(R.plurals.common_months_count, repeatingMonth, repeatingMonth)
                        }
                    }
                }
            }

            // Both image lists get the same server image objects, so showAlertDialogDeleteImage
            // finds a deleted one in eventImageList by its id.
            serviceData?.images?.let {
                getSelectedPhotoProfileItem().clear()
                eventImageList.clear()
                getSelectedPhotoProfileItem().apply {
                    addAll(it)
                }
                eventImageList.apply {
                    addAll(it)
                }
                adapterPhoto?.notifyDataSetChanged()
            }
            serviceData?.trackRsvpCount?.let {
                switchTrackRSVP.isChecked = it
            }
            serviceData?.rsvpMax?.toInt()?.let {
                etTrackRSVP.setText(it.toString())
            }

            // Update List
            serviceData?.documents?.let {
                // Loaded documents are appended to pdfItemList, each with one matching Uri.EMPTY
                // entry in pdfUriList, and then the document views are rebuilt.
                documentsController?.pdfItemList?.addAll(it)
                setDocumentListToUri(it)
                documentsController?.initFilesCont()
            }
        }
    }

    /**
     * Creates pdfUriList when it is null or empty, then appends one Uri.EMPTY per document, so two
     * documents add two entries.
     */
    private fun setDocumentListToUri(documentList: RealmList<Document>) {
        if (documentsController?.pdfUriList.isNullOrEmpty()) {
            documentsController?.pdfUriList = ArrayList()
        }
        for (i in documentList.indices) {
            documentsController?.pdfUriList?.add(Uri.EMPTY)
        }
    }

    /**
     * Builds the request from the current form state; none of the values are validated here, since
     * submitEventForm has already done that.
     */
    private fun addEvent(isEdit: Boolean) {
        val addEventRequest =  AddEventRequest()
        addEventRequest.addEventData.description = etDescription.text.toString()
        addEventRequest.addEventData.isCommentAllowed = switchEnableComments.isChecked
        if (switchAllDayEvent.isChecked) {
            addEventRequest.addEventData.timeto = timeDatePickerController?.endDateServerAllDay
            addEventRequest.addEventData.timefrom = timeDatePickerController?.startDateServerAllDay
        } else {
            addEventRequest.addEventData.timeto = timeDatePickerController?.endDateServer
            addEventRequest.addEventData.timefrom = timeDatePickerController?.startDateServer
        }

        addEventRequest.addEventData.allDayEvent = switchAllDayEvent.isChecked
        addEventRequest.addEventData.isRsvpMailAllowed = switchSendEmail.isChecked

        // The audience sets two flags: entire property means public, my tenant means
        // unit-restricted, and specific residents clears both and sends an explicit id list.
        if (rbEntireProperty.isChecked) {
            addEventRequest.addEventData.isPublicEvent = true
            addEventRequest.addEventData.isUnitRestricted = false
        } else if (rbMyTenant.isChecked) {
            addEventRequest.addEventData.isPublicEvent = false
            addEventRequest.addEventData.isUnitRestricted = true
        } else {
            addEventRequest.addEventData.isPublicEvent = false
            addEventRequest.addEventData.isUnitRestricted = false
            addEventRequest.addEventData.allowedResidents = ArrayList()
            allowedResidentsIdList.forEach {
                addEventRequest.addEventData.allowedResidents?.add(it)
            }
            // The current user's id is appended when it is missing, reversing its removal in
            // updateResidentIdList. For example, ids [a, b] for user u are sent as [a, b, u].
            if (allowedResidentsIdList.none { it == dataManager.getUserId() }) {
                dataManager.getUserId()?.let {
                    addEventRequest.addEventData.allowedResidents?.add(it)
                }
            }
        }

        addEventRequest.addEventData.isPushNotificationRequired = switchSendPushNotifications.isChecked
        addEventRequest.addEventData.eventRsvp = switchRSVP.isChecked
        addEventRequest.addEventData.title = etEnterTitle.text.toString()
        addEventRequest.addEventData.location = etLocation.text.toString()
        // The images sent include those flagged deleted in showAlertDialogDeleteImage, which
        // remain in eventImageList.
        addEventRequest.eventImageList.clear()
        addEventRequest.eventImageList.addAll(eventImageList)
        addEventRequest.eventDocumentList.clear()
        documentsController?.pdfItemList?.let {
            addEventRequest.eventDocumentList.addAll(it)
        }
        // After the clear, pdfUriList is pointed at the controller's own list rather than filled
        // with a copy.
        addEventRequest.pdfUriList.clear()
        documentsController?.pdfUriList?.let {
            addEventRequest.pdfUriList = it
        }
        addEventRequest.addEventData.usersId = dataManager.getUserId()
        addEventRequest.addEventData.propertyId = dataManager.getPropertyId()
        // Tracking the RSVP count is sent as false whenever RSVP itself is off, whatever the track
        // switch shows.
        addEventRequest.addEventData.trackRsvpCount = if (switchRSVP.isChecked) {
            switchTrackRSVP.isChecked
        } else {
            false
        }

        if (isEdit) {
            addEventRequest.addEventData.serviceId = intent.getStringExtra("service_id")
            addEventRequest.addEventData.isFeatured = isFeaturedEvent
        }

        // toInt throws NumberFormatException for text that is not a valid Int, such as a value
        // beyond Int range.
        if (switchTrackRSVP.isChecked && etTrackRSVP.isVisible() && etTrackRSVP.text.toString().isNotEmpty()) {
            addEventRequest.addEventData.rsvpMax = etTrackRSVP.text.toString().toInt()
        }

        // A fresh Data is always attached, but the repeat-end fields are set only for a repeating
        // event.
        addEventRequest.addEventData.eventRepeatData.data = Data()
        if (repeatType != 1) {
            addEventRequest.addEventData.eventRepeatData.isEventRepeatEnd = true
            addEventRequest.addEventData.eventRepeatData.eventRepeatEndDate = timeDatePickerController?.repeatEndDateServer
        }
        // Preset modes use fixed intervals: daily is every 1 day, weekly every 1 week with an
        // empty weekday list, every two weeks is weekly with an interval of 2, and monthly is
        // every 1 month on the start's day of month. Never sets only eventRepeats.
        when(repeatType) {
            2 -> {
                addEventRequest.addEventData.eventRepeats = "daily"
                addEventRequest.addEventData.eventRepeatData.repeatType = "daily"
                addEventRequest.addEventData.eventRepeatData.data?.repeatingDay = 1
            }
            3 -> {
                addEventRequest.addEventData.eventRepeats = "weekly"
                addEventRequest.addEventData.eventRepeatData.repeatType = "weekly"
                addEventRequest.addEventData.eventRepeatData.data?.repeatingWeek = 1
                addEventRequest.addEventData.eventRepeatData.data?.repeatingWeekDays = RealmList()
            }
            4 -> {
                addEventRequest.addEventData.eventRepeats = "every_two_weeks"
                addEventRequest.addEventData.eventRepeatData.repeatType = "weekly"
                addEventRequest.addEventData.eventRepeatData.data?.repeatingWeek = 2
                addEventRequest.addEventData.eventRepeatData.data?.repeatingWeekDays = RealmList()
            }
            5 -> {
                addEventRequest.addEventData.eventRepeats = "monthly"
                addEventRequest.addEventData.eventRepeatData.repeatType = "monthly"
                addEventRequest.addEventData.eventRepeatData.data?.repeatingMonth = 1
                addEventRequest.addEventData.eventRepeatData.data?.repeatingDay = TimeUtil.getDayOfMonthFromDate(addEventRequest.addEventData.timefrom, dataManager)?.toInt()
            }
            1 -> {
                addEventRequest.addEventData.eventRepeats = "never"
            }
            else -> {
                // Custom repeats send the user's counts. For weekly, the selected days become
                // numbers from index + 1, so Monday and Friday give [1, 5].
                addEventRequest.addEventData.eventRepeats = "custom"
                when(customRepeatType) {
                    1 -> {
                        addEventRequest.addEventData.eventRepeatData.repeatType = "daily"
                        addEventRequest.addEventData.eventRepeatData.data?.repeatingDay = repeatingDays
                    }
                    2 -> {
                        addEventRequest.addEventData.eventRepeatData.repeatType = "weekly"
                        addEventRequest.addEventData.eventRepeatData.data?.repeatingWeek = repeatingWeeks
                        addEventRequest.addEventData.eventRepeatData.data?.repeatingWeekDays = RealmList()
                        dayListWeek.forEachIndexed{ index, day ->
                            if (day.isSelected) {
                                addEventRequest.addEventData.eventRepeatData.data?.repeatingWeekDays?.add(index + 1)
                            }
                        }
                    }
                    3 -> {
                        addEventRequest.addEventData.eventRepeatData.repeatType = "monthly"
                        addEventRequest.addEventData.eventRepeatData.data?.repeatingMonth = repeatingMonth
                        addEventRequest.addEventData.eventRepeatData.data?.repeatingDay = TimeUtil.getDayOfMonthFromDate(addEventRequest.addEventData.timefrom, dataManager)?.toInt()
                    }
                }
            }
        }

        // The view model's result is observed with this activity as the lifecycle owner and
        // handled by observeOnEventAddUpdateProcess.
        addEditEventViewModel?.observeOnEventAddUpdateProcess(isEdit, addEventRequest)
            ?.observe(this, observeOnEventAddUpdateProcess)
    }

    /**
     * Always hides the progress first. On success it saves the returned event; an edit with a
     * message then goes back after a delay through showMessage, while any other success returns
     * the new "service_id" with RESULT_OK and finishes at once. An error message shows a snackbar,
     * and a null response does nothing more.
     */
    private val observeOnEventAddUpdateProcess = Observer<EventDetailResponse> {
        hideProgress()
        if (it != null) {
            if (it.errorMessage.isNullOrEmpty()) {
                updateEventDetailsInDB(it.eventData)
                val message = it.message
                if (it.isEventEdit == true && !message.isNullOrEmpty()) {
                    showMessage(it.message, it.isEventEdit)
                } else {
                    val intent = Intent()
                    intent.putExtra("service_id", it.eventData?.id)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            } else {
                displayErrorSnackBar(it.errorMessage)
            }
        }
    }

    /**
     * Only successful results are handled. Code 6 replaces the chosen ids, and an empty returned
     * list switches back to entire property through showSelectedResidentCount. Code 4 closes this
     * screen with RESULT_OK as well.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 6) {
                data?.getStringArrayListExtra("list")?.let {
                    allowedResidentsIdList.clear()
                    allowedResidentsIdList.addAll(it)
                    showSelectedResidentCount(allowedResidentsIdList.size)
                }
            } else if(requestCode == 4) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * The returned event is saved asynchronously; a null event is skipped.
     */
    private fun updateEventDetailsInDB(eventItem: EventItem?) {
        eventItem?.let {
            dbHelper.saveObjectToDBAsync(it)
        }
    }

    /**
     * The max-count field shows only when the track switch is on and the RSVP track row is
     * visible.
     */
    private fun setRsvpTrackMaxCountVisibility() {
        if (switchTrackRSVP.isChecked && llTrackRSVP.isVisible()) {
            etTrackRSVP.visible()
        } else {
            etTrackRSVP.gone()
        }
    }

    /**
     * Counts the residents of the user's units from the local store and shows the total as an
     * underlined label, then reveals clMakePost. It does nothing when there are no unit ids or the
     * load fails.
     */
    private fun getAllResidentsByUnit() {
        dataManager.getUnitsId()?.let {
            dbHelper.getAllResidents("userTypeId", DataManager.USER_TYPE_RESIDENT,"unitsId", it,"", UserContact(), object : BaseServerDataHelper.UsersDataListener {
                override fun onUsersLoaded(residentList: ArrayList<UserContact>?) {
                    if (residentList != null) {
                        ViewUtil.setHtmlData(tvVisiblePeopleCount, "<u>${residentList.size} ${resources?.getString(
                            R.string.reservation_people
                        )?.lowercase(LocaleHelper.appLocale)}</u>")
                        clMakePost.visible()
                    }
                }

                override fun onUserDataFailed() {
                    // do nothing
                }
            })
        }
    }

    /**
     * Starts the shared resident-contacts load from its current page unless one is already running
     * or finished. If the contacts are already loaded, the unit count is shown right away;
     * otherwise a progress indicator shows until the event bus reports the load.
     */
    private fun checkResidentListLoad() {
        if (!dataManager.isResidentUsersLoading() && !dataManager.isResidentUsersLoaded()) {
            App.baseServerDataHelper.getAllResidentsContacts(currentPage = dataManager.getResidentLoadingCurrentPage())
        }

        if (dataManager.isResidentUsersLoaded()) {
            getAllResidentsByUnit()
        } else {
            showProgress()
            addObservableEventBus()
        }
    }

    /**
     * Only RESIDENT_CONTACT_LOADED is handled. The subscription stays active until onDestroy
     * disposes it, so each later load event counts the unit's residents again.
     */
    private fun addObservableEventBus() {
        disposable = EventBus.getEvents()?.subscribe { event ->
            when (event?.event) {
                BaseServerDataHelper.RESIDENT_CONTACT_LOADED -> {
                    hideProgress()
                    getAllResidentsByUnit()
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    /**
     * The fragment transaction goes on the back stack, and onBackPressed pops it while the
     * container is visible.
     */
    private fun openResidentByUnitFragment() {
        fragmentContainer.visible()
        val fragment = ResidentByUnitFragment.newInstance(Bundle())
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment, "ResidentByUnitFragment").addToBackStack(null).commit()
    }

    /**
     * Copies the edited event's allowed ids, drops the first one equal to the current user, and
     * shows the count. If the user was the only id, the count is 0 and the form switches to entire
     * property.
     */
    private fun updateResidentIdList() {
        allowedResidentsIdList.clear()
        serviceData?.allowedResidents?.let { allowedResidentsIdList.addAll(it) }
        allowedResidentsIdList.firstOrNull { it == dataManager.getUserId() }?.let {
            allowedResidentsIdList.remove(it)
        }
        showSelectedResidentCount(allowedResidentsIdList.size)
    }

    /**
     * Resets the specific-resident prompt using the lowercased residents string.
     */
    private fun setSelectedResidentString() {
        tvSelectedResident.text = String.format(
            resources.getString(R.string.community_choose_resident),
            BaseUtil.getResidentsString(this).lowercase(LocaleHelper.appLocale)
        )
    }
}
