/*
 * Exercises a resident's community events list from end to end. EventsApp seeds events, opens the
 * list and provides the host activity; tests click through the UI while waitFor polls until
 * asynchronous loads settle. The detail screen is found on HandleBackStack's community stack, and
 * the search screen, filter sheet and date chooser are found by fragment tag. The tests cover
 * paging with a cached first page, opening a detail, search with its chip, filter-sheet types and
 * dates, and a delete in the detail reaching the list.
 */
package com.garlero.riseliving.ui.common.events

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garlero.riseliving.R
import com.garlero.riseliving.backend.EventEndpoints
import com.garlero.riseliving.backend.StartEndpoints
import com.garlero.riseliving.ui.common.community.filter.EventFilterBottomSheet
import com.garlero.riseliving.ui.common.community.search.SearchFragment
import com.garlero.riseliving.ui.common.events.detail.view.EventDetailsFragment
import com.garlero.riseliving.ui.common.events.list.model.EventItem
import com.garlero.riseliving.ui.common.events.list.view.EventListFragment
import com.garlero.riseliving.ui.resident.homeNavigation.HandleBackStack
import com.garlero.riseliving.ui.util.data.DBHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration
import java.time.Instant
import java.time.LocalDate

/** The community's events page of a signed-in resident, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class EventListTest {

    private lateinit var events: EventsApp

    @Before
    fun setUp() {
        events = EventsApp()
    }

    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @After
    fun tearDown() = events.shutdown()

    /**
     * The root of the community tab's stack, at index 0; the !! fails the test if the stack is
     * empty.
     */
    private fun community(): Fragment = HandleBackStack.getCurrentFragmentFromActiveStack(R.id.navigation_community, 0)!!

    /**
     * The fragment at stack count minus one is the one on top; returns null when there is no
     * count.
     */
    private fun top(): Fragment? = HandleBackStack.getFragmentStackCount(R.id.navigation_community)
        ?.let { HandleBackStack.getCurrentFragmentFromActiveStack(R.id.navigation_community, it - 1) }

    private fun tapRow(list: EventListFragment, position: Int) {
        titles(list)
        // findViewHolderForAdapterPosition returns null for rows that were not laid out, and the
        // !! turns that into a test failure.
        list.requireView().findViewById<RecyclerView>(R.id.rvData).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun chips(list: EventListFragment): List<String> {
        val rv = list.requireView().findViewById<RecyclerView>(R.id.rvFilterChipView)
        // A hidden chip row counts as no chips, so tests can compare the result with an empty
        // list.
        if (rv.visibility != View.VISIBLE) return emptyList()
        // RecyclerView only creates children that fit, so the exact 4000-wide measure gives room
        // for every chip; any chip beyond that width would be missed.
        rv.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 4000, 200)
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tvFilterName).text.toString() }
    }

    private fun filterSheet(list: EventListFragment): EventFilterBottomSheet {
        events.host.findViewById<View>(R.id.ivFilter).performClick()
        idle()
        val sheet = list.childFragmentManager.findFragmentByTag("EventFilterBottomSheet") as EventFilterBottomSheet
        // Advances the main looper by 250 ms so delayed work posted while the sheet opens has run
        // before its views are clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        return sheet
    }

    private fun EventFilterBottomSheet.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Waits until the list shows exactly these titles, in this order.
     */
    private fun reloaded(list: EventListFragment, expected: List<String>) = waitFor { titles(list) == expected }

    @Test
    fun browsesUpcomingEventsAPageAtATimeAndCachesTheFirstPage() {
        (1..12).forEach { events.seed("Event %02d".format(it), it.toLong()) }
        // Thirty days in the past, so the default upcoming list must leave it out.
        events.seed("Last month", -30)
        val list = events.openEvents()
        // Only ten of the twelve upcoming events show, so the first page holds ten.
        assertEquals((1..10).map { "Event %02d".format(it) }, titles(list))

        // Position 9 is the last of the ten loaded rows, which makes the list request the next
        // page.
        list.loadMoreIfAtEnd(9)
        waitFor { titles(list).size == 12 }
        assertEquals((1..12).map { "Event %02d".format(it) }, titles(list))
        val cached = waitFor {
            // Waits for exactly ten cached rows with eventType 0: the first page only, without the
            // two rows that paging added.
            DBHelper(events.app).mRealm.where(EventItem::class.java).equalTo("eventType", 0).findAll().takeIf { it.size == 10 }
        }
        // Sorting by timefrom avoids depending on Realm's order and checks that the cached page
        // starts with the earliest event.
        assertEquals("Event 01", cached.sortedBy { it.timefrom }.first().title)
    }

    @Test
    fun opensTheTappedEventInItsDetail() {
        val id = events.seed("Pool party", 2)
        val list = events.openEvents()
        tapRow(list, 0)
        val detail = waitFor { top() as? EventDetailsFragment }
        assertEquals(id, detail.requireArguments().getString("CONTENT_ID"))
        // A non-repeating event opens with no SELECTED_DATE, unlike the past repeating occurrence
        // tested further down.
        assertNull(detail.requireArguments().getString("SELECTED_DATE"))
        waitFor { detail.requireView().findViewById<TextView>(R.id.tvEventDetailTitle).text.toString() == "Pool party" }
        assertEquals("Lobby", detail.requireView().findViewById<TextView>(R.id.tvEventDetailLocation).text.toString())
    }

    @Test
    fun searchesByTitleAndTheChipClearsTheSearch() {
        events.seed("Yoga on the roof", 1)
        events.seed("Book club", 2)
        val list = events.openEvents()
        events.host.findViewById<View>(R.id.ivSearch).performClick()
        idle()
        // The search screen is added to the host activity's fragment manager, not to the list's
        // child manager.
        val search = events.host.supportFragmentManager.findFragmentByTag("SearchFragment") as SearchFragment
        search.requireView().findViewById<EditText>(R.id.etSearchQuery).apply {
            setText("yoga")
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        // "yoga" matches "Yoga on the roof", so the title search ignores case.
        reloaded(list, listOf("Yoga on the roof"))
        // The submitted query becomes the only chip.
        assertEquals(listOf("yoga"), chips(list))

        // Removing the chip drops the search.
        list.requireView().findViewById<RecyclerView>(R.id.rvFilterChipView).getChildAt(0).findViewById<View>(R.id.ivRemove).performClick()
        reloaded(list, listOf("Yoga on the roof", "Book club"))
        assertEquals(emptyList<String>(), chips(list))
    }

    @Test
    fun filtersByPastAttendingMineAndDates() {
        // Weekly for three weeks, ended two days ago.
        events.seed("Weekly run", -22, mapOf("eventRepeats" to "weekly", "isRecurringEvent" to true,
            "eventRepeatData" to mapOf("repeatType" to "weekly", "data" to mapOf("repeatingWeek" to 1),
                "eventRepeatEndDate" to EventEndpoints.format(Instant.now().minus(Duration.ofDays(2))))))
        events.seed("Concert", 3, mapOf("attendees" to listOf(StartEndpoints.RESIDENT_ID)))
        events.seed("My meetup", 5, mapOf("usersId" to StartEndpoints.RESIDENT_ID, "publicEvent" to false))
        events.seed("Cinema", 40)
        val list = events.openEvents()
        // Weekly run has ended and is absent; the other three events are listed by start date, at
        // 3, 5 and 40 days.
        assertEquals(listOf("Concert", "My meetup", "Cinema"), titles(list))

        var sheet = filterSheet(list)
        // Each visit to the sheet first expands the event-type section with this arrow so its
        // checkboxes can be clicked.
        sheet.click(R.id.ivEventTypeArrow)
        sheet.click(R.id.cbPastEvent)
        sheet.click(R.id.tvSubmit)
        reloaded(list, listOf("Weekly run"))
        assertEquals(listOf("Past events"), chips(list))
        // A past occurrence of a repeating event is opened at its own date.
        tapRow(list, 0)
        val detail = waitFor { top() as? EventDetailsFragment }
        // The past occurrence carries a non-empty SELECTED_DATE, unlike the plain event opened
        // earlier.
        assertTrue(detail.requireArguments().getString("SELECTED_DATE")!!.isNotEmpty())
        events.host.onBackPressed()
        idle()

        // Reopened, the sheet shows the filter it posted, once.
        sheet = filterSheet(list)
        assertEquals("Past events", sheet.requireView().findViewById<TextView>(R.id.tvEventTypeValue).text.toString())
        sheet.click(R.id.ivEventTypeArrow)
        sheet.click(R.id.cbPastEvent)
        // The previously posted box is unchecked before the new one is checked, so only one event
        // type is submitted at a time.
        sheet.click(R.id.cbAttending)
        sheet.click(R.id.tvSubmit)
        // Concert is the only event whose attendees include the resident.
        reloaded(list, listOf("Concert"))

        sheet = filterSheet(list)
        sheet.click(R.id.ivEventTypeArrow)
        sheet.click(R.id.cbAttending)
        sheet.click(R.id.cbMySubmission)
        sheet.click(R.id.tvSubmit)
        // My submission keeps events whose usersId is the resident, and My meetup is listed even
        // though it is not public.
        reloaded(list, listOf("My meetup"))

        // Dates: the days around the fortieth day from now.
        sheet = filterSheet(list)
        sheet.click(R.id.ivEventTypeArrow)
        sheet.click(R.id.cbMySubmission)
        sheet.click(R.id.clChooseDate)
        val chooser = sheet.childFragmentManager.findFragmentByTag("DateChooseFragment")!!
        // The range runs from day 39 to day 41, which brackets Cinema at day 40; pickDateTime
        // takes a zero-based month, hence monthValue - 1.
        val day = LocalDate.now().plusDays(39)
        chooser.requireView().findViewById<View>(R.id.tvChooseStartDate).performClick()
        pickDateTime(day.year, day.monthValue - 1, day.dayOfMonth, null)
        chooser.requireView().findViewById<View>(R.id.tvChooseEndDate).performClick()
        pickDateTime(day.plusDays(2).year, day.plusDays(2).monthValue - 1, day.plusDays(2).dayOfMonth, null)
        chooser.requireView().findViewById<View>(R.id.tvDateConfirm).performClick()
        idle()
        val label = sheet.requireView().findViewById<TextView>(R.id.tvChooseDateValue).text.toString()
        // The label is passed as the assertion message so a failure shows what the sheet
        // displayed.
        assertTrue(label, label.contains(" - "))
        sheet.click(R.id.tvSubmit)
        reloaded(list, listOf("Cinema"))
        // The date chip reuses exactly the sheet's label.
        assertEquals(listOf(label), chips(list))

        // Past events drop the chosen range, its chip too.
        sheet = filterSheet(list)
        sheet.click(R.id.ivEventTypeArrow)
        sheet.click(R.id.cbPastEvent)
        sheet.click(R.id.tvSubmit)
        reloaded(list, listOf("Weekly run"))
        // Choosing past events discards the date range: only the Past events chip remains, and
        // Weekly run lists although it lies outside that range.
        assertEquals(listOf("Past events"), chips(list))

        // Reset drops every filter.
        sheet = filterSheet(list)
        sheet.click(R.id.tvReset)
        reloaded(list, listOf("Concert", "My meetup", "Cinema"))
        // Reset restores the unfiltered list and also closes the sheet.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun keepsTheListInStepWithADeleteInTheDetail() {
        val id = events.seed("My meetup", 1, mapOf("usersId" to StartEndpoints.RESIDENT_ID))
        events.seed("Concert", 2)
        val list = events.openEvents()
        tapRow(list, 0)
        val detail = waitFor { top() as? EventDetailsFragment }
        val delete = detail.requireView().findViewById<View>(R.id.tvEventDelete)
        // The delete control is expected to appear only after the detail loads, for an event whose
        // usersId is the resident.
        waitFor { delete.visibility == View.VISIBLE }
        delete.performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the delete removes the detail from the top of the community stack.
        waitFor { top() !is EventDetailsFragment }
        // event(id) returning null shows the deletion reached the backend.
        assertNull(events.event(id))
        waitFor { titles(list) == listOf("Concert") }
        // The community root is still attached after the detail leaves.
        assertTrue(community().isAdded)
    }
}
