/*
 * Shows a grid or row of photos in a RecyclerView, reading from one of two lists chosen by
 * gettingImageType: Image models for MARKET_PLACE and NEWS_FEED, Uris for every other value. The
 * mode is fixed at construction and decides the item layout, the item count and how each cell is
 * drawn. The update methods replace the backing list and redraw every cell. Taps on a photo or its
 * delete button are passed to the listener set through setListener, with the cell's position read
 * at tap time.
 */
package com.garlero.riseliving.ui.staff.visitorsManualEnrty

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.garlero.riseliving.R
import com.garlero.riseliving.gone
import com.garlero.riseliving.inflate
import com.garlero.riseliving.models.common.Image
import com.garlero.riseliving.setBackgroundDrawable
import com.garlero.riseliving.setMargins
import com.garlero.riseliving.ui.util.ImageLoader
import com.garlero.riseliving.utils.BaseUtil
import com.garlero.riseliving.utils.ViewUtil
import com.garlero.riseliving.visible
import org.jetbrains.anko.backgroundResource

/**
 * The list that doesn't match gettingImageType is never read, so callers fill only the one their
 * mode uses.
 */
class PhotoListAdapter(
    var data: List<Uri>? = null,
    var imageList: List<Image>? = null,
    val context: Context,
    val gettingImageType: String = "OTHER"
) : RecyclerView.Adapter<PhotoListAdapter.ViewHolder>() {
    /**
     * Stays null until setListener is called; taps before that are dropped.
     */
    private var photoListListener: PhotoListListener? = null

    fun updatePhotoList(data: List<Uri>) {
        this.data = data
        notifyDataSetChanged()
    }

    fun updateImageFileList(imageList: List<Image>) {
        this.imageList = imageList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when {
            gettingImageType == "MARKET_PLACE" || gettingImageType == "NEWS_FEED" -> {
                // getItemCount takes imageList's size in these modes, so position indexes
                // imageList.
                val image: Image? = imageList?.get(position)
                // Drawable images show a fixed placeholder icon and cannot be deleted.
                if (image?.isDrawableImage() == true) {
                    holder.delete?.gone()
                    holder.photo?.setImageResource(R.drawable.ic_photo)
                } else {
                    // An empty url is loaded from filePath on the device; any other url is
                    // appended to BaseUtil's base URL and fetched. Both are sized to 200dp.
                    if (image?.url?.isEmpty() == true)
                        ImageLoader.loadLocalImage(
                            image.filePath,
                            context.resources.getDimensionPixelSize(R.dimen.dimen_200dp),
                            context.resources.getDimensionPixelSize(R.dimen.dimen_200dp),
                            holder.photo
                        )
                    else
                        ImageLoader.loadResizedImage(
                            holder.photo,
                            BaseUtil.getBaseUrl(context) + image?.url,
                            context.resources.getDimensionPixelSize(R.dimen.dimen_200dp),
                            context.resources.getDimensionPixelSize(R.dimen.dimen_200dp)
                        )
                    holder.delete?.visible()
                }
            }
            else -> {
                val uri = data?.get(position)
                if (gettingImageType == "PACKAGE") {
                    // The placeholder entry is shown as a camera button
                    if (uri.toString() == getUri().toString()) {
                        holder.delete?.gone()
                        holder.viewShadow?.gone()
                        holder.clContainer?.setBackgroundDrawable(R.drawable.dotted_rectange_shape)
                        // Cells are recycled, so every property this branch changes (size,
                        // background, shadow, delete button) is reset in the else branch;
                        // otherwise a photo could reappear at 40dp or with a dotted border.
                        holder.photo?.layoutParams?.height =
                            context.resources.getDimensionPixelOffset(R.dimen.dimen_40dp)
                        holder.photo?.layoutParams?.width =
                            context.resources.getDimensionPixelOffset(R.dimen.dimen_40dp)
                        holder.photo?.setImageResource(R.drawable.ic_camera)
                        holder.photo?.scaleType = ImageView.ScaleType.FIT_CENTER
                    } else {
                        holder.clContainer?.setBackgroundResource(0)
                        holder.photo?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                        holder.photo?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                        // A null uri yields a null bitmap, which leaves the cell empty.
                        holder.photo?.setImageBitmap(uri?.let {
                            ViewUtil.getBitmapFromReturnedImage(
                                it,
                                context.resources.getDimensionPixelSize(R.dimen.dimen_350dp),
                                context.resources.getDimensionPixelSize(R.dimen.dimen_450dp),
                                context
                            )
                        })
                        holder.photo?.setMargins(0, 0, 0, 0)
                        holder.photo?.scaleType = ImageView.ScaleType.CENTER_CROP
                        holder.delete?.visible()
                        holder.viewShadow?.visible()
                    }
                } else {
                    // Other modes set only the bitmap and leave delete and shadow as the layout
                    // defines them.
                    holder.photo?.setImageBitmap(
                        uri?.let {
                            ViewUtil.getBitmapFromReturnedImage(
                                it,
                                context.resources.getDimensionPixelSize(R.dimen.dimen_200dp),
                                context.resources.getDimensionPixelSize(R.dimen.dimen_200dp),
                                context
                            )
                        }
                    )
                }
            }
        }

        // Listeners are set on every bind, and adapterPosition is read when the tap happens, so it
        // follows later inserts and removals; it is RecyclerView.NO_POSITION (-1) if the item is
        // already gone.
        holder.photo?.setOnClickListener {
            photoListListener?.onImageClick(holder.adapterPosition)
        }
        holder.delete?.setOnClickListener {
            photoListListener?.onBtnDelete(holder.adapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // PACKAGE uses item_package_image; every other mode uses item_photo_guest.
        return if (gettingImageType == "PACKAGE") {
            ViewHolder(parent.inflate(R.layout.item_package_image, false), gettingImageType)
        } else ViewHolder(parent.inflate(R.layout.item_photo_guest, false), gettingImageType)
    }

    override fun getItemCount(): Int {
        // A null list counts as 0 items; for example a NEWS_FEED adapter with three images and ten
        // Uris shows three cells.
        return if (gettingImageType == "MARKET_PLACE" || gettingImageType == "NEWS_FEED") imageList?.count() ?: 0 else data?.count() ?: 0
    }

    class ViewHolder(itemView: View, val gettingImageType: String = "OTHER") : RecyclerView.ViewHolder(itemView) {
        /**
         * The as? casts make a view null when a layout lacks that id, which is why every use goes
         * through a safe call.
         */
        val photo: ImageView? = itemView.findViewById<View>(R.id.photo) as? ImageView
        val viewShadow: View? = itemView.findViewById<View>(R.id.viewShadow)
        val delete: ImageView? = itemView.findViewById<View>(R.id.delete) as? ImageView
        val clContainer: ConstraintLayout? = itemView.findViewById<View>(R.id.clContainer) as? ConstraintLayout

        init {
            // Removes the delete button's background only in the Image modes.
            if (gettingImageType == "MARKET_PLACE" || gettingImageType == "NEWS_FEED") {
                delete?.backgroundResource = 0
            }
        }
    }

    fun setListener(listener: PhotoListListener) {
        photoListListener = listener
    }

    interface PhotoListListener {
        fun onBtnDelete(position: Int)
        fun onImageClick(position: Int)
    }

    private fun getUri(): Uri {
        return Uri.parse("android.resource://" + context.packageName + "/drawable/ic_add")
    }
}
