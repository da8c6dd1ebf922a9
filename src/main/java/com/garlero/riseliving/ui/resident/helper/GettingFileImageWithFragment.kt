/*
 * An abstract fragment base that lets a screen add photos from the camera, gallery or documents
 * through EasyImage, compresses each picked file and keeps the results in imageList, which a
 * horizontal PhotoListAdapter shows. showDialogSourceImage starts the flow, permission checks may
 * detour through onRequestPermissionsResult, and picked files come back through onActivityResult
 * into compressImage. Each successful compression appends an Image, refreshes the list and calls
 * the subclass's sendImages. In "MARKET_PLACE" mode a drawable add tile is kept at the end of
 * imageList, so the last position opens the source dialog instead of a photo.
 */
package com.garlero.riseliving.ui.resident.helper

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.garlero.riseliving.gone
import com.garlero.riseliving.R
import com.garlero.riseliving.visible
import com.garlero.riseliving.models.common.Image
import com.garlero.riseliving.ui.base.BaseFragment
import com.garlero.riseliving.ui.staff.visitorsManualEnrty.PhotoListAdapter
import com.garlero.riseliving.utils.BaseUtil
import com.garlero.riseliving.utils.Utils
import com.garlero.riseliving.utils.ViewUtil
import com.garlero.riseliving.utils.WrapContentLinearLayoutManager
import com.garlero.riseliving.utils.imageCompressor.ImageCompressor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage

import timber.log.Timber

/**
 * gettingImageType set to "MARKET_PLACE" turns on the add tile behaviour. Any other value,
 * including the default "OTHER", treats every entry as a photo.
 */
