/*
 * Drives NewsFeedViewModel directly against the local Backend. Each test starts the backend and
 * the app's launch, then opens the news feed so the resident host exists, and takes the view model
 * scoped to that host. It also stores one unsold marketplace listing by the resident. A test calls
 * one view model method, then reads the matching LiveData stream through result or data, which
 * observe it and run the main looper until it leaves Loading. Assertions check either the payload
 * the screen would receive or the backend store, so both sides of each call are covered.
 */
package com.garlero.riseliving.ui.common.community

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.garlero.riseliving.backend.Backend
import com.garlero.riseliving.backend.MarketplaceEndpoints
import com.garlero.riseliving.backend.NewsFeedEndpoints
import com.garlero.riseliving.backend.NewsFeedEndpoints.addPost
import com.garlero.riseliving.backend.StartEndpoints
import com.garlero.riseliving.backend.StartEndpoints.RESIDENT_ID
import com.garlero.riseliving.models.common.Result
import com.garlero.riseliving.models.common.community.newsfeed.EditNewsFeedRequest
import com.garlero.riseliving.models.common.marketplace.ErrorCommentData
import com.garlero.riseliving.models.common.marketplace.MarketPlaceSoldStatusRequest
import com.garlero.riseliving.models.resident.common.community.newsfeed.NewsFeedListRequest
import com.garlero.riseliving.models.staff.CreateNewsRequest
import com.garlero.riseliving.ui.common.comments.model.CommentPostRequest
import com.garlero.riseliving.ui.common.community.NewsFeedTest.waitFor
import com.garlero.riseliving.ui.common.community.newsfeed.viewmodel.NewsFeedViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The marketplace calls NewsFeedViewModel serves for the marketplace screens. */
@RunWith(RobolectricTestRunner::class)
class NewsFeedViewModelTest {

    /**
     * Started in setUp and shut down in tearDown; its store is both seeded and inspected by the
     * tests.
     */
    private lateinit var backend: Backend
    private lateinit var viewModel: NewsFeedViewModel
    private lateinit var listingId: String

    @Before
    fun setUp() {
        backend = NewsFeedTest.start()
        NewsFeedTest.openFeed()
        // The provider keys the view model to the resident host activity; openFeed must run first,
        // because it is what assigns residentHost.
        viewModel = ViewModelProvider(NewsFeedTest.residentHost)[NewsFeedViewModel::class.java]
        // The listing is posted by RESIDENT_ID under the marketplace category, priced 40.0 and
        // unsold. listingId is the store's id for it, which the sold, comment and listing tests
        // reuse.
        listingId = addPost(backend.store, RESIDENT_ID, "Sofa", "", category = NewsFeedEndpoints.MARKETPLACE_CATEGORY,
            extra = mapOf("price" to 40.0, "marketplace_category_id" to "mpcat-furniture", "is_sold" to false))
    }

    @After
    fun tearDown() = backend.shutdown()

    /** The stream's outcome once it has left Loading. */
    private fun <T> result(stream: LiveData<Result<T>>): Result<T> {
        // Registers an observer so the stream counts as active; LiveData built from
        // transformations only computes while something observes it.
        stream.observeForever { }
        // Loading is not an outcome, so the wait continues through it; Success and Failure both
        // end it. waitFor runs the main looper between checks while the backend answers on its own
        // threads.
        waitFor { stream.value != null && stream.value != Result.Loading }
        return stream.value!!
    }

    /**
     * Casts to Success, so a Failure surfaces here as a ClassCastException rather than an
     * assertion message.
     */
    private fun <T> data(stream: LiveData<Result<T>>): T = (result(stream) as Result.Success<T>).data

    @Test
    fun listsTheMarketplace() {
        viewModel.getNewsFeedList(NewsFeedListRequest().apply {
            propertyId = StartEndpoints.PROPERTY_ID
            // Category 3 is the value the other tests give listings. The setUp listing is the only
            // stored post, so the list holds just Sofa.
            category = arrayOf(3)
            pageNumber = 1
        })
        assertEquals(listOf("Sofa"), data(viewModel.newsFeedListEvent).data!!.communityPostList!!.map { it.title })
    }

