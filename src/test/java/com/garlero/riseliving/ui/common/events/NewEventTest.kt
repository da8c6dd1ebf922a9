/*
 * Drives the event form end to end under Robolectric against the backend that EventsApp starts.
 * Each test opens the events page, opens the form from the add icon or an edit intent, and fills
 * it through the same views, pickers and dialogs a user would touch. It then presses Done and
 * reads the stored event back as JSON from the backend store. The private helpers are meant to be
 * called in order: fill sets title, dates, repeat, description, location and photo, and save comes
 * last because it waits for the form to finish and reads its result intent.
 */
package com.garlero.riseliving.ui.common.events

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CheckedTextView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.garlero.riseliving.R
import com.garlero.riseliving.backend.EventEndpoints
import com.garlero.riseliving.backend.StartEndpoints
import com.garlero.riseliving.ui.common.events.detail.view.EventDetailsFragment
import com.garlero.riseliving.ui.common.events.list.model.EventItem
import com.garlero.riseliving.ui.resident.community.unitresident.ResidentByUnitFragment
import com.garlero.riseliving.ui.resident.events.addEvent.AllowedResidentsActivity
import com.garlero.riseliving.ui.resident.events.addEvent.NewEventActivity
import com.garlero.riseliving.ui.resident.homeNavigation.HandleBackStack
import com.garlero.riseliving.ui.util.data.DBHelper
import com.google.gson.JsonObject
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.time.LocalDate

/** The new/edit event form, opened from the events page's add icon or the event's detail. */
@RunWith(RobolectricTestRunner::class)
class NewEventTest {

    /**
     * A new EventsApp, and with it a new backend and sign-in, is built for every test in setUp,
     * after the scheduler handlers are in place.
     */
    private lateinit var events: EventsApp
    /**
     * Ten days ahead of today. Every date picked in these tests is derived from it, either
     * directly or with plusDays, so the picked times stay in the future whatever day the tests
     * run.
     */
    private val day: LocalDate = LocalDate.now().plusDays(10)

    @Before
    fun setUp() {
        // The handlers are set before EventsApp is built, so any Rx chain the app creates uses the
        // trampoline on the test thread instead of real io or Android main threads.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        events = EventsApp()
    }

