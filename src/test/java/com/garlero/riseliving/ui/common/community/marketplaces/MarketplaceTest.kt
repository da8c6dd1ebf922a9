/*
 * Drives the community pager's marketplace page through its screens against the local Backend.
 * RxJava's io and main schedulers are replaced by trampoline, so Rx work runs on the calling
 * thread. Each test stores listings with listing() and, where needed, a conversation with
 * conversation(). It then opens pager page 1 with open(rows), waits for that many rows, and taps
 * through the detail, edit form, category dialog or chat. Checks read views, the Realm cache in
 * dbHelper, the backend store and its requestLog, so each test covers both what the screen shows
 * and what reached the server.
 */
package com.garlero.riseliving.ui.common.community.marketplaces

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlero.riseliving.AppLaunch
import com.garlero.riseliving.R
import com.garlero.riseliving.backend.Backend
import com.garlero.riseliving.backend.MarketplaceEndpoints
import com.garlero.riseliving.backend.NewsFeedEndpoints
import com.garlero.riseliving.backend.StartEndpoints.RESIDENT_ID
import com.garlero.riseliving.backend.StartEndpoints.STAFF_ID
import com.garlero.riseliving.models.common.Result
import com.garlero.riseliving.models.common.community.marketplace.MarketPlaceCategoryResult
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedItem
import com.garlero.riseliving.models.common.marketplace.MarketPlaceSoldStatusRequest
import com.garlero.riseliving.ui.common.community.newsfeed.viewmodel.NewsFeedViewModel
import androidx.lifecycle.ViewModelProvider
import com.garlero.riseliving.ui.common.comments.view.SellerCommentFragment
import com.garlero.riseliving.ui.common.community.filter.MarketPlaceFilterBottomSheet
import com.garlero.riseliving.ui.common.community.NewsFeedTest
import com.garlero.riseliving.ui.common.community.NewsFeedTest.idle
import com.garlero.riseliving.ui.common.community.NewsFeedTest.top
import com.garlero.riseliving.ui.common.community.NewsFeedTest.waitFor
import com.garlero.riseliving.ui.resident.community.CommunityFragment
import com.garlero.riseliving.ui.resident.homeNavigation.HandleBackStack
import com.garlero.riseliving.utils.BaseUtil
import com.garlero.riseliving.utils.CacheUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The marketplace jobs, from the community tab's marketplace page (list -> detail -> conversation), on
 * listings the test stores in the backend stand-in. The resident is signed in; "staff-1" sells to them.
 */
@RunWith(RobolectricTestRunner::class)
class MarketplaceTest {

    private lateinit var backend: Backend
    private lateinit var list: MarketPlaceListFragment
    /**
     * A getter, not a stored value, because residentHost is only assigned when open() builds the
     * host.
     */
    private val activity get() = NewsFeedTest.residentHost

    @Before
    fun setUp() {
        // Set before start() so every Rx chain the app builds during the test uses trampoline. The
        // backend still answers on its own threads, so tests poll with waitFor.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        backend = NewsFeedTest.start()
    }

