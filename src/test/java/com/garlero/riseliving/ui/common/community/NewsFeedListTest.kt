package com.garlero.riseliving.ui.common.community

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.CheckBox
import android.widget.TextView
import com.garlero.riseliving.R
import com.garlero.riseliving.backend.Backend
import com.garlero.riseliving.backend.NewsFeedEndpoints
import com.garlero.riseliving.backend.NewsFeedEndpoints.addPost
import com.garlero.riseliving.backend.StartEndpoints.RESIDENT_ID
import com.garlero.riseliving.backend.StartEndpoints.STAFF_ID
import com.garlero.riseliving.ui.common.community.NewsFeedTest.openFeed
import com.garlero.riseliving.ui.common.community.NewsFeedTest.rows
import com.garlero.riseliving.ui.common.community.NewsFeedTest.titles
import com.garlero.riseliving.ui.common.community.NewsFeedTest.top
import com.garlero.riseliving.ui.common.community.NewsFeedTest.waitFor
import com.garlero.riseliving.ui.common.community.filter.NewsFeedFilterBottomSheet
import com.garlero.riseliving.ui.common.community.newsfeed.NewsFeedDetailFragment
import com.garlero.riseliving.ui.common.community.newsfeed.NewsFeedListFragment
import com.garlero.riseliving.ui.common.community.polls.PollDetailFragment
import com.garlero.riseliving.ui.resident.homeNavigation.HandleBackStack
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsFeedListTest {

    private lateinit var backend: Backend
    private lateinit var list: NewsFeedListFragment

    @Before
    fun setUp() {
        backend = NewsFeedTest.start()
    }

    @After
    fun tearDown() = backend.shutdown()

    private fun post(title: String, second: Int, likedBy: List<String> = emptyList()) =
        addPost(backend.store, STAFF_ID, title, created = "2024-05-01T10:00:%02d.000Z".format(second), likedBy = likedBy)

    private fun open(vararg expected: String) {
        list = openFeed()
        // The titles must match exactly and in order, not merely be contained.
        waitFor { titles(list.recyclerView!!) == expected.toList() }
    }

    /** The host's search dialog, as its search button shows it, with [query] entered. */
    private fun search(query: String) {
        NewsFeedTest.click(R.id.ivSearch)
        NewsFeedTest.idle()
        // The search dialog is a fragment tagged SearchFragment in the host activity's manager,
        // not in the list's child manager.
        val dialog = NewsFeedTest.residentHost.supportFragmentManager.findFragmentByTag("SearchFragment")!!.requireView()
        dialog.findViewById<EditText>(R.id.etSearchQuery).setText(query)
        // Firing the keyboard's search action submits the query; no button is tapped.
        dialog.findViewById<EditText>(R.id.etSearchQuery).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** The filter sheet, as the host's filter button opens it. */
    private fun sheet(): NewsFeedFilterBottomSheet {
        NewsFeedTest.click(R.id.ivFilter)
        NewsFeedTest.idle()
        // The filter sheet is found in the list's child fragment manager, under its class name as
        // the tag.
        return list.childFragmentManager.findFragmentByTag("NewsFeedFilterBottomSheet") as NewsFeedFilterBottomSheet
    }

    private fun check(sheet: View, name: String) {
        val boxes = sheet.findViewById<android.view.ViewGroup>(R.id.llPostTypeFilter)
        (0 until boxes.childCount).map { boxes.getChildAt(it) as CheckBox }.first { it.text == name }.performClick()
    }

    /**
     * last throws if no feed list request has been logged yet.
     */
    private fun lastListRequest() = backend.requestLog.last { it.startsWith("GET /newsfeed?") }

    @Test
    fun browsesTheFeedPageByPageAndShowsTheCachedPageFirst() {
        // Posts 1 to 25 get seconds 1 to 25, so "Post 25" is the newest and comes first.
        for (i in 1..25) post("Post $i", i)
        // The marketplace post is in another category and stays out of this feed, so 25 rows are
        // expected, not 26.
        addPost(backend.store, RESIDENT_ID, "Sofa", "", category = NewsFeedEndpoints.MARKETPLACE_CATEGORY)
        list = openFeed()
        // The first page holds 20 rows, so five are left for page 2.
        waitFor { list.getDataListSize() == 20 }
        assertEquals("Post 25", titles(list.recyclerView!!).first())
        assertFalse(list.lastPage)
        // Row 19 is the last row of the first page, so this asks for page 2. Page 2 returns five
        // rows, which ends paging.
        list.loadMoreIfAtEnd(19)
        waitFor { list.getDataListSize() == 25 }
        assertTrue(list.lastPage)
        // Exactly one page-2 request was made, so the load was not repeated.
        assertEquals(1, backend.requestLog.count { it.startsWith("GET /newsfeed?") && it.contains("&page=2") })

        // With the server gone, a new feed page shows the first page kept in the local store.
        backend.shutdown()
        val cached = NewsFeedListFragment.newInstance(4, false, true)
        HandleBackStack.addFragmentAndBackStack(HandleBackStack.activeMenu, cached)
        // With the server shut down, these 20 rows can only come from the local store.
        waitFor { cached.getDataListSize() == 20 }
        assertEquals("Post 25", titles(cached.recyclerView!!).first())
    }

    // Per feed type: the emergency page of the management updates asks for emergency posts, without polls.
    @Test
    fun theEmergencyUpdatesPageShowsEmergencyPostsOnly() {
        post("Pool party", 1)
        addPost(backend.store, STAFF_ID, "Water off", NewsFeedEndpoints.EMERGENCY_POST)
        NewsFeedEndpoints.addPoll(backend.store, STAFF_ID, "Pool hours?", listOf("Early", "Late"))
        open("Water off", "Pool party")
        // The list holds three entries while the titles check names two, so the third is the poll.
        waitFor { list.getDataListSize() == 3 }

        val emergency = NewsFeedListFragment.newInstance(2, true)
        HandleBackStack.addFragmentAndBackStack(HandleBackStack.activeMenu, emergency)
        waitFor { emergency.view != null && titles(emergency.recyclerView!!) == listOf("Water off") }
        // The emergency page's request leaves out the poll type.
        assertFalse(lastListRequest().contains(NewsFeedEndpoints.POLL))
    }

    @Test
    fun likesAndUnlikesFromTheList() {
        val id = post("Pool opens", 1, likedBy = listOf(STAFF_ID))
        open("Pool opens")
        // The helper reads the like count of the first row again each time it is called.
        fun likes() = rows(list.recyclerView!!)[0].findViewById<TextView>(R.id.tvLikeCount).text.toString()
        assertEquals("1", likes())

        rows(list.recyclerView!!)[0].findViewById<View>(R.id.ivLike).performClick()
        waitFor { likes() == "2" }
        assertTrue(backend.store.find(NewsFeedEndpoints.POSTS, id)!!.toString().contains(RESIDENT_ID))

        rows(list.recyclerView!!)[0].findViewById<View>(R.id.ivLike).performClick()
        waitFor { likes() == "1" }
        // After the unlike, the resident's id is gone from the stored post.
        assertFalse(backend.store.find(NewsFeedEndpoints.POSTS, id)!!.toString().contains(RESIDENT_ID))
    }

    @Test
    fun opensAPostAndAPoll() {
        val pollId = NewsFeedEndpoints.addPoll(backend.store, STAFF_ID, "Pool hours?", listOf("Early", "Late"))
        // Moving the poll earlier than the post puts the post in row 0 and the poll in row 1.
        backend.store.update(NewsFeedEndpoints.POSTS, pollId, mapOf("created" to "2024-05-01T09:00:00.000Z"))
        val postId = post("Pool opens", 1)
        list = openFeed()
        waitFor { list.getDataListSize() == 2 }

        rows(list.recyclerView!!)[0].performClick()
        waitFor { top() is NewsFeedDetailFragment }
        // The detail receives the post's id in its "service_id" argument.
        assertEquals(postId, top()!!.arguments!!.getString("service_id"))

        // Going back returns to the list so the second row can be tapped.
        @Suppress("DEPRECATION") NewsFeedTest.residentHost.onBackPressed()
        NewsFeedTest.idle()
        rows(list.recyclerView!!)[1].performClick()
        waitFor { top() is PollDetailFragment }
        assertEquals(pollId, top()!!.arguments!!.getString("service_id"))
    }

    @Test
    fun searchesTheFeedAndShowsTheSearchChip() {
        post("Pool party", 1)
        post("Gym hours", 2)
        open("Gym hours", "Pool party")

        search("pool")
        waitFor { titles(list.recyclerView!!) == listOf("Pool party") }
        // The query is sent as search_title.
        assertTrue(lastListRequest().contains("search_title=pool"))
        val chips = rows(list.requireView().findViewById(R.id.rvFilterChipView))
        // One chip is shown, carrying the query text.
        assertEquals("pool", chips.single().findViewById<TextView>(R.id.tvFilterName).text.toString())
    }

    @Test
    fun filtersByMyLikesSortedByMostLikedInTheSheet() {
        post("A", 1, likedBy = listOf(RESIDENT_ID))
        post("B", 2, likedBy = listOf(STAFF_ID, RESIDENT_ID))
        post("C", 3)
        open("C", "B", "A")

        val sheet = sheet()
        val view = sheet.requireView()
        // The arrows expand their sections before the options inside can be clicked.
        view.findViewById<View>(R.id.ivPostTypeArrow).performClick()
        check(view, "My likes")
        view.findViewById<View>(R.id.ivSortByArrow).performClick()
        view.findViewById<View>(R.id.rbMostLiked).performClick()
        view.findViewById<View>(R.id.tvSubmit).performClick()

        // B, with two likes, sorts ahead of A, and C drops out because the resident has not liked
        // it.
        waitFor { titles(list.recyclerView!!) == listOf("B", "A") }
        assertTrue(lastListRequest().contains("my_liked=true"))
        assertTrue(lastListRequest().contains("sort_field=likes_count"))
        // Submitting dismisses the sheet.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun removingTheSearchChipShowsTheWholeFeedAgain() {
        post("Pool party", 1)
        post("Gym hours", 2)
        open("Gym hours", "Pool party")
        search("gym")
        waitFor { titles(list.recyclerView!!) == listOf("Gym hours") }

        // Removing the only chip clears the search and reloads the feed.
        rows(list.requireView().findViewById(R.id.rvFilterChipView)).single().findViewById<View>(R.id.ivRemove).performClick()
        waitFor { titles(list.recyclerView!!) == listOf("Gym hours", "Pool party") }
        assertFalse(lastListRequest().contains("search_title"))
        // With no chips left, the chip row is hidden.
        assertEquals(View.GONE, list.requireView().findViewById<View>(R.id.rvFilterChipView).visibility)
    }

    // Filter request per chip: the resident-post chip asks for resident and emergency posts of residents.
    @Test
    fun theResidentPostChipAsksForResidentAndEmergencyPostsOfResidents() {
        post("Pool party", 1)
        open("Pool party")
        val view = sheet().requireView()
        check(view, "Resident posts")
        view.findViewById<View>(R.id.tvSubmit).performClick()

        // The wait is on the request, since the rows change only after it arrives; the
        // staff-authored post then drops out, leaving no rows.
        waitFor { lastListRequest().contains("user_type_id=4") }
        val request = lastListRequest()
        assertTrue(request.contains(NewsFeedEndpoints.RESIDENT_POST) && request.contains(NewsFeedEndpoints.EMERGENCY_POST))
        // Management posts and polls must not be part of this request.
        assertFalse(request.contains(NewsFeedEndpoints.MANAGEMENT_POST) || request.contains(NewsFeedEndpoints.POLL))
        waitFor { titles(list.recyclerView!!).isEmpty() }
    }
}