    @After
    fun tearDown() {
        // The backend is shut down first, then both plugin handlers are reset, so later tests
        // start with the default schedulers.
        events.shutdown()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Clicks, then drains the main looper, so that work posted by the click listener has run
     * before the caller asserts anything.
     */
    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Reads the view's current text as a String, so it can be compared with plain string literals.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Month conversion: LocalDate months run 1-12 but the date picker takes 0-11, so 2024-06-15 is
     * passed as (2024, 5, 15). A null hour picks only the date and no time.
     */
    private fun NewEventActivity.pick(id: Int, date: LocalDate, hour: Int?) {
        click(id)
        pickDateTime(date.year, date.monthValue - 1, date.dayOfMonth, hour)
    }

    /** Chooses [label] in the repeat picker the form has open. */
    private fun NewEventActivity.choose(label: String) {
        // The repeat picker and the repeat-count picker both use this tag, so the lookup finds
        // whichever one is open. The cast throws if no fragment with that tag is shown.
        val picker = supportFragmentManager.findFragmentByTag("PickerTypetaskFragment") as DialogFragment
        // Each option is a CheckedTextView inside llPickerOptions. first throws
        // NoSuchElementException if no option has exactly this label.
        val options = picker.requireView().findViewById<LinearLayout>(R.id.llPickerOptions)
        (0 until options.childCount).map { options.getChildAt(it) as CheckedTextView }.first { it.text == label }.performClick()
        idle()
    }

    /**
     * Picks start 10:00 and end 12:00 on the same day, a two-hour event that passes the
     * end-after-start check. The repeat defaults to "Never", which needs no repeat end date.
     */
    private fun NewEventActivity.fill(title: String, repeat: String = "Never") {
        findViewById<EditText>(R.id.etEnterTitle).setText(title)
        pick(R.id.llStartDate, day, 10)
        pick(R.id.llEndDate, day, 12)
        click(R.id.llRepeat)
        choose(repeat)
        findViewById<EditText>(R.id.etDescription).setText("All welcome")
        findViewById<EditText>(R.id.etLocation).setText("Garden")
        addPhoto(this)
    }

    /** Done; waits until the form has closed and returns the stored event. */
    private fun NewEventActivity.save(): JsonObject {
        // Done sends the event to the backend. waitFor keeps running the looper until the activity
        // is finishing, and the result code must then be RESULT_OK.
        click(R.id.tvDone)
        waitFor { isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(this).resultCode)
        // The "service_id" extra is the stored event's id. Either !! fails the test if the extra
        // or the stored event is missing.
        return events.event(shadowOf(this).resultIntent.getStringExtra("service_id")!!)!!
    }

    /**
     * The starting intent is kept so that returnResult can later hand the form's result back to
     * the host under the same request.
     */
    private fun openForm(): Pair<NewEventActivity, Intent> {
        val form = events.openNewEventForm()
        return form to form.intent
    }

    @Test
    fun createsAnEventAndTheListOpensIt() {
        events.openEvents()
        val (form, started) = openForm()
        assertEquals("New event", form.text(R.id.tvTitle))
        form.fill("Garden day")
        val event = form.save()
        assertEquals("Garden day", event.get("title").asString)
        assertEquals(StartEndpoints.RESIDENT_ID, event.get("usersId").asString)
        assertEquals("never", event.get("eventRepeats").asString)
        assertTrue(event.get("publicEvent").asBoolean)
        // The single photo that fill added is stored flagged as the profile image.
        assertTrue(event.getAsJsonArray("images")[0].asJsonObject.get("is_profile").asBoolean)

        // Back on the events page, the new event's detail opens.
        events.returnResult(form, started)
        // Polls the top of the community stack, at index count - 1. While the count is null the
        // let yields null, so the wait keeps looping.
        val detail = waitFor {
            HandleBackStack.getFragmentStackCount(R.id.navigation_community)?.let {
                HandleBackStack.getCurrentFragmentFromActiveStack(R.id.navigation_community, it - 1) as? EventDetailsFragment
            }
        }
        // The detail is opened with the new event's id under "CONTENT_ID".
        assertEquals(event.get("id").asString, detail.requireArguments().getString("CONTENT_ID"))
    }

    @Test
    fun showsEachValidationMessageInOrder() {
        events.openEvents()
        val (form, _) = openForm()
        // Presses Done, expects exactly this alert text, closes the alert, then applies fix so
        // that the next Done press reaches the following check. The calls below therefore pin the
        // order of the validations.
        fun next(expected: String, fix: () -> Unit) {
            form.click(R.id.tvDone)
            assertEquals(expected, alertMessage())
            fix()
        }
        next("Please enter a title.") { form.findViewById<EditText>(R.id.etEnterTitle).setText("Talk") }
        next("Please choose a start time.") { form.pick(R.id.llStartDate, day, 10) }
        // An end at 9:00, before the 10:00 start, clears the "choose an end time" check. It is
        // caught only later, by "The end must be after the start", which comes after the repeat
        // checks.
        next("Please choose an end time.") { form.pick(R.id.llEndDate, day, 9) }
        // Choosing "Custom" brings in the repeat-end check, and later the weekday check once Week
        // is chosen.
        next("Please choose how the event repeats.") { form.click(R.id.llRepeat); form.choose("Custom") }
        next("Please enter a description.") { form.findViewById<EditText>(R.id.etDescription).setText("Talk") }
        next("Please enter a location.") { form.findViewById<EditText>(R.id.etLocation).setText("Hall") }
        next("Please add a photo.") { addPhoto(form) }
        // A repeat end on the start day triggers the later-day check. Moving it 30 days on clears
        // that check, and switching the custom type to Week adds the weekday check.
        next("Please choose when the repeat ends.") { form.pick(R.id.llRepeatEndDate, day, null) }
        next("The repeat end must be on a later day than the start.") {
            form.pick(R.id.llRepeatEndDate, day.plusDays(30), null)
            form.click(R.id.llCustomRepeatType)
            form.choose("Week")
        }
        next("Please choose at least one weekday.") {
            val grid = form.findViewById<GridView>(R.id.daySelectorWeakly)
            // Selects the first weekday cell of the grid.
            grid.performItemClick(null, 0, 0)
        }
        next("The end must be after the start.") { form.pick(R.id.llEndDate, day, 12) }
        // RSVP and tracking are switched on only after the times are valid, so the max-count check
        // is next.
        form.findViewById<CompoundButton>(R.id.switchRSVP).isChecked = true
        form.findViewById<CompoundButton>(R.id.switchTrackRSVP).isChecked = true
        next("Please enter the maximum RSVP count.") { form.findViewById<EditText>(R.id.etTrackRSVP).setText("20") }
        // Choosing specific residents with no one picked fails. The test then unchecks it and
        // selects the entire property, which lets the save go through.
        form.findViewById<CompoundButton>(R.id.rbSpecificResident).isChecked = true
        next("Please choose at least one resident.") { form.findViewById<CompoundButton>(R.id.rbSpecificResident).isChecked = false }
        form.findViewById<CompoundButton>(R.id.rbEntireProperty).isChecked = true
        val event = form.save()
        // The "20" typed earlier is stored as an integer rsvpMax.
        assertEquals(20, event.get("rsvpMax").asInt)
    }

    @Test
    fun editsAnEventFromItsDetail() {
        // Seeded as the signed-in resident's own event with one profile image, so the test can
        // wait for the edit action on the detail and the form starts with one photo.
        val id = events.seed("Book club", 3, mapOf("usersId" to StartEndpoints.RESIDENT_ID,
            "images" to listOf(mapOf("_id" to "img-1", "url" to "files/img-1", "is_profile" to true))))
        val list = events.openEvents()
        // Lays the list out so that row view holders exist before
        // findViewHolderForAdapterPosition(0) is called.
        titles(list)
        list.requireView().findViewById<RecyclerView>(R.id.rvData).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        // The detail sits at index 1 of the community stack, above the community fragment at index
        // 0.
        val detail = waitFor {
            HandleBackStack.getCurrentFragmentFromActiveStack(R.id.navigation_community, 1) as? EventDetailsFragment
        }
        val edit = detail.requireView().findViewById<View>(R.id.tvEventEdit)
        waitFor { edit.visibility == View.VISIBLE }
        edit.performClick()
        // The detail starts the form for a result with the "isEdit" and "service_id" extras, and
        // the form is built straight from that intent.
        val started = shadowOf(events.host).nextStartedActivityForResult.intent
        assertTrue(started.getBooleanExtra("isEdit", false))
        assertEquals(id, started.getStringExtra("service_id"))
        val form = Robolectric.buildActivity(NewEventActivity::class.java, started).setup().get()
        idle()
        assertEquals("Edit event", form.text(R.id.tvTitle))
        assertEquals("Book club", form.findViewById<EditText>(R.id.etEnterTitle).text.toString())
        // The seeded image counts as one selected photo.
        assertEquals(1, form.getSelectedPhotoProfileItem().size)
        form.findViewById<EditText>(R.id.etEnterTitle).setText("Book club (moved)")
        form.click(R.id.tvDone)
        // The form shows the server's message, then goes back after two seconds.
        waitFor {
            // Each pass moves the clock on 200 ms, so the two-second delay passes after about 2000
            // / 200 = 10 passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            form.isFinishing
        }
        assertEquals("Book club (moved)", events.event(id)!!.get("title").asString)
        // Handing back the result makes the detail reload and the list replace the row.
        shadowOf(events.host).receiveResult(started, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        // The detail reloads and the list's row is replaced.
        waitFor { detail.requireView().findViewById<TextView>(R.id.tvEventDetailTitle).text.toString() == "Book club (moved)" }
        waitFor { titles(list) == listOf("Book club (moved)") }
        // Only the title was changed, so the seeded image id is kept.
        assertEquals("img-1", events.event(id)!!.getAsJsonArray("images")[0].asJsonObject.get("_id").asString)
    }

    @Test
    fun multiDayDatesLockTheRepeatAndAllDaySwapsTheText() {
        events.openEvents()
        val (form, _) = openForm()
        // End at 9:00 on the next day makes the event span two days. The repeat then reads "Never"
        // and its row stops taking clicks. Moving the end back to the same day at 11:00 makes it
        // clickable again.
        form.pick(R.id.llStartDate, day, 10)
        form.pick(R.id.llEndDate, day.plusDays(1), 9)
        assertEquals("Never", form.text(R.id.tvRepeat))
        assertFalse(form.findViewById<View>(R.id.llRepeat).isClickable)
        form.pick(R.id.llEndDate, day, 11)
        assertTrue(form.findViewById<View>(R.id.llRepeat).isClickable)
        val timed = form.text(R.id.tvStartDate)
        form.findViewById<CompoundButton>(R.id.switchAllDayEvent).isChecked = true
        // All-day turns the start text into a strict prefix of the timed text, so only a trailing
        // part is dropped.
        assertTrue(timed.startsWith(form.text(R.id.tvStartDate)) && timed != form.text(R.id.tvStartDate))
    }

    @Test
    fun savesACustomWeeklyRepeat() {
        events.openEvents()
        val (form, _) = openForm()
        form.fill("Choir", repeat = "Custom")
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.llCustomRepeatType).visibility)
        // A custom repeat starts with a count of "1 day".
        assertEquals("1 day", form.text(R.id.tvHowLongRepeat))
        form.click(R.id.llCustomRepeatType)
        form.choose("Week")
        val grid = form.findViewById<GridView>(R.id.daySelectorWeakly)
        assertEquals(View.VISIBLE, grid.visibility)
        // Cells at positions 0 and 2 are checked, and they are stored as repeatingWeekDays [1, 3].
        grid.performItemClick(null, 0, 0)
        grid.performItemClick(null, 2, 2)
        form.click(R.id.llHowLongRepeat)
        val howLong = form.supportFragmentManager.findFragmentByTag("PickerTypetaskFragment") as DialogFragment
        // Setting the count picker to 2 and confirming gives "2 weeks", which is sent as
        // repeatingWeek 2.
        howLong.requireView().findViewById<NumberPicker>(R.id.npRepeatCount).value = 2
        howLong.requireView().findViewById<View>(R.id.tvRepeatCountConfirm).performClick()
        idle()
        assertEquals("2 weeks", form.text(R.id.tvHowLongRepeat))
        form.pick(R.id.llRepeatEndDate, day.plusDays(60), null)
        val repeat = form.save().getAsJsonObject("eventRepeatData")
        assertEquals("weekly", repeat.get("repeatType").asString)
        assertEquals(2, repeat.getAsJsonObject("data").get("repeatingWeek").asInt)
        assertEquals(listOf(1, 3), repeat.getAsJsonObject("data").getAsJsonArray("repeatingWeekDays").map { it.asInt })
    }

