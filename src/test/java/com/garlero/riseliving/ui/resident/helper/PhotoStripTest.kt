/*
 * Robolectric tests for the photo strip that GettingFileImageWithFragment manages, run on a bare
 * form that supplies only the views the base class looks up. Each test adds a form to a
 * BaseActivity and picks photos through the source dialog's gallery button. It answers the
 * captured ACTION_GET_CONTENT request with files written to the cache dir, then checks imageList,
 * countPhotos, the adapter and the visibility of the strip and the add view. Deleting goes through
 * an item's delete button and the confirm alert. Rx io and main-thread work runs inline on the
 * trampoline, and one test holds io work on a TestScheduler until the form is gone.
 */
package com.garlero.riseliving.ui.resident.helper

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.garlero.riseliving.R
import com.garlero.riseliving.ui.base.BaseActivity
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** A form with a photo strip: the views GettingFileImageWithFragment looks up, and a count of sendImages. */
abstract class PhotoFormFragment(type: String) : GettingFileImageWithFragment(type) {
    /**
     * Incremented by each sendImages call; the first test expects exactly one more call after a
     * delete than after the add.
     */
    var sent = 0

    /**
     * The ids must be the ones the base class looks up; rvPhoto starts GONE so the tests can see
     * it turn VISIBLE once a photo arrives and GONE again when the list empties.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            addView(RecyclerView(context).apply { id = R.id.rvPhoto; visibility = View.GONE })
            addView(ConstraintLayout(context).apply { id = R.id.clAddImage })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called only after super.onViewCreated, once the view tree from onCreateView exists, so
        // the strip it sets up has its RecyclerView.
        initPhotoAdapter()
    }

    /**
     * Stands in for the real send with a counter, so a test can count how often the base class
     * sends.
     */
    override fun sendImages() {
        sent++
    }
}

/**
 * The type string picks the behaviour: the tests expect the MARKET_PLACE strip to keep a trailing
 * add tile and the NEWS_FEED strip to hold photos only.
 */
class NewsFeedPhotoForm : PhotoFormFragment("NEWS_FEED")
class MarketPlacePhotoForm : PhotoFormFragment("MARKET_PLACE")

@RunWith(RobolectricTestRunner::class)
class PhotoStripTest {

    private lateinit var activity: BaseActivity