    @After
    fun tearDown() {
        backend.shutdown()
        // Resetting both plugins gives later tests back the real schedulers.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Each listing is stored with category 3, unsold, at the given price and marketplace category
     * id, with an optional list of image maps. Returns the store's id for it.
     */
    private fun listing(title: String, price: Double, seller: String = STAFF_ID, category: String = "mpcat-furniture",
                        images: List<Map<String, String>> = emptyList()) =
        NewsFeedEndpoints.addPost(backend.store, seller, title, serviceCategoryId = "", category = 3,
            extra = mapOf("price" to price, "is_sold" to false, "marketplace_category_id" to category, "images" to images))

    /**
     * Page 1 of the community pager is the marketplace page. Also waiting for list.view keeps rows
     * from being read before the page has a view.
     */
    private fun open(rows: Int) {
        list = NewsFeedTest.openPage(1) as MarketPlaceListFragment
        waitFor { list.getDataListSize() == rows && list.view != null }
    }

    /**
     * Rows without a tvMarketPlaceTitle view are skipped.
     */
    private fun titles(): List<String> = NewsFeedTest.rows(list.recyclerView!!)
        .mapNotNull { it.findViewById<TextView>(R.id.tvMarketPlaceTitle)?.text?.toString() }

    /** Taps the grid row showing [title] and waits for the detail it opens. */
    private fun openDetail(title: String): MarketPlaceDetailFragment {
        NewsFeedTest.rows(list.recyclerView!!).first { it.findViewById<TextView>(R.id.tvMarketPlaceTitle)?.text == title }.performClick()
        // idle runs the detail's fragment transaction. The wait then holds until the detail has
        // loaded and shows the tapped title.
        idle()
        val detail = top() as MarketPlaceDetailFragment
        waitFor { detail.view?.findViewById<TextView>(R.id.tvMarketPlaceTitle)?.text == title }
        return detail
    }

    private fun View.view(id: Int): View = findViewById(id)
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Fails with a cast error if the newest dialog is not an AndroidX AlertDialog.
     */
    private fun latestAlert() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * Stores a conversation on the listing, started by buyer, with one comment per pair of user id
     * and text. Comments get ids c0, c1 and so on, with creation times rising in message order.
     * Returns the conversation's store id.
     */
    private fun conversation(listingId: String, buyer: String, vararg messages: Pair<String, String>): String {
        val comments = JsonArray()
        messages.forEachIndexed { i, (user, text) ->
            comments.add(JsonObject().apply {
                addProperty("_id", "c$i"); addProperty("comment", text); addProperty("user_id", user)
                addProperty("created", "2024-05-0${i + 1}T10:00:00.000Z"); add("images", JsonArray())
            })
        }
        return backend.store.idOf(backend.store.insert(MarketplaceEndpoints.CONVERSATIONS, JsonObject().apply {
            addProperty("listing_id", listingId); addProperty("author_id", buyer); add("comments", comments)
        }))!!
    }

    @Test
    fun browsesTheListingsInATwoColumnGridPageByPage() {
        (1..21).forEach { listing("Item $it", it.toDouble()) }
        open(20)
        assertEquals(2, (list.recyclerView!!.layoutManager as GridLayoutManager).spanCount)
        assertEquals("Item 21", titles().first())
        // page 1 is kept for the next start
        waitFor { list.dbHelper.mRealm.where(NewsFeedItem::class.java).equalTo("category", 3).findAll().size == 20 }

        // Position 19 is the last row of the 20-row first page, so it triggers page 2, which
        // brings the 21st listing.
        list.loadMoreIfAtEnd(19)
        waitFor { list.getDataListSize() == 21 && !list.isLoadMoreInProgress() }
        // The \b after 2 keeps page=20 from matching: 2 and 0 are both word characters, so there
        // is no boundary between them.
        assertTrue(backend.requestLog.any { it.startsWith("GET /marketplace?") && Regex("[?&]page=2\\b") in it })
    }

    // a scroll while the next page loads leaves it loading: the page is asked for once, each listing shown once
    @Test
    fun scrollingOnWhileAPageLoadsAsksForItOnce() {
        (1..21).forEach { listing("Item $it", it.toDouble()) }
        open(20)
        list.loadMoreIfAtEnd(19)
        // The second call comes while page 2 is still loading and must not ask for it again.
        list.loadMoreIfAtEnd(19)
        waitFor { list.getDataListSize() > 20 && !list.isLoadMoreInProgress() }
        // Each of the 21 listings appears once, newest first.
        assertEquals((21 downTo 1).map { "Item $it" }, titles())
        assertEquals(1, backend.requestLog.count { it.startsWith("GET /marketplace?") && Regex("[?&]page=2\\b") in it })
    }

    @Test
    fun searchesTheListingsByTitle() {
        listing("Desk lamp", 15.0)
        listing("Sofa", 200.0)
        open(2)
        // While a search term is applied, the filter chip row is visible.
        list.searchMarketPlace("lamp")
        waitFor { titles() == listOf("Desk lamp") }
        assertEquals(View.VISIBLE, list.requireView().view(R.id.rvFilterChipView).visibility)

        list.searchMarketPlace("piano")
        waitFor { list.getDataListSize() == 0 }
        // A search with no matches empties the list and shows the search error view.
        assertEquals(View.VISIBLE, list.requireView().view(R.id.clSearchError).visibility)
    }

    @Test
    fun filtersByCategoryAndSortsByPrice() {
        listing("Chair", 40.0)
        listing("Table", 25.0)
        listing("Radio", 10.0, category = "mpcat-electronics")
        open(3)
        // Waits until the three categories are cached in Realm before the sheet opens, then until
        // the sheet shows one checkbox per category.
        waitFor { list.dbHelper.mRealm.where(MarketPlaceCategoryResult::class.java).findAll().size == 3 }
        list.showMarketPlaceFilter()
        idle()
        // The sheet is found through the list's child fragment manager by its class-name tag.
        val sheet = list.childFragmentManager.findFragmentByTag("MarketPlaceFilterBottomSheet")!!.requireView()
        waitFor { sheet.findViewById<LinearLayout>(R.id.llCategoryFilter).childCount == 3 }
        sheet.view(R.id.rbLowToHigh).performClick()
        val boxes = sheet.findViewById<LinearLayout>(R.id.llCategoryFilter)
        (0 until boxes.childCount).map { boxes.getChildAt(it) as CheckBox }.first { it.text == "Furniture" }.performClick()
        sheet.view(R.id.tvSubmit).performClick()

        // Ascending price with the furniture filter puts Table (25) before Chair (40) and leaves
        // out Radio.
        waitFor { titles() == listOf("Table", "Chair") }
        val request = backend.requestLog.last { it.startsWith("GET /marketplace?") }
        // The request is passed as the message, so a failure prints it in full.
        assertTrue(request, "sort_field=price" in request && "sort_order=asc" in request && "mpcat-furniture" in request)

        // a new sheet (as when the list is made again) names the saved category once the categories load
        MarketPlaceFilterBottomSheet().show(list.childFragmentManager, "again")
        idle()
        val again = list.childFragmentManager.findFragmentByTag("again")!!.requireView()
        waitFor { again.findViewById<LinearLayout>(R.id.llCategoryFilter).childCount == 3 }
        // The new sheet shows Furniture though nothing was picked on it, so the chosen category
        // outlives the first sheet.
        assertEquals("Furniture", again.text(R.id.tvCategoryValue))
    }

    @Test
    fun opensAListingOfAnotherSeller() {
        listing("Bike", 120.5)
        open(1)
        val detail = openDetail("Bike").requireView()
        // The price shows a dollar sign with the stored value, 120.5.
        assertEquals("$120.5", detail.text(R.id.tvMarketPlacePrice))
        assertEquals("Furniture", detail.text(R.id.tvCategory))
        // A listing of another seller offers contact only: no mark-sold button and no owner's
        // menu.
        assertEquals(View.VISIBLE, detail.view(R.id.btnContactSeller).visibility)
        assertEquals(View.GONE, detail.view(R.id.btnMarkSold).visibility)
        assertEquals(View.GONE, detail.view(R.id.ivMenu).visibility)
    }

    @Test
    fun theSellerMarksTheListingSold() {
        // RESIDENT_ID is the signed-in user, so this is the user's own listing and its detail
        // offers mark sold.
        val id = listing("Lamp", 9.0, seller = RESIDENT_ID)
        open(1)
        val detail = openDetail("Lamp").requireView()
        detail.view(R.id.btnMarkSold).performClick()
        // The confirmation dialog's positive button sends the change.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor { backend.store.find(NewsFeedEndpoints.POSTS, id)!!.get("is_sold").asBoolean }
        // The button's text becomes the sold string plus an exclamation mark, and the button stops
        // being clickable.
        waitFor { detail.text(R.id.btnMarkSold) == NewsFeedTest.app.getString(R.string.community_your_item_sold) + "!" }
        assertFalse(detail.view(R.id.btnMarkSold).isClickable)
        // The sold listing also leaves the grid, which had only this row.
        assertEquals(0, list.getDataListSize())
    }

    @Test
    fun theSellerDeletesTheListing() {
        val id = listing("Rug", 30.0, seller = RESIDENT_ID)
        open(1)
        openDetail("Rug").requireView().view(R.id.ivMenu).performClick()
        // The menu opens as a dialog with edit and delete items; delete then asks for
        // confirmation.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDelete).performClick()
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // After deletion the detail closes, the community tab is on top and the grid is empty.
        waitFor { top() is CommunityFragment && list.getDataListSize() == 0 }
        assertEquals(null, backend.store.find(NewsFeedEndpoints.POSTS, id))
    }

    @Test
    fun theSellerEditsTheListing() {
        // The listing has one stored image; createsAListingWithAPhoto shows the form keeps submit
        // disabled while no image is present.
        val id = listing("Desk", 80.0, seller = RESIDENT_ID, images = listOf(mapOf("_id" to "img-1", "url" to "uploads/desk.jpg")))
        open(1)
        val detail = openDetail("Desk")
        detail.requireView().view(R.id.ivMenu).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvEdit).performClick()
        idle()
        val form = (top() as AddMarketPlaceFragment).requireView()
        waitFor { form.text(R.id.etTitle) == "Desk" }
        // The price field shows a dollar prefix with the stored double, so 80.0 reads $80.0.
        assertEquals("$80.0", form.text(R.id.etPrice))
        form.findViewById<EditText>(R.id.etTitle).setText("Standing desk")
        form.view(R.id.btnSubmit).performClick()

        // Saving returns to the same detail instance, which shows the new title.
        waitFor { top() === detail && detail.requireView().text(R.id.tvMarketPlaceTitle) == "Standing desk" }
        assertEquals("Standing desk", backend.store.find(NewsFeedEndpoints.POSTS, id)!!.get("title").asString)
        detail.requireView().view(R.id.ivBack).performClick()
        // Back on the grid, the row carries the edited title.
        waitFor { top() is CommunityFragment && titles() == listOf("Standing desk") }
    }

