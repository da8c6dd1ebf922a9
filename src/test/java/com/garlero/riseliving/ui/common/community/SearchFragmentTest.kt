/*
 * Tests the search dialog that the resident host opens from its ivSearch header button, with a
 * fresh backend per test. openSearch taps the button, idles the main looper so the dialog gets
 * added, then finds it by SearchFragment.TAG. One test checks that only the search action runs the
 * query on the open news feed, then dismisses the dialog and empties its field. The other checks
 * the clear button, and that a tap on the dialog's outer layout dismisses it.
 */
package com.garlero.riseliving.ui.common.community

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.garlero.riseliving.R
import com.garlero.riseliving.backend.Backend
import com.garlero.riseliving.backend.NewsFeedEndpoints.addPost
import com.garlero.riseliving.backend.StartEndpoints.STAFF_ID
import com.garlero.riseliving.ui.common.community.NewsFeedTest.openFeed
import com.garlero.riseliving.ui.common.community.NewsFeedTest.titles
import com.garlero.riseliving.ui.common.community.NewsFeedTest.waitFor
import com.garlero.riseliving.ui.common.community.search.SearchFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search dialog of the resident host. */
@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = NewsFeedTest.start()
    }

    @After
    fun tearDown() = backend.shutdown()

    private fun openSearch(): SearchFragment {
        NewsFeedTest.click(R.id.ivSearch)
        // DialogFragment.show commits its transaction on a later looper pass; without idle the
        // lookup below would not find the dialog yet.
        NewsFeedTest.idle()
        return NewsFeedTest.residentHost.supportFragmentManager.findFragmentByTag(SearchFragment.TAG) as SearchFragment
    }

    @Test
    fun aSearchClosesTheDialogClearsItsFieldAndSearchesThePage() {
        addPost(backend.store, STAFF_ID, "Pool party")
        addPost(backend.store, STAFF_ID, "Gym hours")
        val list = openFeed()
        waitFor { list.getDataListSize() == 2 }
        val search = openSearch()
        val field = search.requireView().findViewById<EditText>(R.id.etSearchQuery)
        field.setText("gym")
        // DONE is not a search action: the dialog stays added and nothing is queried, as the next
        // assertion shows.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        NewsFeedTest.idle()
        assertTrue(search.isAdded)
        // Only the search action runs the query; gym matches Gym hours though the case differs.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        // By the time the feed shows only the match, the dialog has closed and its field is empty.
        waitFor { titles(list.recyclerView!!) == listOf("Gym hours") }
        assertFalse(search.isAdded)
        assertEquals("", field.text.toString())
    }

    @Test
    fun clearEmptiesTheFieldAndATapOutsideCloses() {
        openFeed()
        val search = openSearch()
        val field = search.requireView().findViewById<EditText>(R.id.etSearchQuery)
        field.setText("gym")
        search.requireView().findViewById<View>(R.id.ivClear).performClick()
        assertEquals("", field.text.toString())
        assertTrue(search.isAdded)
        // clMainLayout is the dialog's outer layout; a tap on it dismisses the dialog.
        search.requireView().findViewById<View>(R.id.clMainLayout).performClick()
        NewsFeedTest.idle()
        assertFalse(search.isAdded)
    }
}
