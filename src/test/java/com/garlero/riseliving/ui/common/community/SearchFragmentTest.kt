package com.garlero.riseliving.ui.common.community

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.garlero.riseliving.R
import com.garlero.riseliving.backend.Backend
import com.garlero.riseliving.backend.NewsFeedEndpoints.addPost
import com.garlero.riseliving.backend.StartEndpoints.STAFF_ID
import com.garlero.riseliving.ui.common.community.NewsFeedTest.host
import com.garlero.riseliving.ui.common.community.NewsFeedTest.titles
import com.garlero.riseliving.ui.common.community.NewsFeedTest.waitFor
import com.garlero.riseliving.ui.common.community.newsfeed.NewsFeedListFragment
import com.garlero.riseliving.ui.common.community.search.SearchFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = NewsFeedTest.start()
    }

    @After
    fun tearDown() = backend.shutdown()

    // EV-7: the search dialog hands its query to the feed, as the community screens wire it.
    @Test
    fun theSearchDialogSearchesTheFeed() {
        addPost(backend.store, STAFF_ID, "Pool party")
        addPost(backend.store, STAFF_ID, "Gym hours")
        val list = NewsFeedListFragment.newInstance(4, false, true)
        val activity = host(list)
        waitFor { list.getDataListSize() == 2 }
        val search = SearchFragment()
        search.setListener(object : SearchFragment.SearchListener {
            override fun onClickSearch(searchString: String) = list.searchNewsFeed(searchString)
        })
        search.show(activity.supportFragmentManager, SearchFragment.TAG)
        NewsFeedTest.idle()
        val field = search.requireView().findViewById<EditText>(R.id.etSearchQuery)
        field.setText("gym")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        waitFor { titles(list.recyclerView!!) == listOf("Gym hours") }
        assertFalse(search.isAdded)
        assertEquals("", field.text.toString())
    }

    @Test
    fun clearEmptiesTheFieldAndATapOutsideCloses() {
        val activity = host(NewsFeedListFragment.newInstance(4, false, true))
        val search = SearchFragment()
        search.show(activity.supportFragmentManager, SearchFragment.TAG)
        NewsFeedTest.idle()
        val field = search.requireView().findViewById<EditText>(R.id.etSearchQuery)
        field.setText("gym")
        search.requireView().findViewById<View>(R.id.ivClear).performClick()
        assertEquals("", field.text.toString())
        assertTrue(search.isAdded)
        search.requireView().findViewById<View>(R.id.clMainLayout).performClick()
        NewsFeedTest.idle()
        assertFalse(search.isAdded)
    }
}