    private fun openAddForm(): View {
        val bundle = Bundle().apply {
            putString("toolbarType", "toolbarWithBackIcon")
            putBoolean("isDefaultToolbarVisible", false)
            putBoolean("isVisibleBottomTabs", false)
        }
        // Pushes the form straight onto the active tab's stack, with the back-icon toolbar and
        // hidden bottom tabs. idle runs the transaction so top() returns the form.
        HandleBackStack.addFragmentAndBackStack(HandleBackStack.activeMenu, AddMarketPlaceFragment.newInstance(bundle))
        idle()
        return top()!!.requireView()
    }

    /** The category dialog of the form: taps [name] and submits. */
    private fun pickCategory(form: View, name: String) {
        form.view(R.id.tvCategoryValue).performClick()
        idle()
        // The category dialog is held by the form's marketPlaceCategoryFragment field, so it is
        // reached through the form rather than top().
        val dialog = (top() as AddMarketPlaceFragment).marketPlaceCategoryFragment.requireView()
        val rows = dialog.findViewById<RecyclerView>(R.id.rvCategory)
        waitFor { rows.adapter?.itemCount == 3 }
        // Each category row is itself a TextView, so its text is compared directly.
        NewsFeedTest.rows(rows).first { (it as TextView).text == name }.performClick()
        dialog.view(R.id.tvSubmit).performClick()
        idle()
    }

