/*
 * Drives the paging logic of BaseFragmentWithScrollRecyclerView through a small fragment that
 * serves TOTAL rows in pages of PAGE_SIZE. When the base class asks for a page via getListData,
 * the fragment records the page number and either answers at once or waits for the test to call
 * answer. answer removes the loader row, replaces the rows on page 1, appends the new page, sets
 * lastPage on a short page and calls onContentLoadEnd. A trailing LOADER row marks a load in
 * flight. That marker is what stops a second scroll from requesting another page, as
 * noNextPageWhileAPageIsLoading checks.
 */
package com.garlero.riseliving.ui.base

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlero.riseliving.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A list of TOTAL rows served in pages of PAGE_SIZE; each page arrives when the test answers it.
 */
class PagedListFragment : BaseFragmentWithScrollRecyclerView() {
    val rows = ArrayList<String>()
    val requestedPages = ArrayList<Int>()
    var answerAtOnce = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply { addView(RecyclerView(context).apply { id = R.id.rvData }) }

    override fun initAdapter() {
        recyclerViewAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context)) {}
            override fun getItemCount() = rows.size
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = rows[position]
            }
        }
    }

    override fun getListData(page: Int) {
        requestedPages.add(page)
        if (answerAtOnce) answer(page)
    }

    fun answer(page: Int) {
        rows.remove(LOADER)
        if (page == 1) rows.clear()
        // For example, page 2 drops rows 1 to 3 and takes rows 4 to 6, while page 3 drops six rows
        // and is left with row 7 alone.
        val items = (1..TOTAL).drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).map { "row $it" }
        // With TOTAL 7 and PAGE_SIZE 3, page 3 returns one row, so lastPage is set after three
        // pages. If TOTAL were a multiple of PAGE_SIZE, an empty extra page would be needed to end
        // paging.
        if (items.size < PAGE_SIZE) lastPage = true
        rows.addAll(items)
        numberOfPages++
        onContentLoadEnd()
    }

    override fun addLoaderInList() {
        // The guard keeps at most one loader row, even if the base class calls this again while a
        // page is pending.
        if (!isLoadMoreInProgress()) rows.add(LOADER)
    }

    override fun isLoadMoreInProgress() = rows.last() == LOADER

    override fun getDataListSize() = rows.size

    companion object {
        const val LOADER = "loader"
        const val TOTAL = 7
        const val PAGE_SIZE = 3
    }
}

@RunWith(RobolectricTestRunner::class)
class PagedListTest {

    private fun open(answerAtOnce: Boolean): PagedListFragment {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val fragment = PagedListFragment().apply { this.answerAtOnce = answerAtOnce }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idling lets the fragment's first request, for page 1, run before open returns; every
        // requestedPages list below therefore starts with 1.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    /**
     * Passing the index of the last row reports the bottom of the list, as a scroll to the end
     * would.
     */
    private fun PagedListFragment.scrollToEnd() = loadMoreIfAtEnd(getDataListSize() - 1)

    @Test
    fun pagingStopsAtTheLastPage() {
        val fragment = open(answerAtOnce = true)
        // Five scrolls request only pages 2 and 3 after page 1, because the short third page sets
        // lastPage and later scrolls ask for nothing.
        repeat(5) { fragment.scrollToEnd() }
        assertEquals(listOf(1, 2, 3), fragment.requestedPages)
        assertEquals(PagedListFragment.TOTAL, fragment.rows.size)

        // Pull to refresh starts over from page 1 with paging open again.
        fragment.onContentLoadStart()
        // onContentLoadStart itself requests page 1 again, which is answered at once, and the
        // scroll then asks for page 2; so paging has reopened.
        fragment.scrollToEnd()
        assertEquals(listOf(1, 2, 3, 1, 2), fragment.requestedPages)
    }

    @Test
    fun noNextPageWhileAPageIsLoading() {
        val fragment = open(answerAtOnce = false)
        // Page 1 is still unanswered and rows is empty, so this scroll requests nothing new.
        fragment.scrollToEnd()
        assertEquals(listOf(1), fragment.requestedPages)

        fragment.answer(1)
        // This scroll asks for page 2 and adds the loader row. The next scroll finds the loader
        // last and asks for nothing.
        fragment.scrollToEnd()
        fragment.scrollToEnd()
        assertEquals(listOf(1, 2), fragment.requestedPages)
        assertEquals(PagedListFragment.LOADER, fragment.rows.last())

        fragment.answer(2)
        // Answering removes the loader and appends rows 4 to 6, giving 3 + 3 = 6.
        assertEquals(6, fragment.rows.size)
    }
}
