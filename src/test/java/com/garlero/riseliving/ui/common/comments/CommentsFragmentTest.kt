package com.garlero.riseliving.ui.common.comments

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.garlero.riseliving.backend.Backend
import com.garlero.riseliving.backend.CommentEndpoints
import com.garlero.riseliving.backend.StartEndpoints
import com.garlero.riseliving.di.module.NetworkModule
import com.garlero.riseliving.ui.base.BaseActivity
import com.garlero.riseliving.ui.common.comments.view.CommentsFragment
import com.garlero.riseliving.ui.common.comments.viewModel.CommentSharedViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommentsFragmentTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend().start()
        backend.store.signIn(StartEndpoints.RESIDENT_ID)
        // The index gives each seeded comment a distinct created stamp, the first one earlier.
        for ((i, text) in listOf("First!", "See you there").withIndex()) {
            backend.store.insert(CommentEndpoints.COMMENTS, mapOf(
                "contentId" to "post-1", "serviceCategoryId" to CATEGORY, "commentMessage" to text,
                "created" to "2024-05-0${i + 1}T10:00:00.000Z",
                "commentOwnerUser" to mapOf("firstname" to "Sam", "lastname" to "Staff")), "id")
        }
        // This comment shares the category but belongs to post-2, so it must not appear; the list
        // has to stay at two.
        backend.store.insert(CommentEndpoints.COMMENTS, mapOf("contentId" to "post-2", "serviceCategoryId" to CATEGORY, "commentMessage" to "elsewhere"), "id")
    }

    @After
    fun tearDown() = backend.shutdown()

    private fun waitUntil(condition: () -> Boolean) {
        // The wait is capped at ten seconds. On timeout the loop just ends, and the assertion that
        // follows reports the failure.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            // Idling runs callbacks posted to the main thread, and the sleep gives background work
            // time to finish.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun listsTheContentsCommentsAndPostsWhatTheCommentBlockSends() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        NetworkModule.setBaseUrl(activity, backend.baseUrl)
        val fragment = CommentsFragment.newInstance("post-1", CATEGORY, true, false)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Using the activity as the owner gives the same instance the fragment shares.
        val shared = ViewModelProvider(activity)[CommentSharedViewModel::class.java]

        waitUntil { fragment.commentList.size == 2 }
        assertEquals(listOf("First!", "See you there"), fragment.commentList.map { it.commentMessage })
        assertEquals(2, shared.mutableCommentCount.value)

        shared.mutableCommentPostLiveData.value = "Count me in"
        waitUntil { fragment.commentList.size == 3 }
        assertEquals("Count me in", fragment.commentList.last().commentMessage)
        assertEquals("Rita", fragment.commentList.last().commentOwnerUser?.firstname)
        assertEquals(3, backend.store.where(CommentEndpoints.COMMENTS) { it.get("contentId").asString == "post-1" }.size)
        assertEquals(3, shared.mutableCommentCount.value)
    }

    companion object {
        const val CATEGORY = "5787357a61f925afa18240c1"
    }
}
