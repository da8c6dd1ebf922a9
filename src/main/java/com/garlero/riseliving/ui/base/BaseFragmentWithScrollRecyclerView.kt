package com.garlero.riseliving.ui.base

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlero.riseliving.R
import com.garlero.riseliving.ui.common.shimmerRecylerView.view.ShimmerRecyclerFrameView
import com.google.android.material.snackbar.Snackbar

/**
 * A paged list screen. The layout holds the list as `veilRecyclerView` (a ShimmerRecyclerFrameView)
 * or as the RecyclerView `rvData`, and may hold a SwipeRefreshLayout `refreshLayout`.
 *
 * Paging: numberOfPages is the page to ask for next (1 = first page). onContentLoadStart starts
 * over from page 1; the subclass adds each page it receives, raises numberOfPages, sets lastPage
 * on the last page and calls onContentLoadEnd. When the list is scrolled to its end, the next page
 * is asked for with a loader row at the end, unless a load is running or lastPage is set.
 */
abstract class BaseFragmentWithScrollRecyclerView : BaseFragment() {

    var recyclerViewAdapter: RecyclerView.Adapter<*>? = null
    var recyclerView: RecyclerView? = null
    var numberOfPages: Int = 1
    var lastPage: Boolean = false

    /**
     * The same flag as lastPage, for the screens that name it this way.
     */
    var isLastPage: Boolean
        get() = lastPage
        @JvmName("setIsLastPage")
        set(value) {
            lastPage = value
        }

    private var refreshLayout: SwipeRefreshLayout? = null
    private var shimmerView: ShimmerRecyclerFrameView? = null
    private var isContentLoading = false

    abstract fun initAdapter()

    abstract fun getListData(page: Int)

    /**
     * Appends the loader row; only called while the list holds rows.
     */
    abstract fun addLoaderInList()

    abstract fun isLoadMoreInProgress(): Boolean

    abstract fun getDataListSize(): Int

    open fun getLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listView = view.findViewById<View>(R.id.veilRecyclerView)
        shimmerView = listView as? ShimmerRecyclerFrameView
        recyclerView = shimmerView?.getRecyclerView()
            ?: listView as? RecyclerView
            ?: view.findViewById<View>(R.id.rvData) as? RecyclerView
        refreshLayout = view.findViewById<View>(R.id.refreshLayout) as? SwipeRefreshLayout

        recyclerView?.layoutManager = getLayoutManager()
        initAdapter()
        recyclerView?.adapter = recyclerViewAdapter
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                loadMoreIfAtEnd(layoutManager.findLastVisibleItemPosition())
            }
        })
        refreshLayout?.setOnRefreshListener {
            onContentLoadStart()
        }
        onContentLoadStart()
    }

    /**
     * Starts over: page 1, paging open again.
     */
    override fun onContentLoadStart() {
        numberOfPages = 1
        lastPage = false
        isContentLoading = true
        if (refreshLayout?.isRefreshing != true && getDataListSize() == 0) {
            shimmerView?.veil()
        }
        getListData(numberOfPages)
    }

    /**
     * Called by the subclass when a page (or its failure) has arrived.
     */
    fun onContentLoadEnd() {
        isContentLoading = false
        refreshLayout?.isRefreshing = false
        shimmerView?.unVeil()
    }

    /**
     * Asks for the next page when the last visible row is the list's last row.
     */
    fun loadMoreIfAtEnd(lastVisiblePosition: Int) {
        if (lastPage || isContentLoading) return
        val size = getDataListSize()
        if (size == 0 || isLoadMoreInProgress()) return
        if (lastVisiblePosition >= size - 1) {
            isContentLoading = true
            addLoaderInList()
            recyclerView?.post { recyclerViewAdapter?.notifyItemInserted(getDataListSize() - 1) }
            getListData(numberOfPages)
        }
    }

    fun setSpaceItemDecoration() {
        val space = resources.getDimensionPixelSize(R.dimen.ui_list_item_space)
        recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                if (parent.getChildAdapterPosition(view) > 0) outRect.top = space
            }
        })
    }

    /**
     * The message with a retry action that loads the list again from page 1.
     */
    fun showSnackBarWithAction(message: String?) {
        val anchor = view ?: return
        val text = if (message.isNullOrEmpty()) getString(R.string.common_something_went_wrong) else message
        Snackbar.make(anchor, text, Snackbar.LENGTH_LONG)
            .setAction(getString(R.string.common_retry)) { onContentLoadStart() }
            .show()
    }

    fun checkInternetConnection(): Boolean {
        return checkConnection(context)
    }
}
