/*
 * Binds each CommentImage to a square thumbnail and reports taps by position to the
 * OnItemClickListener; the caller owns both the list and what a tap does.
 */
package com.garlero.riseliving.ui.common.comments.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.garlero.riseliving.R
import com.garlero.riseliving.interfaces.OnItemClickListener
import com.garlero.riseliving.ui.common.comments.model.CommentImage
import com.garlero.riseliving.ui.util.ImageLoader
import com.garlero.riseliving.utils.BaseUtil

/**
 * Thumbnail strip of one comment's attachments. Server images are loaded from the base url plus
 * their path; local files of a comment still being posted are loaded from disk.
 */
class CommentImageAdapter(
    val context: Context,
    private val images: ArrayList<CommentImage>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<CommentImageAdapter.ViewHolder>() {

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_comment_image, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val image = images[position]
        // Width and height use the same dimension, so every thumbnail is square.
        val size = context.resources.getDimensionPixelSize(R.dimen.dimen_comment_image)
        if (image.isRemoteUrl) {
            // The imageUrl of a remote image is relative, so the base url is put in front of it
            // here.
            ImageLoader.loadResizedImage(holder.ivCommentImage, BaseUtil.getBaseUrl(context) + image.imageUrl, size, size)
        } else {
            ImageLoader.loadLocalImage(image.imageUrl, size, size, holder.ivCommentImage)
        }
        // adapterPosition is read when the tap happens, not captured at bind, so the reported
        // index follows later moves of the row.
        holder.itemView.setOnClickListener { listener.onClick(holder.adapterPosition) }
    }

    override fun getItemCount(): Int {
        return images.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivCommentImage: ImageView = view.findViewById(R.id.ivCommentImage)
    }
}