    @Before
    fun setUp() {
        // Trampoline runs io and main-thread work on the calling thread, so the picked image is
        // compressed and in imageList by the time idle() returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // Granted up front so the gallery path goes straight to the picker rather than asking for
        // permission.
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() {
        // Undoes the scheduler swaps, including the TestScheduler set in the last test, so they
        // don't carry into the next test.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : PhotoFormFragment> open(fragment: T): T {
        // commitNow creates the fragment's view before returning, so the caller can use
        // requireView and the strip at once.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    /** Source dialog → gallery → the picker hands back [count] image files. */
    private fun pickFromGallery(fragment: PhotoFormFragment, count: Int = 1) {
        fragment.showDialogSourceImage()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnGallery).performClick()
        // Pops the captured request; its intent is passed back to receiveResult so the result
        // reaches the same caller.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // Each file is 2048 non-empty bytes, not a real JPEG; decoding it only works while
        // ShadowBitmapFactory accepts invalid data, which one test turns off.
        val picked = (1..count).map { n -> Uri.fromFile(File(activity.cacheDir, "picked$n.jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }) }
        val result = Intent().setData(picked[0])
        // A multi-pick sets data to the first Uri and clipData to every Uri once; for count = 3
        // the clip holds picked1, picked2 and picked3.
        if (count > 1) result.clipData = ClipData.newRawUri(null, picked[0]).apply { picked.drop(1).forEach { addItem(ClipData.Item(it)) } }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result)
        idle()
    }

    private fun PhotoFormFragment.strip() = requireView().findViewById<RecyclerView>(R.id.rvPhoto)

    private fun deletePhotoAt(fragment: PhotoFormFragment, position: Int) {
        val strip = fragment.strip()
        // The strip binds no view holders until it is measured and laid out, so without this
        // findViewHolderForAdapterPosition returns null.
        strip.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        strip.layout(0, 0, 1000, 300)
        strip.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.delete).performClick()
        // The delete only takes effect once the confirm alert's positive button is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun newsFeedStripAddsAPickedPhotoAndDeletesIt() {
        val form = open(NewsFeedPhotoForm())
        pickFromGallery(form)
        // For NEWS_FEED all three counts agree, because no add tile is added.
        assertEquals(1, form.imageList.size)
        assertEquals(1, form.countPhotos)
        assertEquals(1, form.adapterPhoto!!.itemCount)
        // The stored filePath must name a file that exists on disk.
        assertTrue(File(form.imageList[0].filePath!!).exists())
        assertEquals(View.VISIBLE, form.strip().visibility)
        val sentAfterAdd = form.sent

        deletePhotoAt(form, 0)
        assertEquals(0, form.imageList.size)
        assertEquals(0, form.countPhotos)
        assertEquals(View.GONE, form.strip().visibility)
        // Deleting a photo sends images again once.
        assertEquals(sentAfterAdd + 1, form.sent)
    }

    @Test
    fun marketPlaceStripKeepsTheAddTileLastAndFallsBackToTheAddViewWhenEmpty() {
        val form = open(MarketPlacePhotoForm())
        pickFromGallery(form)
        // MARKET_PLACE holds the picked photo plus a drawable add tile last, so two entries for
        // one photo.
        assertEquals(2, form.imageList.size)
        assertTrue(form.imageList[1].isDrawableImage())
        assertEquals(View.GONE, form.requireView().findViewById<View>(R.id.clAddImage).visibility)

        // The tile itself can't be deleted.
        val strip = form.strip()
        strip.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        strip.layout(0, 0, 1000, 300)
        // The add tile's delete button is hidden.
        assertEquals(View.GONE, strip.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.delete).visibility)

        deletePhotoAt(form, 0)
        // Removing the last photo also drops the add tile, so the size is 0, not 1.
        assertEquals(0, form.imageList.size)
        assertEquals(View.GONE, form.strip().visibility)
        assertEquals(View.VISIBLE, form.requireView().findViewById<View>(R.id.clAddImage).visibility)
    }

    @Test
    fun marketPlaceStripGetsOneAddTileAfterSeveralPhotosPickedAtOnce() {
        val form = open(MarketPlacePhotoForm())
        pickFromGallery(form, count = 3)
        // Three photos at once still get only one add tile, at the end, and countPhotos counts
        // photos only: 3, not 4.
        assertEquals(listOf(false, false, false, true), form.imageList.map { it.isDrawableImage() })
        assertEquals(3, form.countPhotos)
    }

    @Test
    fun marketPlaceAddTileStaysWhenAPickedImageCannotBeCompressed() {
        val form = open(MarketPlacePhotoForm())
        pickFromGallery(form)
        // The second pick can't be decoded, so its compression fails and the list stays as one
        // photo plus the tile.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        pickFromGallery(form)
        assertEquals(listOf(false, true), form.imageList.map { it.isDrawableImage() })
        assertEquals(1, form.countPhotos)
    }

    @Test
    fun aPhotoStillCompressingWhenTheFormClosesIsDropped() {
        // TestScheduler holds io work until triggerActions, so compression can be made to finish
        // after the form is removed.
        val io = TestScheduler()
        RxJavaPlugins.setIoSchedulerHandler { io }
        val form = open(NewsFeedPhotoForm())
        pickFromGallery(form)
        // The form is removed while compression is still pending; its result then arrives and must
        // not be added.
        activity.supportFragmentManager.beginTransaction().remove(form).commitNow()
        io.triggerActions()
        idle()
        assertEquals(0, form.imageList.size)
        assertEquals(0, form.countPhotos)
    }
}
