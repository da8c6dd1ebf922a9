package com.garlero.riseliving.ui.common.community

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.garlero.riseliving.R
import com.garlero.riseliving.backend.Backend
import com.garlero.riseliving.backend.NewsFeedEndpoints
import com.garlero.riseliving.backend.StartEndpoints.RESIDENT_ID
import com.garlero.riseliving.ui.common.community.NewsFeedTest.openFeed
import com.garlero.riseliving.ui.common.community.NewsFeedTest.titles
import com.garlero.riseliving.ui.common.community.NewsFeedTest.top
import com.garlero.riseliving.ui.common.community.NewsFeedTest.waitFor
import com.garlero.riseliving.ui.common.community.newsfeed.AddNewsFeedFragment
import com.garlero.riseliving.ui.common.community.newsfeed.NewsFeedListFragment
import com.garlero.riseliving.ui.resident.community.CommunityFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class AddNewsFeedTest {

    private lateinit var backend: Backend
    private lateinit var list: NewsFeedListFragment
    private lateinit var form: View

    @Before
    fun setUp() {
        backend = NewsFeedTest.start()
        list = openFeed()
        // Waiting for the no-results view makes sure the first, empty load has finished before the
        // add button is tapped.
        waitFor { list.view?.findViewById<View>(R.id.tvNoResults)?.visibility == View.VISIBLE }
        form = openForm()
    }

    /** The form, as the community tab's add button opens it on the news feed page. */
    private fun openForm(): View {
        NewsFeedTest.click(R.id.ivAdd)
        NewsFeedTest.idle()
        // The cast fails the test if the add button put anything other than the form in front.
        return (top() as AddNewsFeedFragment).requireView()
    }

    @After
    fun tearDown() = backend.shutdown()

    private fun type(id: Int, text: String) = form.findViewById<EditText>(id).setText(text)

    private fun text(id: Int) = form.findViewById<TextView>(id).text.toString()

    @Test
    fun createsAPostAndTheFeedShowsIt() {
        assertFalse(form.findViewById<View>(R.id.ivSend).isEnabled)
        // The counters show remaining characters, 50 for the title and 750 for the description
        // while both are empty.
        assertEquals(listOf("50", "750"), listOf(text(R.id.tvTitleTextCount), text(R.id.tvDescriptionTextCount)))
        type(R.id.etTitle, "Lost keys")
        type(R.id.etDescription, "Blue key ring")
        // "Lost keys" has 9 characters, so 50 − 9 = 41, and "Blue key ring" has 13, so 750 − 13 =
        // 737.
        assertEquals("41", text(R.id.tvTitleTextCount))
        assertEquals("737", text(R.id.tvDescriptionTextCount))
        assertTrue(form.findViewById<View>(R.id.ivSend).isEnabled)
        form.findViewById<View>(R.id.ivSend).performClick()

        // The post is sent asynchronously; the dialog appearing marks the response as handled.
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // single() also asserts that exactly one post was stored.
        val post = backend.store.all(NewsFeedEndpoints.POSTS).single()
        assertEquals("Blue key ring", post.get("content").asString)
        assertEquals(RESIDENT_ID, post.get("author_id").asString)
        // A post by the resident is stored under the resident-post category.
        assertEquals(NewsFeedEndpoints.RESIDENT_POST, post.get("services_category_id").asString)

        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Confirming the dialog closes the form, and the feed reloads with the new post as its
        // only row.
        waitFor { top() is CommunityFragment && titles(list.recyclerView!!) == listOf("Lost keys") }
    }

    @Test
    fun leavingAFilledFormAsksFirstAndAnEmptyOneDoesNot() {
        type(R.id.etTitle, "Lost keys")
        form.findViewById<View>(R.id.ivBack).performClick()
        // Back on a filled form shows this prompt and keeps the form in front until the prompt is
        // confirmed.
        val prompt = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(NewsFeedTest.app.getString(R.string.community_add_newsfeed_exist_screen), shadowMessage(prompt))
        assertTrue(top() is AddNewsFeedFragment)
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        NewsFeedTest.idle()
        assertTrue(top() is CommunityFragment)

        openForm().findViewById<View>(R.id.ivBack).performClick()
        NewsFeedTest.idle()
        assertTrue(top() is CommunityFragment)
        // The latest dialog is still the earlier prompt, so leaving the empty form opened no new
        // dialog.
        assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog())
    }

    private fun shadowMessage(dialog: AlertDialog) = org.robolectric.Shadows.shadowOf(dialog).message.toString()
}