    @Test
    fun sendsEachRepeatModeByItsCode() {
        events.openEvents()
        // Each label is sent as "eventRepeats/repeatType". For example, "Every 2 weeks" is stored
        // as every_two_weeks with repeatType weekly and repeatingWeek 2, while "Monthly" stores
        // repeatingDay equal to the day of month of day. Each pass opens a new form from the
        // events page.
        for ((label, sent) in listOf("Daily" to "daily/daily", "Weekly" to "weekly/weekly",
            "Every 2 weeks" to "every_two_weeks/weekly", "Monthly" to "monthly/monthly")) {
            val (form, _) = openForm()
            form.fill(label, repeat = label)
            form.pick(R.id.llRepeatEndDate, day.plusDays(90), null)
            val event = form.save()
            val repeat = event.getAsJsonObject("eventRepeatData")
            assertEquals(sent, event.get("eventRepeats").asString + "/" + repeat.get("repeatType").asString)
            // isEventRepeatEnd is true because a repeat end date 90 days out was picked.
            assertTrue(repeat.get("isEventRepeatEnd").asBoolean)
            val data = repeat.getAsJsonObject("data")
            when (label) {
                "Every 2 weeks" -> assertEquals(2, data.get("repeatingWeek").asInt)
                "Monthly" -> assertEquals(day.dayOfMonth, data.get("repeatingDay").asInt)
            }
        }
    }

