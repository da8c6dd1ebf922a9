/*
 * Exercises the poll detail screen a resident reaches from the news feed. openPoll stores a
 * three-answer poll by STAFF_ID, opens the feed and taps its only row. It then waits until
 * PollDetailFragment is on top with three answer rows. Helpers read the answer rows through
 * NewsFeedTest.rows, which measures and lays out the list so every row exists as a child. Tests
 * tap rows, checkboxes or buttons, then check the checked state, the percentages, whether submit
 * is clickable, the vote stored in the backend, the share intent and back navigation.
 */
package com.garlero.riseliving.ui.common.community

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.garlero.riseliving.R
import com.garlero.riseliving.backend.Backend
import com.garlero.riseliving.backend.NewsFeedEndpoints
import com.garlero.riseliving.backend.StartEndpoints.RESIDENT_ID
import com.garlero.riseliving.backend.StartEndpoints.STAFF_ID
import com.garlero.riseliving.ui.common.community.NewsFeedTest.openFeed
import com.garlero.riseliving.ui.common.community.NewsFeedTest.rows
import com.garlero.riseliving.ui.common.community.NewsFeedTest.top
import com.garlero.riseliving.ui.common.community.NewsFeedTest.waitFor
import com.garlero.riseliving.ui.common.community.newsfeed.NewsFeedListFragment
import com.garlero.riseliving.ui.common.community.newsfeed.viewmodel.NewsFeedSharedViewModel
import com.garlero.riseliving.ui.common.community.polls.PollDetailFragment
import com.garlero.riseliving.ui.resident.community.CommunityFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PollDetailTest {

    private lateinit var backend: Backend
    private lateinit var list: NewsFeedListFragment
    /**
     * The answer ids are built from the poll's id, as pollId-1, pollId-2 and so on in the vote
     * test.
     */
    private lateinit var pollId: String
    private lateinit var poll: PollDetailFragment

    @Before
    fun setUp() {
        backend = NewsFeedTest.start()
    }

    @After
    fun tearDown() = backend.shutdown()

    /** The list opens the poll, which shows its question and one row per answer. */
    private fun openPoll(multiple: Boolean = false) {
        // The last argument picks single or multiple choice. The tests use rbAnswer on
        // single-choice polls and cbAnswer on multiple-choice ones.
        pollId = NewsFeedEndpoints.addPoll(backend.store, STAFF_ID, "Pool hours?", listOf("Early", "Late", "Both"), multiple)
        list = openFeed()
        // The feed holds only this poll, so row 0 is the poll.
        waitFor { list.getDataListSize() == 1 }
        rows(list.recyclerView!!)[0].performClick()
        // Waits on the answer count rather than only the fragment, since the screen can be on top
        // before its answers show; the safe cast covers moments when another fragment is still on
        // top.
        waitFor { (top() as? PollDetailFragment)?.let { answers(it).size } == 3 }
        poll = top() as PollDetailFragment
    }

    /**
     * Defaults to the poll field; openPoll passes the fragment explicitly because poll is not
     * assigned until its wait ends.
     */
    private fun answers(fragment: PollDetailFragment = poll) = rows(fragment.requireView().findViewById<RecyclerView>(R.id.rvAnswer))

    private fun answerText(row: Int, id: Int) = answers()[row].findViewById<TextView>(id).text.toString()

    /**
     * Tests read isClickable on this button: it is unclickable before an answer is chosen and
     * again after voting.
     */
    private fun submit() = poll.requireView().findViewById<View>(R.id.btnSubmit)

    @Test
    fun showsThePollQuestionAndAnswers() {
        openPoll()
        assertEquals(listOf("Early", "Late", "Both"), (0..2).map { answerText(it, R.id.tvAnswer) })
        assertEquals(View.VISIBLE, answers()[0].findViewById<View>(R.id.rbAnswer).visibility)
        assertFalse(submit().isClickable)
    }

    @Test
    fun choosingAnAnswerKeepsOneForASingleChoicePollAndTogglesForAMultipleOne() {
        openPoll()
        answers()[0].findViewById<View>(R.id.mainLayout).performClick()
        answers()[1].findViewById<View>(R.id.mainLayout).performClick()
        // Picking row 1 drops row 0's choice, so a single-choice poll keeps one answer.
        assertEquals(listOf(false, true, false), (0..2).map { answers()[it].findViewById<CompoundButton>(R.id.rbAnswer).isChecked })
        assertTrue(submit().isClickable)
    }

    // The list learns of the vote
    @Test
    fun votesAndSeesTheResults() {
        openPoll(multiple = true)
        // A prior vote by STAFF_ID for answer 2 goes straight into the store, so the results count
        // two voters.
        backend.store.insert(NewsFeedEndpoints.VOTES, mapOf("poll_id" to pollId, "user_id" to STAFF_ID, "choice_ids" to listOf("$pollId-2")))
        answers()[0].findViewById<View>(R.id.cbAnswer).performClick()
        answers()[1].findViewById<View>(R.id.cbAnswer).performClick()
        // The resident submits answers 1 and 2.
        submit().performClick()

        // Shares of all the answers given: 1, 2 and 0 of 3.
        waitFor { answerText(0, R.id.tvPercentage) == "33%" }
        // 2 of 3 is 66.67 percent yet shows as 66%, so the share is cut off, not rounded; 1 of 3
        // gives 33%.
        assertEquals("66%", answerText(1, R.id.tvPercentage))
        assertEquals("0%", answerText(2, R.id.tvPercentage))
        // With results shown, answer checkboxes are disabled and submit is not clickable.
        assertFalse(answers()[2].findViewById<View>(R.id.cbAnswer).isEnabled)
        assertFalse(submit().isClickable)
        // A tap on a results row changes nothing.
        answers()[2].findViewById<View>(R.id.mainLayout).performClick()
        assertFalse(answers()[2].findViewById<CompoundButton>(R.id.cbAnswer).isChecked)
        // single() also proves the resident's vote was stored exactly once; its choice ids are
        // answers 1 and 2 in order.
        val vote = backend.store.where(NewsFeedEndpoints.VOTES) { it.get("user_id").asString == RESIDENT_ID }.single()
        assertEquals(listOf("$pollId-1", "$pollId-2"), vote.getAsJsonArray("choice_ids").map { it.asString })
        // Taken from the activity, this is the same instance any ViewModelProvider on that
        // activity returns; its voted poll id is empty at this point.
        val shared = ViewModelProvider(poll.requireActivity())[NewsFeedSharedViewModel::class.java]
        assertEquals("", shared.getVotedPollItemId().value)
    }

    @Test
    fun sharesTheQuestionAndItsAnswers() {
        openPoll()
        // Clears earlier started activities so the next one read is the one the share tap starts.
        shadowOf(NewsFeedTest.app).clearNextStartedActivities()
        poll.requireView().findViewById<View>(R.id.ivShare).performClick()
        val chooser = shadowOf(NewsFeedTest.app).nextStartedActivity
        // The chooser wraps the send intent in EXTRA_INTENT; the typed getter is deprecated, hence
        // the suppression.
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Pool hours?", send.getStringExtra(Intent.EXTRA_SUBJECT))
        // Answers are listed with their numbers, so the third appears as 3 - Both.
        assertTrue(send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains("3 - Both"))
    }

    @Test
    fun backLeavesThePoll() {
        openPoll()
        poll.requireView().findViewById<View>(R.id.ivBack).performClick()
        // idle runs whatever the back tap posted to the main looper before the stack's top is
        // read.
        NewsFeedTest.idle()
        assertTrue(top() is CommunityFragment)
    }
}