    @Test
    fun listsTheMarketplaceCategories() {
        viewModel.getMarketPlaceCategory()
        // Three is also the category count MarketplaceTest waits for before its filter and form
        // steps.
        assertEquals(3, data(viewModel.marketPlaceCategoryListPostEvent).marketPlaceData!!.results!!.size)
    }

    @Test
    fun marksAListingSold() {
        // The signed-in resident is this listing's seller, so the change is accepted;
        // MarketplaceTest's onlyTheSellerChangesTheSoldStatus shows a non-seller's request
        // failing.
        viewModel.updateMarketPlaceSoldStatus(MarketPlaceSoldStatusRequest().apply { newsId = listingId; sold = true })
        data(viewModel.marketPlaceSoldEvent)
        // The setUp listing is found under MarketplaceEndpoints.POSTS, so the lookup reaches the
        // same record addPost stored.
        assertTrue(backend.store.find(MarketplaceEndpoints.POSTS, listingId)!!.get("is_sold").asBoolean)
    }

    @Test
    fun postsAMessageOnAListingAndReadsTheThread() {
        // From here the backend treats requests as coming from STAFF_ID, not the listing's seller.
        backend.store.signIn(StartEndpoints.STAFF_ID)
        viewModel.postMarketPlaceComment(CommentPostRequest().apply {
            contentId = listingId
            commentPostData.comment = "Still there?"
            // The server's reply carries this local id back on the newest comment, as the
            // assertion below checks.
            commentPostUniqueId = "local-1"
        })
        val posted = data(viewModel.marketPlacePostCommentEvent)
        assertEquals("local-1", posted.commentData!!.groupCommentList!!.last().commentPostUniqueId)

        viewModel.getMarketPlaceComment(listingId)
        // Read back through the seller-thread stream, the one message gives a list of size 1.
        assertEquals(1, data(viewModel.marketPlaceSellerThreadListEvent).dataList!!.size)
    }

    // A failed post keeps the message's local id with the error.
    @Test
    fun aFailedMessageKeepsItsLocalId() {
        // No listing has the id missing, so the post fails. Only the content id and the local id
        // are set.
        viewModel.postMarketPlaceComment(CommentPostRequest().apply { contentId = "missing"; commentPostUniqueId = "local-2" })
        val failure = result(viewModel.marketPlacePostCommentEvent) as Result.Failure
        assertEquals("local-2", (failure.exception as ErrorCommentData).commentPostUniqueId)
    }

    @Test
    fun createsEditsShowsAndDeletesAListing() {
        viewModel.createNewsFeed(CreateNewsRequest().apply {
            // Category 3 with a price and a marketplace category id makes the post a listing. The
            // price goes as text and is stored as the number 12.5.
            addNewsFeedData.category = 3
            addNewsFeedData.title = "Lamp"
            addNewsFeedData.price = "12.5"
            addNewsFeedData.marketplaceCategoryId = "mpcat-other"
        })
        // The new post's id comes from the add reply and drives every later step of this test.
        val id = data(viewModel.addNewsFeedEvent).newsFeedItem!!.id
        assertEquals(12.5, backend.store.find(NewsFeedEndpoints.POSTS, id)!!.get("price").asDouble, 0.0)

        viewModel.editNewsFeed(EditNewsFeedRequest().apply {
            editNewsFeedData.newsFeedId = id
            editNewsFeedData.title = "Desk lamp"
            // The price text 10 comes back as 10.0 in the detail read below.
            editNewsFeedData.price = "10"
        })
        assertEquals("Desk lamp", data(viewModel.editNewsFeedEvent).newsFeedItem!!.title)

        viewModel.getNewsFeedDetail(id)
        assertEquals(10.0, data(viewModel.newsFeedDetailEvent).data!!.price, 0.0)

        viewModel.deleteNewsFeed(id)
        data(viewModel.deleteNewsFeedEvent)
        // Deletion is checked in the store: find returns null once the post is gone.
        assertNull(backend.store.find(NewsFeedEndpoints.POSTS, id))
    }
}