    @Test
    fun createsAListingWithAPhoto() {
        open(0)
        waitFor { list.dbHelper.mRealm.where(MarketPlaceCategoryResult::class.java).findAll().size == 3 }
        val form = openAddForm()
        // The counters start at the limits: 50 for the title and 750 for the description.
        assertEquals(listOf("50", "750"), listOf(form.text(R.id.tvTitleTextCount), form.text(R.id.tvDescriptionTextCount)))
        form.findViewById<EditText>(R.id.etTitle).setText("Guitar ")
        form.findViewById<EditText>(R.id.etDescription).setText("Six strings")
        form.findViewById<EditText>(R.id.etPrice).setText("75")
        // Guitar with its trailing space is 7 characters, yet 44 = 50 - 6 shows, so the count
        // leaves the trailing space out. The description is 11 characters: 750 - 11 = 739.
        assertEquals("44", form.text(R.id.tvTitleTextCount))
        assertEquals("739", form.text(R.id.tvDescriptionTextCount))
        // The price field rewrites 75 as $75.
        assertEquals("$75", form.text(R.id.etPrice))
        pickCategory(form, "Other")
        // A category alone is not enough: without an image, submit stays disabled.
        assertFalse(form.view(R.id.btnSubmit).isEnabled)

        // Storage write permission is granted first, so the gallery button goes on to start the
        // picker for a result.
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        form.view(R.id.clAddImage).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnGallery).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        // A 2048-byte file in the cache directory is the picked image.
        val picked = File(activity.cacheDir, "guitar.jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        // Returns the file's uri as the result of the picker request the activity started.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        waitFor { form.view(R.id.btnSubmit).isEnabled }
        form.view(R.id.btnSubmit).performClick()

        // The success alert shows once the post is stored, so the store can be read right after.
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val post = backend.store.all(NewsFeedEndpoints.POSTS).single()
        assertEquals(75.0, post.get("price").asDouble, 0.0)
        assertEquals("mpcat-other", post.get("marketplace_category_id").asString)
        assertEquals(1, post.getAsJsonArray("images").size())
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The grid shows the trimmed title Guitar.
        waitFor { top() is CommunityFragment && titles() == listOf("Guitar") }
        // The photo loads back from the stand-in on the listing's detail.
        openDetail("Guitar")
        // The image url is the app's base url plus the stored relative path. The wait ends once
        // the image cache holds that url, so the photo was fetched for the detail.
        val url = BaseUtil.getBaseUrl(activity) + post.getAsJsonArray("images")[0].asJsonObject.get("url").asString
        waitFor { CacheUtils.getInstance(null).lru.get(url) != null }
    }

