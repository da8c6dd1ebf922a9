/*
 * showDialogSourceImage leads to galleryImage or takePicture. Each of these asks for its
 * permission first, and onRequestPermissionsResult calls the same method again once the permission
 * is granted. EasyImage's result arrives in onActivityResult, and addPhoto compresses each file
 * before appending it to both lists and refreshing the strip. A subclass must call
 * initPhotoAdapter once its layout is set, because until then changes to the lists are not drawn.
 * Tapping a photo makes it the cover, and the delete icon goes through showAlertDialogDeleteImage,
 * which subclasses may override.
 */
package com.garlero.riseliving.ui.resident.helper

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garlero.riseliving.R
import com.garlero.riseliving.inflate
import com.garlero.riseliving.models.common.Image
import com.garlero.riseliving.setVisible
import com.garlero.riseliving.ui.base.BaseActivity
import com.garlero.riseliving.ui.util.ImageLoader
import com.garlero.riseliving.utils.BaseUtil
import com.garlero.riseliving.utils.WrapContentLinearLayoutManager
import com.garlero.riseliving.utils.imageCompressor.ImageCompressor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import timber.log.Timber
import java.io.File

/**
 * An activity with a photo strip (`rvPhoto` in its layout) where the user adds photos from the
 * gallery or the camera and picks one as the cover (profile) photo. getSelectedPhotoProfileItem()
 * holds the photos shown; eventImageList holds the same Image objects plus those a subclass keeps
 * only flagged as deleted.
 */
abstract class GettingImagesWithSelectActivity : BaseActivity() {

    /**
     * Public and reassignable. addPhoto, the delete dialog and selectProfilePhoto each change this
     * list together with the strip's list.
     */
    var eventImageList: ArrayList<Image> = arrayListOf()
    /**
     * Stays null until initPhotoAdapter runs. The refresh calls use ?., so list changes made
     * before that are kept but not shown.
     */
    var adapterPhoto: RecyclerView.Adapter<*>? = null
    private val selectedPhotoProfileItem: ArrayList<Image> = arrayListOf()

