package com.garlero.riseliving.ui.common.community

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.garlero.riseliving.R
import com.garlero.riseliving.backend.Backend
import com.garlero.riseliving.backend.CommentEndpoints
import com.garlero.riseliving.backend.NewsFeedEndpoints
import com.garlero.riseliving.backend.NewsFeedEndpoints.addPost
import com.garlero.riseliving.backend.StartEndpoints.RESIDENT_ID
import com.garlero.riseliving.backend.StartEndpoints.STAFF_ID
import com.garlero.riseliving.ui.common.comments.view.CommentsFragment
import com.garlero.riseliving.ui.common.community.NewsFeedTest.openFeed
import com.garlero.riseliving.ui.common.community.NewsFeedTest.rows
import com.garlero.riseliving.ui.common.community.NewsFeedTest.titles
import com.garlero.riseliving.ui.common.community.NewsFeedTest.top
import com.garlero.riseliving.ui.common.community.NewsFeedTest.waitFor
import com.garlero.riseliving.ui.common.community.newsfeed.AddNewsFeedFragment
import com.garlero.riseliving.ui.common.community.newsfeed.NewsFeedDetailFragment
import com.garlero.riseliving.ui.common.community.newsfeed.NewsFeedListFragment
import com.garlero.riseliving.ui.resident.community.CommunityFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NewsFeedDetailTest {

    private lateinit var backend: Backend
    private lateinit var list: NewsFeedListFragment
    private lateinit var detail: NewsFeedDetailFragment

    @Before
    fun setUp() {
        backend = NewsFeedTest.start()
    }

    @After
    fun tearDown() = backend.shutdown()

    /** Opens the list with one post and taps it. */
    private fun openDetail(authorId: String = STAFF_ID, extra: Map<String, Any?> = emptyMap()): String {
        // The content is an HTML paragraph; the share test expects its inner text in what is sent.
        val id = addPost(backend.store, authorId, "Pool opens", content = "<p>Open from nine</p>", extra = extra)
        list = openFeed()
        // Waiting for the title makes sure the row exists before it is tapped.
        waitFor { titles(list.recyclerView!!) == listOf("Pool opens") }
        rows(list.recyclerView!!)[0].performClick()
        // The detail's own load has been handled once its comments are attached.
        waitFor { (top() as? NewsFeedDetailFragment)?.let { it.view?.findViewById<View>(R.id.mainLayout)?.visibility == View.VISIBLE &&
            it.childFragmentManager.findFragmentById(R.id.fcViewComment) != null } == true }
        detail = top() as NewsFeedDetailFragment
        return id
    }

    private fun text(id: Int) = detail.requireView().findViewById<TextView>(id).text.toString()

    private fun click(id: Int) = detail.requireView().findViewById<View>(id).performClick()

    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    @Test
    fun showsThePostWithItsComments() {
        // This test seeds its own post instead of using openDetail, because the comment must be
        // stored under the new post's id before the feed opens.
        val id = addPost(backend.store, STAFF_ID, "Gym hours")
        backend.store.insert(CommentEndpoints.COMMENTS, mapOf("contentId" to id, "serviceCategoryId" to "5787357a61f925afa18240c1", "commentMessage" to "Nice",
            "commentOwnerUser" to mapOf("id" to RESIDENT_ID, "firstname" to "Rita", "lastname" to "Resident"),
            "created" to "2024-05-01T10:00:00.000Z"), "id")
        list = openFeed()
        waitFor { list.getDataListSize() == 1 }
        rows(list.recyclerView!!)[0].performClick()
        // The count of 1 can only come from the seeded comment, so this wait also shows the
        // comments were loaded.
        waitFor { (top() as? NewsFeedDetailFragment)?.view?.findViewById<TextView>(R.id.tvCommentCountValue)?.text?.toString() == "1" }
        detail = top() as NewsFeedDetailFragment
        assertEquals("Gym hours", text(R.id.tvNewsFeedTitle))
        assertTrue(detail.childFragmentManager.findFragmentById(R.id.fcViewComment) is CommentsFragment)
        // The post is by staff and the resident is signed in, so the menu stays hidden; with an
        // own post, as in the delete and edit tests, the menu opens.
        assertEquals(View.GONE, detail.requireView().findViewById<View>(R.id.ivMenu).visibility)
    }

    // The list follows the like
    @Test
    fun likesInTheDetailAndTheListFollows() {
        val id = openDetail()
        click(R.id.ivLike)
        waitFor { text(R.id.tvLikeCountValue) == "1" }
        // The whole stored post is searched for the resident's id, so it does not matter which
        // field records the like.
        assertTrue(backend.store.find(NewsFeedEndpoints.POSTS, id)!!.toString().contains(RESIDENT_ID))

        click(R.id.ivBack)
        // Back returns to the same list, whose row must show the like made in the detail.
        waitFor { rows(list.recyclerView!!)[0].findViewById<TextView>(R.id.tvLikeCount).text.toString() == "1" }
    }

    @Test
    fun theCallToActionOpensItsLink() {
        openDetail(extra = mapOf("is_cta_button" to true, "cta_button_label" to "Book", "cta_button_link" to "example.com/pool"))
        click(R.id.btnCTA)
        val intent = shadowOf(NewsFeedTest.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.com/pool", intent.dataString)
    }

    @Test
    fun sharesThePostWithItsText() {
        // With the legacy storage permissions granted, sharing must still go straight to a
        // chooser.
        shadowOf(NewsFeedTest.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        openDetail()
        // Clearing removes the activities started while opening the detail, so the next one taken
        // is the share.
        shadowOf(NewsFeedTest.app).clearNextStartedActivities()
        click(R.id.ivShare)
        NewsFeedTest.idle()
        val chooser = shadowOf(NewsFeedTest.app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Pool opens", send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains("Open from nine"))
        // The share starts only the chooser and nothing after it.
        assertNull(shadowOf(NewsFeedTest.app).nextStartedActivity)
    }

    // On an Android version (the tests' 35) where the legacy storage permissions are never granted
    @Test
    fun sharesWithoutTheStoragePermissions() {
        // No permissions are granted here, and the chooser must still start.
        openDetail()
        shadowOf(NewsFeedTest.app).clearNextStartedActivities()
        click(R.id.ivShare)
        NewsFeedTest.idle()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(NewsFeedTest.app).nextStartedActivity?.action)
    }

    // The list drops the post
    @Test
    fun deletesOwnPost() {
        val id = openDetail(authorId = RESIDENT_ID)
        click(R.id.ivMenu)
        // The menu dialog offers delete; tapping it shows a confirmation dialog, which the next
        // line accepts.
        latestDialog().findViewById<View>(R.id.tvDelete).performClick()
        (latestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // After the delete, the community page is back in front and the list has dropped the post.
        waitFor { top() is CommunityFragment && list.getDataListSize() == 0 }
        assertNull(backend.store.find(NewsFeedEndpoints.POSTS, id))
    }

    @Test
    fun editsOwnPost() {
        val id = openDetail(authorId = RESIDENT_ID)
        click(R.id.ivMenu)
        latestDialog().findViewById<View>(R.id.tvEdit).performClick()
        // The edit form is ready once it is prefilled with the post's current title.
        waitFor { (top() as? AddNewsFeedFragment)?.view?.findViewById<EditText>(R.id.etTitle)?.text?.toString() == "Pool opens" }
        val edit = top()!!.requireView()
        edit.findViewById<EditText>(R.id.etTitle).setText("Pool opens at eight")
        edit.findViewById<View>(R.id.ivSend).performClick()

        // Sending returns to the same detail instance, which shows the new title.
        waitFor { top() === detail && text(R.id.tvNewsFeedTitle) == "Pool opens at eight" }
        assertEquals("Pool opens at eight", backend.store.find(NewsFeedEndpoints.POSTS, id)!!.get("title").asString)
        click(R.id.ivBack)
        waitFor { titles(list.recyclerView!!) == listOf("Pool opens at eight") }
    }
}