    // A listing that waits for the manager shows "Pending" in the grid, without its price
    @Test
    fun aListingUnderApprovalShowsPending() {
        // The property's settings turn approval on; the listing's approval status is then set to
        // pending.
        backend.store.update("settings", "settings-property-1", mapOf("approve_newsfeed" to true))
        val id = listing("Sofa", 80.0, seller = RESIDENT_ID)
        backend.store.update(NewsFeedEndpoints.POSTS, id, mapOf("pm_approval_status" to mapOf("is_approved" to NewsFeedEndpoints.PENDING)))
        open(1)
        val row = NewsFeedTest.rows(list.recyclerView!!).single()
        assertEquals(View.VISIBLE, row.view(R.id.tvMarketPlacePending).visibility)
        // A pending row hides the price.
        assertEquals(View.GONE, row.view(R.id.tvPrice).visibility)

        // the property stops asking for approval: the refreshed row shows the price, not "Pending"
        backend.store.update("settings", "settings-property-1", mapOf("approve_newsfeed" to false))
        backend.store.update(NewsFeedEndpoints.POSTS, id, mapOf("title" to "Sofa bed"))
        // onContentLoadStart reloads the list. The title change lets the wait below recognise the
        // refreshed row.
        list.onContentLoadStart()
        waitFor { titles() == listOf("Sofa bed") }
        val again = NewsFeedTest.rows(list.recyclerView!!).single()
        assertEquals(View.GONE, again.view(R.id.tvMarketPlacePending).visibility)
        assertEquals(View.VISIBLE, again.view(R.id.tvPrice).visibility)
    }

    @Test
    fun picksACategoryAndCanUnpickIt() {
        open(0)
        waitFor { list.dbHelper.mRealm.where(MarketPlaceCategoryResult::class.java).findAll().size == 3 }
        val form = openAddForm()
        pickCategory(form, "Electronics")
        assertEquals("Electronics", form.text(R.id.tvCategoryValue))
        // tapping the chosen category again leaves none chosen
        pickCategory(form, "Electronics")
        assertEquals(NewsFeedTest.app.getString(R.string.common_select_type), form.text(R.id.tvCategoryValue))
    }