    /**
     * Returns the live list, not a copy, so a subclass that fills it must notify adapterPhoto
     * itself.
     */
    fun getSelectedPhotoProfileItem(): ArrayList<Image> = selectedPhotoProfileItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gallery picks may return several files at once, so onImagesPicked can receive a list of
        // photos.
        EasyImage.configuration(this)
            .setImagesFolderName("rise_living")
            .setAllowMultiplePickInGallery(true)
    }

    fun initPhotoAdapter() {
        adapterPhoto = SelectPhotoAdapter()
        // If the layout has no rvPhoto, the adapter is still created but attached to nothing.
        findViewById<RecyclerView>(R.id.rvPhoto)?.apply {
            layoutManager = WrapContentLinearLayoutManager(this@GettingImagesWithSelectActivity, RecyclerView.HORIZONTAL, false)
            adapter = adapterPhoto
        }
    }

    fun showDialogSourceImage() {
        val dialogView = layoutInflater.inflate(R.layout.dialog_choose_avatar, null)
        val alertDialog = AlertDialog.Builder(this).setView(dialogView).create()
        dialogView.findViewById<TextView>(R.id.btnGallery).setOnClickListener {
            alertDialog.dismiss()
            galleryImage()
        }
        dialogView.findViewById<TextView>(R.id.btnCamera).setOnClickListener {
            alertDialog.dismiss()
            takePicture()
        }
        dialogView.findViewById<TextView>(R.id.btnCancel).setOnClickListener {
            alertDialog.dismiss()
        }
        // The window background is cleared so that only the dialog layout's own drawing shows.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
    }

    private fun galleryImage() {
        // Opening the gallery is gated on the storage-write permission, not a read permission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_GALLERY_PERMISSION)
        } else {
            EasyImage.openGallery(this, 0)
        }
    }

    private fun takePicture() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION)
        } else {
            EasyImage.openCameraForImage(this, 0)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes are left to super.
        if (requestCode != REQUEST_GALLERY_PERMISSION && requestCode != REQUEST_CAMERA_PERMISSION) return
        // An empty result, as when the request is interrupted, counts as a denial and shows the
        // toast.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            // Calls the same method again, which now finds the permission granted and opens the
            // picker.
            if (requestCode == REQUEST_GALLERY_PERMISSION) galleryImage() else takePicture()
        } else {
            Toast.makeText(this, getString(R.string.common_permission_denied_message), Toast.LENGTH_SHORT).show()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, object : DefaultCallback() {
            override fun onImagesPicked(pics: List<File>, source: EasyImage.ImageSource?, type: Int) {
                // Files that no longer exist are dropped silently. Each remaining file starts its
                // own compression, so photos are appended as their compressions finish.
                pics.filter { it.exists() }.forEach { addPhoto(it) }
            }
        })
    }

    /**
     * The photo is compressed first; a photo that can't be read is reported and not added.
     */
    private fun addPhoto(file: File) {
        // Compression runs on the IO scheduler. The result comes back on the main thread, where
        // the lists and views are changed.
        ImageCompressor.getInstance(applicationContext).compressToFileAsObservable(file, file.name)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ compressed ->
                val image = Image()
                // A non-empty filePath makes onBindViewHolder load the photo from disk instead of
                // the server.
                image.filePath = compressed.absolutePath
                image.isNew = true
                // The first photo becomes the cover until the user picks another.
                image.isProfile = eventImageList.none { it.isProfile }
                selectedPhotoProfileItem.add(image)
                eventImageList.add(image)
                updatePhotoStrip()
            }, {
                Timber.d("ImageCompressionError : $it")
                // A photo that fails compression is reported with an alert and never reaches
                // either list.
                showDialogAlert(getString(R.string.common_image_too_large_message), getString(R.string.common_alert))
            })
    }

    /**
     * Asks before the photo goes; on OK it leaves both lists.
     */
    open fun showAlertDialogDeleteImage(position: Int, imageId: String) {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.common_alert))
            .setMessage(getString(R.string.common_delete_image))
            .setNegativeButton(getString(R.string.common_cancel)) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(getString(R.string.common_ok)) { _, _ ->
                if (position in 0 until selectedPhotoProfileItem.size) {
                    // Removes the strip entry at the position, then removes that same object from
                    // eventImageList. Removing the cover leaves no cover until the user taps
                    // another photo.
                    eventImageList.remove(selectedPhotoProfileItem.removeAt(position))
                    updatePhotoStrip()
                }
            }
            .show()
    }

    private fun updatePhotoStrip() {
        adapterPhoto?.notifyDataSetChanged()
        // The strip is hidden whenever it has no photos.
        findViewById<RecyclerView>(R.id.rvPhoto)?.setVisible(selectedPhotoProfileItem.isNotEmpty())
    }

    /**
     * Makes the photo at the position the only cover photo.
     */
    private fun selectProfilePhoto(position: Int) {
        val selected = selectedPhotoProfileItem.getOrNull(position) ?: return
        // Both lists are cleared, so entries kept only in eventImageList also lose the cover flag.
        eventImageList.forEach { it.isProfile = false }
        selectedPhotoProfileItem.forEach { it.isProfile = false }
        selected.isProfile = true
        adapterPhoto?.notifyDataSetChanged()
    }

    private inner class SelectPhotoAdapter : RecyclerView.Adapter<SelectPhotoAdapter.ViewHolder>() {

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val photo: ImageView = itemView.findViewById(R.id.photo)
            val delete: ImageView = itemView.findViewById(R.id.delete)
            val tvProfile: TextView = itemView.findViewById(R.id.tvProfile)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(parent.inflate(R.layout.item_select_photo, false))

        /**
         * Counts only the strip list, not the deleted entries kept in eventImageList.
         */
        override fun getItemCount(): Int = selectedPhotoProfileItem.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val image = selectedPhotoProfileItem[position]
            val size = resources.getDimensionPixelSize(R.dimen.dimen_200dp)
            // An image without a local path is a saved one, loaded from the base url joined with
            // its relative url. A new photo loads from its file.
            if (image.filePath.isNullOrEmpty()) {
                ImageLoader.loadResizedImage(holder.photo, BaseUtil.getBaseUrl(this@GettingImagesWithSelectActivity) + image.url, size, size)
            } else {
                ImageLoader.loadLocalImage(image.filePath, size, size, holder.photo)
            }
            holder.tvProfile.setVisible(image.isProfile)
            // The position is read at click time. A holder being removed reports NO_POSITION (-1),
            // which getOrNull turns into a no-op.
            holder.photo.setOnClickListener { selectProfilePhoto(holder.adapterPosition) }
            holder.delete.setOnClickListener {
                val current = holder.adapterPosition
                // A new photo has no id, so an empty string is passed.
                selectedPhotoProfileItem.getOrNull(current)?.let { showAlertDialogDeleteImage(current, it.id ?: "") }
            }
        }
    }

    companion object {
        /**
         * These two codes tell the permission requests apart in onRequestPermissionsResult. Any
         * other code is ignored there.
         */
        private const val REQUEST_CAMERA_PERMISSION = 1
        private const val REQUEST_GALLERY_PERMISSION = 3
    }
}