    @Test
    fun deletesANewPhotoAndASavedOneWhenEditing() {
        val id = events.seed("Picnic", 3, mapOf("usersId" to StartEndpoints.RESIDENT_ID,
            "images" to listOf(mapOf("_id" to "img-1", "url" to "files/img-1", "is_profile" to true))))
        events.openEvents()
        // The list keeps its first page in the local store, where the form reads the event.
        waitFor { DBHelper(events.app).getObjectById(id, EventItem()) }
        // The form is built from a hand-made edit intent instead of the detail's edit button.
        val form = Robolectric.buildActivity(NewEventActivity::class.java,
            Intent(events.app, NewEventActivity::class.java).putExtra("isEdit", true).putExtra("service_id", id)).setup().get()
        idle()
        addPhoto(form)
        // Two photos: the saved one and the one just added.
        assertEquals(2, form.getSelectedPhotoProfileItem().size)
        // The saved photo goes first, then the new one, which now sits at position 0.
        form.showAlertDialogDeleteImage(0, "img-1")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The new photo has no saved id, so it is deleted with an empty id.
        form.showAlertDialogDeleteImage(0, "")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(0, form.getSelectedPhotoProfileItem().size)
        // The saved image stays in eventImageList, flagged isDeleted, while no photo is left
        // selected.
        assertEquals(listOf("img-1"), form.eventImageList.map { it.id })
        assertTrue(form.eventImageList[0].isDeleted)
        form.click(R.id.tvDone)
        // With no photo left, Done stops at the photo check.
        assertEquals("Please add a photo.", alertMessage())
    }