    @Test
    fun theSellerSeesTheBuyersConversations() {
        val id = listing("Stroller", 60.0, seller = RESIDENT_ID)
        // The buyer, STAFF_ID, writes first; the seller replies.
        conversation(id, STAFF_ID, STAFF_ID to "Is it still there?", RESIDENT_ID to "Yes")
        open(1)
        val detail = openDetail("Stroller").requireView()
        val threads = detail.findViewById<RecyclerView>(R.id.rvSellerThread)
        waitFor { threads.adapter?.itemCount == 1 }
        val row = NewsFeedTest.rows(threads).single()
        // The thread row shows the buyer's name and the latest message, Yes.
        assertEquals("Sam Staff", row.text(R.id.tvUserName))
        assertEquals("Yes", row.text(R.id.tvChatMessage))
        assertEquals(View.VISIBLE, detail.view(R.id.tvConversations).visibility)
    }

    /**
     * Stores a listing of the resident with a two-message conversation from STAFF_ID, then opens
     * its detail and taps the single thread. Returns the chat screen and its SellerCommentFragment
     * child once both messages have loaded.
     */
    private fun openConversation(): Pair<MarketPlaceChatSellerFragment, SellerCommentFragment> {
        val id = listing("Crib", 45.0, seller = RESIDENT_ID)
        conversation(id, STAFF_ID, STAFF_ID to "Price ok?", RESIDENT_ID to "Sure")
        open(1)
        val threads = openDetail("Crib").requireView().findViewById<RecyclerView>(R.id.rvSellerThread)
        waitFor { threads.adapter?.itemCount == 1 }
        NewsFeedTest.rows(threads).single().performClick()
        idle()
        val chat = top() as MarketPlaceChatSellerFragment
        // The comment list is a child fragment of the chat screen and can appear after the chat
        // itself.
        waitFor { chat.childFragmentManager.fragments.any { it is SellerCommentFragment } }
        val thread = chat.childFragmentManager.fragments.first { it is SellerCommentFragment } as SellerCommentFragment
        waitFor { thread.messageChatList.size == 2 }
        return chat to thread
    }

    @Test
    fun opensAConversation() {
        val (chat, thread) = openConversation()
        assertEquals(NewsFeedTest.app.getString(R.string.community_conversation_with) + " Sam Staff",
            chat.requireView().text(R.id.tvMarketPlaceChatHeading))
        // The message from STAFF_ID and the one from the signed-in seller get different view
        // types, 1 and 2.
        assertEquals(listOf(1, 2), thread.messageChatList.map { it.viewType })
        assertEquals(listOf("Price ok?", "Sure"), thread.messageChatList.map { it.commentMessage })
    }

    @Test
    fun sendsAMessageAndRetriesOrDiscardsAFailedOne() {
        val (chat, thread) = openConversation()
        val box = chat.requireView()
        box.findViewById<EditText>(R.id.etComment).setText("Pick up Friday")
        box.view(R.id.ivSendComment).performClick()
        // The sent message is appended as the third entry with status SUCCESS, and the stored
        // conversation has it at comment index 2.
        waitFor { thread.messageChatList.size == 3 && thread.messageChatList[2].commentStatus == "SUCCESS" }
        assertEquals("Pick up Friday", backend.store.all(MarketplaceEndpoints.CONVERSATIONS).single()
            .getAsJsonArray("comments")[2].asJsonObject.get("comment").asString)

        // the listing is gone on the server: the next message fails, is sent again, then discarded
        val listing = backend.store.all(NewsFeedEndpoints.POSTS).single()
        backend.store.remove(NewsFeedEndpoints.POSTS, backend.store.idOf(listing)!!)
        box.findViewById<EditText>(R.id.etComment).setText("Hello?")
        box.view(R.id.ivSendComment).performClick()
        // The failed message stays in the list as the fourth entry, with a retry icon.
        waitFor { thread.messageChatList.size == 4 && thread.messageChatList[3].commentStatus == "FAILED" }
        val failed = NewsFeedTest.rows(thread.recyclerView!!)[3]
        assertEquals(View.VISIBLE, failed.view(R.id.ivRetry).visibility)

        // The same JSON is stored again, so the retry finds the listing.
        backend.store.insert(NewsFeedEndpoints.POSTS, listing)
        failed.view(R.id.ivRetry).performClick()
        waitFor { thread.messageChatList[3].commentStatus == "SUCCESS" }
        // Retry updates the fourth entry in place rather than adding a fifth.
        assertEquals(4, thread.messageChatList.size)

        backend.store.remove(NewsFeedEndpoints.POSTS, backend.store.idOf(listing)!!)
        box.findViewById<EditText>(R.id.etComment).setText("Again?")
        box.view(R.id.ivSendComment).performClick()
        waitFor { thread.messageChatList.size == 5 && thread.messageChatList[4].commentStatus == "FAILED" }
        NewsFeedTest.rows(thread.recyclerView!!)[4].view(R.id.ivDelete).performClick()
        idle()
        // Deleting the failed fifth message removes it from the list, leaving 4.
        assertEquals(4, thread.messageChatList.size)
    }