abstract class GettingFileImageWithFragment(
    private val gettingImageType: String = "OTHER"
) : BaseFragment() {

    /**
     * Set in takePicture whenever a timestamped file Uri can be generated; a null result leaves
     * the previous value in place.
     */
    private var highQualityImageUri: Uri? = null
    /**
     * Overwritten by every showDialogSourceImage call; galleryImage reads it to choose between the
     * gallery and the document picker.
     */
    private var isMultipleImagePicker: Boolean = true
    private var imageCompressionNeeded: Boolean = false
    var adapterPhoto: PhotoListAdapter? = null
    /**
     * Raised by one for each successful compression and lowered by one for each confirmed delete;
     * the camera button refuses new shots once it reaches 5.
     */
    var countPhotos = 0
    /**
     * The adapter is built on this same list, so changes here are what updateImageFileList pushes
     * to the screen; in "MARKET_PLACE" mode it also holds the add tile.
     */
    var imageList: ArrayList<Image> = arrayListOf()
    /**
     * Holds every compression subscription so onDestroyView can drop them all together.
     */
    private val compressions = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Configuration only runs if the fragment is attached; it names the images folder and
        // allows multi-select in the gallery.
        context?.let {
            EasyImage
                .configuration(it)
                .setImagesFolderName("rise_living")
                .setAllowMultiplePickInGallery(true)
        }
    }

    abstract fun sendImages()

    fun showDialogSourceImage(
        imageCompressionNeeded: Boolean = false,
        isMultipleImagePicker: Boolean = true
    ) {
        this.imageCompressionNeeded = imageCompressionNeeded
        this.isMultipleImagePicker = isMultipleImagePicker
        val dialogBuilder = AlertDialog.Builder(context)
        val inflater = this.layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_choose_avatar, nullParent)
        dialogBuilder.setView(dialogView)
        val alertDialog = dialogBuilder.create()
        dialogView.findViewById<TextView>(R.id.btnGallery).setOnClickListener {
            alertDialog.dismiss()
            galleryImage()
        }
        dialogView.findViewById<TextView>(R.id.btnCamera).setOnClickListener {
            alertDialog.dismiss()
            // The limit of 5 is checked only on this camera path.
            if (countPhotos < 5) {
                takePicture()
            } else {
                showDialogAlert(
                    context?.resources?.getString(R.string.common_max_photo_count),
                    context?.resources?.getString(R.string.common_alert)
                )
            }
        }
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogView.findViewById<TextView>(R.id.btnCancel).setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    private fun galleryImage() {
        // Request code 3 comes back to onRequestPermissionsResult, which calls this method again
        // so the check runs a second time before the picker opens.
        val requiredPermission = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        context?.let {
            if (ContextCompat.checkSelfPermission(
                    it, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                activity?.let { activity ->
                    // 3 = gallery permission request
                    ActivityCompat.requestPermissions(activity, requiredPermission, 3)
                }
            } else {
                // True opens the multi-select gallery; false opens the document picker.
                if (isMultipleImagePicker) {
                    EasyImage.openGallery(this, 0)
                } else {
                    EasyImage.openDocuments(this, 0)
                }
            }
        }
    }

    private fun takePicture() {
        val requiredPermission = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // The Uri is generated before the permission check, so it is produced even when the call
        // ends in a permission request.
        context?.let { context ->
            Utils.generateTimeStampPhotoFileUri(context)?.let {
                highQualityImageUri = it
            }
            // Both permissions must already be granted; otherwise both are requested together
            // under code 1, in the order listed in requiredPermission.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            ) {
                activity?.let { activity ->
                    // 1 = camera permission request
                    ActivityCompat.requestPermissions(activity, requiredPermission, 1)
                }
            } else {
                EasyImage.openCameraForImage(this, 0)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // EasyImage reads the result and calls the callback with the picked files; the other
        // callbacks keep DefaultCallback's behaviour.
        EasyImage.handleActivityResult(requestCode, resultCode, data, activity, object : DefaultCallback() {
            override fun onImagesPicked(pics: List<File>, source: EasyImage.ImageSource?, type: Int) {
                //Handle the images
                // Files the picker reports but that are not on disk are dropped before
                // compression.
                compressImage(pics.filter { it.exists() }.toCollection(ArrayList()))
            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            1 -> {
                // Index 0 is CAMERA and index 1 is WRITE_EXTERNAL_STORAGE, matching the array
                // passed in takePicture, and both must be granted before the camera opens.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED
                ) {
                    EasyImage.openCameraForImage(this, 0)
                } else {
                    Toast.makeText(
                        context,
                        resources.getString(R.string.common_permission_denied_message),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return
            }
            3 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    galleryImage()
                } else {
                    Toast.makeText(
                        context,
                        resources.getString(R.string.common_permission_denied_message),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return
            }
        }
    }

    /**
     * Must run after the view exists, because it looks up rvPhoto through requireView. In
     * "MARKET_PLACE" mode an already filled imageList also gets the add tile appended here.
     */
    fun initPhotoAdapter() {
        context?.let { context ->
            adapterPhoto = PhotoListAdapter(data = null, imageList, context, gettingImageType)
            val manager = WrapContentLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapterPhoto?.setListener(object : PhotoListAdapter.PhotoListListener {
                override fun onImageClick(position: Int) {
                    // Outside "MARKET_PLACE", a click on any valid position opens that photo.
                    if (gettingImageType != "MARKET_PLACE") {
                        if (position >= 0 && imageList.size > position) {
                            showImage(position)
                        }
                    } else {
                        // With two photos plus the tile (size 3), position 2 opens the source
                        // dialog, while positions 0 and 1 open their photos.
                        if (imageList.isEmpty()) {
                            showDialogSourceImage()
                        } else {
                            if (position >= 0 && imageList.size > position) {
                                if (position == imageList.size - 1) {
                                    showDialogSourceImage()
                                } else {
                                    showImage(position)
                                }
                            }
                        }
                    }
                }

                override fun onBtnDelete(position: Int) {
                    if (position >= 0 && imageList.size > position) {
                        if (gettingImageType == "MARKET_PLACE") {
                            // The add tile at the last position cannot be deleted; with size 3,
                            // only positions 0 and 1 reach the dialog.
                            if (position < imageList.size - 1) {
                                showAlertDialogDeleteImage(position)
                            }
                        } else {
                            showAlertDialogDeleteImage(position)
                        }
                    }
                }
            })
            requireView().findViewById<RecyclerView>(R.id.rvPhoto).layoutManager = manager
            requireView().findViewById<RecyclerView>(R.id.rvPhoto).adapter = adapterPhoto
            if (imageList.isNotEmpty() && gettingImageType == "MARKET_PLACE") {
                updateAdaptorPhotos()
            }
        }
    }

    open fun showAlertDialogDeleteImage(position: Int) {
        context?.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle(it.resources.getString(R.string.common_alert))
            builder.setMessage(it.resources.getString(R.string.common_delete_image))
            builder.setNegativeButton(it.resources.getString(R.string.common_cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            // On confirm, the entry is removed, the adapter is refreshed and the subclass is told
            // through sendImages. The try block swallows any exception from removeAt.
            builder.setPositiveButton(resources.getString(R.string.common_ok)) { _, _ ->
                try {
                    imageList.removeAt(position)
                } catch (_: Exception) {
                }
                countPhotos--
                adapterPhoto?.updateImageFileList(imageList)
                sendImages()
                // A size of 1 here means only the add tile is left; for example, one photo plus
                // the tile becomes size 1 after the delete. The list is then hidden, the
                // clAddImage layout is shown and the tile is cleared too.
                if (gettingImageType == "MARKET_PLACE" && imageList.size == 1) {
                    requireView().findViewById<RecyclerView>(R.id.rvPhoto).gone()
                    requireView().findViewById<ConstraintLayout>(R.id.clAddImage)?.visible()
                    imageList.clear()
                } else if (imageList.isEmpty()) {
                    requireView().findViewById<RecyclerView>(R.id.rvPhoto).gone()
                }
            }
            builder.create()
            builder.show()
        }
    }

    /**
     * The tile goes in first, so updatePhotos pushes a list that already ends with it.
     */
    private fun updateAdaptorPhotos() {
        addImageSelectorIcon()
        updatePhotos()
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun updatePhotos() {
        adapterPhoto?.updateImageFileList(imageList)
        if (imageList.isNotEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.rvPhoto).visible()
            if (gettingImageType == "MARKET_PLACE") {
                requireView().findViewById<ConstraintLayout>(R.id.clAddImage)?.gone()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addImageSelectorIcon() {
        if (gettingImageType == "MARKET_PLACE") {
            val image = Image()
            image.isDrawableImage = true
            imageList.add(image)
            adapterPhoto?.updateImageFileList(imageList)
            requireView().findViewById<RecyclerView>(R.id.rvPhoto)?.scrollToPosition(imageList.size - 1)
        }
        sendImages()
    }

    /**
     * Removes only the first entry marked as a drawable image.
     */
    private fun removeAddTile() {
        val addTile = imageList.find { it.isDrawableImage == true }
        if (addTile != null) {
            imageList.remove(addTile)
        }
    }

    fun compressImage(imageFileList: ArrayList<File>) {
        for (file in imageFileList) {
            // Integer division gives whole MiB before the compare, so 53,000,000 bytes gives 50
            // and passes, while 53,477,376 bytes gives 51 and is skipped with an alert.
            if ((file.length() / 1048576) > 50.0) {
                showDialogAlert(getString(R.string.common_loading_large_image) + " " + 50.00 + " Mb", getString(R.string.common_alert))
                continue
            } else {
                try {
                    // Each file gets its own subscription that compresses on the io scheduler and
                    // delivers on the main thread. Files can therefore be appended in a different
                    // order from the one they were picked in.
                    context?.let { context ->
                        compressions.add(ImageCompressor.getInstance(context.applicationContext).compressToFileAsObservable(
                            file,
                            file.name
                        )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // The stored path is the picked file's own absolutePath; the
                                // emitted value is only checked for null.
                                if (it != null) {
                                    countPhotos += 1
                                    if (gettingImageType == "MARKET_PLACE") {
                                        // Drops the add tile before the photo is appended, so it
                                        // does not end up between photos; it is appended again
                                        // below.
                                        removeAddTile()
                                    }
                                    val image = Image()
                                    image.filePath = file.absolutePath
                                    imageList.add(image)
                                    updatePhotos()
                                    addImageSelectorIcon()
                                }
                            }, {
                                // A failed compression is only logged, so no Image is added and
                                // countPhotos stays the same.
                                Timber.d("ImageCompressionError : $it")
                            }))
                    }

                } catch (e: Exception) {
                    showDialogAlert(
                        getString(R.string.common_image_too_large_message),
                        getString(R.string.common_alert)
                    )
                } catch (e: OutOfMemoryError) {
                    showDialogAlert(
                        getString(R.string.common_image_too_large_message),
                        getString(R.string.common_alert)
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        // A compression still running when the view goes would otherwise reach for it.
        compressions.clear()
        super.onDestroyView()
    }

    /**
     * An entry with no local path is treated as remote and shown from the base URL plus its url;
     * otherwise the local file is shown through a file Uri.
     */
    private fun showImage(position: Int) {
        context?.let { context ->
            if (imageList[position].filePath.isNullOrEmpty()) {
                val path = BaseUtil.getBaseUrl(context) + imageList[position].url
                ViewUtil.showBigPhotoFromUriFragment(null, path, childFragmentManager, context)
            } else {
                imageList[position].filePath?.let { path->
                    ViewUtil.showBigPhotoFromUriFragment(
                        Uri.fromFile(File(path)),
                        "",
                        childFragmentManager,
                        context
                    )
                }

            }
        }
    }
}