    @Test
    fun attachesAPickedDocument() {
        events.openEvents()
        val (form, _) = openForm()
        form.fill("Board meeting")
        form.click(R.id.llAddPdfs)
        val request = shadowOf(form).nextStartedActivityForResult
        // The form asks for a document with ACTION_OPEN_DOCUMENT, and the test answers with a file
        // Uri from the cache.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        // "%PDF-1.4 agenda" is 8 + 1 + 6 = 15 ASCII bytes, which is the stored size checked below.
        val pdf = File(form.cacheDir, "agenda.pdf").apply { writeText("%PDF-1.4 agenda") }
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        idle()
        val rows = form.findViewById<LinearLayout>(R.id.llDocuments)
        assertEquals("agenda.pdf", rows.getChildAt(0).findViewById<TextView>(R.id.tvDocumentName).text.toString())
        val document = form.save().getAsJsonArray("documents")[0].asJsonObject
        assertEquals("agenda.pdf", document.get("title").asString)
        assertEquals(15, events.backend.store.find(EventEndpoints.FILES, document.get("id").asString)!!.get("size").asInt)
    }

    @Test
    fun showsTheEventToChosenResidentsOnly() {
        // A second resident of the same property is added, so the picker's list has exactly one
        // entry; the signed-in resident is not listed.
        events.backend.store.insert("users", mapOf("_id" to "resident-2", "user_type_id" to StartEndpoints.RESIDENT_TYPE,
            "user_display_name" to "Rob Neighbour", "units_id" to "unit-1300", "property_id" to StartEndpoints.PROPERTY_ID))
        events.openEvents()
        val (form, _) = openForm()
        form.fill("Wine tasting")
        form.click(R.id.rbSpecificResident)
        val request = shadowOf(form).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(AllowedResidentsActivity::class.java, request.intent).setup().get()
        val residents = picker.findViewById<ListView>(R.id.lvResidents)
        waitFor { residents.adapter?.count == 1 }
        assertEquals("Rob Neighbour", residents.adapter.getItem(0))
        residents.performItemClick(null, 0, 0)
        picker.click(R.id.tvDone)
        // The picker's result is handed back to the form by hand, under the form's own request
        // intent.
        shadowOf(form).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
        assertTrue(form.text(R.id.tvSelectedResidentCount).startsWith("1 people"))
        val event = form.save()
        assertFalse(event.get("publicEvent").asBoolean)
        // allowedResidents holds the chosen resident first, then the signed-in resident's own id.
        assertEquals(listOf("resident-2", StartEndpoints.RESIDENT_ID), event.getAsJsonArray("allowedResidents").map { it.asString })
    }