    // The buyer's first message of a new conversation, once the empty thread has loaded, shows once
    @Test
    fun theFirstMessageOfANewConversationShowsOnce() {
        listing("Tent", 25.0)
        open(1)
        openDetail("Tent").requireView().view(R.id.btnContactSeller).performClick()
        idle()
        val chat = top() as MarketPlaceChatSellerFragment
        waitFor { chat.childFragmentManager.fragments.any { it is SellerCommentFragment } }
        val thread = chat.childFragmentManager.fragments.first { it is SellerCommentFragment } as SellerCommentFragment
        // Waits until the empty thread has been requested, then lets the app settle so that reply
        // is applied before the message is sent.
        waitFor { backend.requestLog.any { "/comments" in it } }
        AppLaunch.settle(200)
        chat.requireView().findViewById<EditText>(R.id.etComment).setText("Is it free?")
        chat.requireView().view(R.id.ivSendComment).performClick()
        waitFor { thread.messageChatList.singleOrNull()?.commentStatus == "SUCCESS" }
        // Asks for more at position 0. After settling, the message must still appear once and not
        // be doubled by the reload.
        thread.loadMoreIfAtEnd(0)
        AppLaunch.settle(300)
        assertEquals(listOf("Is it free?"), thread.messageChatList.map { it.commentMessage })
    }

    @Test
    fun sharesAListing() {
        listing("Kettle", 12.0)
        open(1)
        openDetail("Kettle").requireView().view(R.id.ivShare).performClick()
        // A listing's plain share starts ACTION_SEND directly; the conversation share below goes
        // through a chooser.
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("Kettle", share.getStringExtra(Intent.EXTRA_SUBJECT))
        // The shared text ends with the listing's category name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("Furniture"))
    }

    @Test
    fun sharesAListingWithItsConversation() {
        val (chat, _) = openConversation()
        chat.requireView().view(R.id.ivShare).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val text = share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString()
        // Each message appears in the shared text as the sender's name, a colon and the message.
        assertTrue(text, "Sam Staff: Price ok?" in text && "Rita Resident: Sure" in text)
    }

    // the rules: only the seller may change or delete a listing
    @Test
    fun onlyTheSellerChangesTheSoldStatus() {
        val id = listing("Mirror", 20.0)
        open(1)
        val detail = openDetail("Mirror")
        // The view model is taken for the detail and called directly, because a non-seller's
        // detail has no mark-sold button.
        val vm = ViewModelProvider(detail)[NewsFeedViewModel::class.java]
        vm.updateMarketPlaceSoldStatus(MarketPlaceSoldStatusRequest().apply { newsId = id; sold = true })
        waitFor { vm.marketPlaceSoldEvent.value is Result.Failure }
        // The server refuses the change from a non-seller, so the stored listing stays unsold.
        assertFalse(backend.store.find(NewsFeedEndpoints.POSTS, id)!!.get("is_sold").asBoolean)
    }
}