    @Test
    fun countsTheUnitsResidentsAndShowsThemOverTheForm() {
        // With resident-3 added, the unit count reads "2 people", both on the form and in the unit
        // list.
        events.backend.store.insert("users", mapOf("_id" to "resident-3", "user_type_id" to StartEndpoints.RESIDENT_TYPE,
            "user_display_name" to "Ann Flatmate", "units_id" to "unit-1201", "property_id" to StartEndpoints.PROPERTY_ID))
        events.openEvents()
        val (form, _) = openForm()
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.clMyTenant).visibility)
        waitFor { form.findViewById<View>(R.id.clMakePost).visibility == View.VISIBLE }
        assertEquals("2 people", form.text(R.id.tvVisiblePeopleCount))
        form.click(R.id.tvVisiblePeopleCount)
        val unit = form.supportFragmentManager.findFragmentByTag("ResidentByUnitFragment") as ResidentByUnitFragment
        val rows = unit.requireView().findViewById<RecyclerView>(R.id.rvUnitTenant)
        assertEquals(2, rows.childCount)
        assertEquals("2 people", unit.requireView().findViewById<TextView>(R.id.tvTenantCount).text.toString())
        // Back closes the unit overlay and hides its container, but does not finish the form.
        form.onBackPressed()
        idle()
        assertEquals(View.GONE, form.findViewById<View>(R.id.fragmentContainer).visibility)
        assertEquals(null, form.supportFragmentManager.findFragmentByTag("ResidentByUnitFragment"))
        assertFalse(form.isFinishing)
        form.fill("Flat dinner")
        form.click(R.id.rbMyTenant)
        // Choosing my tenant stores the event as unit-restricted.
        assertTrue(form.save().get("isUnitRestricted").asBoolean)
    }

    @Test
    fun sendsTheRsvpSettings() {
        events.openEvents()
        val (form, _) = openForm()
        form.fill("Gala")
        // The options unfold one after another: RSVP reveals the email row, and tracking reveals
        // the count field.
        assertEquals(View.GONE, form.findViewById<View>(R.id.llTrackRSVP).visibility)
        form.findViewById<CompoundButton>(R.id.switchRSVP).isChecked = true
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.llSEndEmail).visibility)
        form.findViewById<CompoundButton>(R.id.switchTrackRSVP).isChecked = true
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.etTrackRSVP).visibility)
        form.findViewById<EditText>(R.id.etTrackRSVP).setText("25")
        form.findViewById<CompoundButton>(R.id.switchSendEmail).isChecked = true
        val event = form.save()
        assertTrue(event.get("eventRsvp").asBoolean)
        assertTrue(event.get("trackRsvpCount").asBoolean)
        assertTrue(event.get("isRsvpMailAllowed").asBoolean)
        assertEquals(25, event.get("rsvpMax").asInt)
    }
}
