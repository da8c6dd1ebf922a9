/*
 * Renders a marketplace comment thread in a RecyclerView with three row kinds: a progress loader,
 * incoming messages and outgoing messages. Each MarketPlaceMessageData carries its own viewType,
 * which drives both onCreateViewHolder and onBindViewHolder, so the holder that is built and the
 * bind call that runs stay matched. Each message holder owns a horizontal nested image list whose
 * backing list is refilled on every bind, using remote image URLs first and local file paths
 * second. The comment status switches the loader, time, retry and delete views, and retry and
 * delete taps report the holder's current adapter position to CommentClickListener.
 */
package com.garlero.riseliving.ui.common.comments.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlero.riseliving.R
import com.garlero.riseliving.databinding.ItemMarketPlaceIncomingMessageBinding
import com.garlero.riseliving.databinding.ItemMarketPlaceOutgoingMessageBinding
import com.garlero.riseliving.databinding.ItemProgressLoaderBinding
import com.garlero.riseliving.gone
import com.garlero.riseliving.visible
import com.garlero.riseliving.setVisible
import com.garlero.riseliving.isNullOrEmpty
import com.garlero.riseliving.interfaces.OnItemClickListener
import com.garlero.riseliving.models.common.marketplace.MarketPlaceMessageData
import com.garlero.riseliving.ui.common.comments.listener.CommentClickListener
import com.garlero.riseliving.ui.common.comments.model.CommentImage
import com.garlero.riseliving.utils.ViewUtil
import com.garlero.riseliving.utils.WrapContentLinearLayoutManager

import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.topPadding

/**
 * The adapter reads commentsList but never changes it. The two Boolean flags and the listener are
 * passed unchanged to every message holder, so they apply to the whole thread rather than to
 * single rows.
 */
class SellerCommentAdapter(
    var context: Context,
    private var commentsList: ArrayList<MarketPlaceMessageData>,
    var childFragmentManager: FragmentManager,
    private val isProfileImageRequired: Boolean,
    private val isTimeRequired: Boolean,
    private val commentClickListener: CommentClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each layout is inflated with the parent's context and attachToRoot false, because
     * RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // View types: 0 = loader, 1 = incoming message, anything else = outgoing message
        return when (viewType) {
            0 -> {
                val binding = ItemProgressLoaderBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                ViewHolderLoaderItem(binding)
            }
            1 -> {
                val binding = ItemMarketPlaceIncomingMessageBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                ViewHolderIncoming(
                    context = context,
                    binding = binding,
                    childFragmentManager = childFragmentManager,
                    isProfileImageRequired = isProfileImageRequired,
                    isTimeRequired = isTimeRequired,
                    commentClickListener = commentClickListener
                )
            }
            else -> {
                val binding = ItemMarketPlaceOutgoingMessageBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                ViewHolderOutgoing(
                    context = context,
                    binding = binding,
                    childFragmentManager = childFragmentManager,
                    isProfileImageRequired = isProfileImageRequired,
                    isTimeRequired = isTimeRequired,
                    commentClickListener = commentClickListener
                )
            }
        }
    }

    /**
     * Loader rows are entries in the same list, so this count includes them as well as the
     * messages.
     */
    override fun getItemCount(): Int {
        return commentsList.size
    }

    /**
     * The type comes straight from the item. For a list of incoming, outgoing and loader entries
     * with viewTypes 1, 2 and 0, rows 0 to 2 report 1, 2 and 0.
     */
    override fun getItemViewType(position: Int): Int {
        return commentsList[position].viewType
    }


    /**
     * Each cast holds because onCreateViewHolder built this holder from the same viewType. Values
     * other than 0, 1 and 2 match no branch, so no bind call runs.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val messageItem = commentsList[position]
        when (messageItem.viewType) {
            0 -> {
                (holder as ViewHolderLoaderItem).bind()
            }
            1 -> {
                (holder as ViewHolderIncoming).bind(messageItem, holder)
            }
            2 -> {
                (holder as ViewHolderOutgoing).bind(messageItem,holder)
            }
        }
    }

    /**
     * Shows a progress row. Its padding is applied once when the holder is created, so the padding
     * does not change when the holder is recycled.
     */
    class ViewHolderLoaderItem(val binding: ItemProgressLoaderBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.topPadding = this.binding.root.context.resources.getDimensionPixelSize(R.dimen.dimen_15dp)
            binding.root.bottomPadding = this.binding.root.context.resources.getDimensionPixelSize(R.dimen.dimen_15dp)
        }
        fun bind() {
            // isLoader is pushed to the layout, and executePendingBindings applies it at once
            // instead of on the next frame.
            binding.isLoader = true
            binding.executePendingBindings()
        }
    }

    /**
     * Binds one incoming message: its avatar, its status controls and a nested horizontal strip of
     * attached images.
     */
    class ViewHolderIncoming(
        val context: Context,
        val binding: ItemMarketPlaceIncomingMessageBinding,
        val childFragmentManager: FragmentManager,
        private val isProfileImageRequired: Boolean,
        private val isTimeRequired: Boolean,
        private val commentClickListener: CommentClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The same list object is handed to CommentImageAdapter in init and read by the tap
         * handler, so it is refilled in place instead of being reassigned.
         */
        var imagesList: ArrayList<CommentImage> = arrayListOf()
        var commentImageAdapter : CommentImageAdapter?
        init {
            binding.rvCommentImages.layoutManager = WrapContentLinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            commentImageAdapter = CommentImageAdapter(
                itemView.context,
                imagesList,
                object : OnItemClickListener {
                    // A tap opens the full-size photo list only for an in-range position and only
                    // when the images are remote. For example, with three remote URLs, a tap at
                    // position 1 passes all three URLs and starts the viewer at index 1.
                    override fun onClick(position: Int) {
                        if (position >= 0) {
                            if (imagesList.size > position) {
                                // Only the first entry is checked because each bind fills the list
                                // from a single source, so all entries share the same isRemoteUrl
                                // value. Local file paths open nothing.
                                if (imagesList[0].isRemoteUrl) {
                                    val list = ArrayList<String>()
                                    imagesList.forEach {
                                        list.add(it.imageUrl)
                                    }
                                    ViewUtil.showBigPhotoListFragment(list, position, childFragmentManager)
                                }
                            }
                        }
                    }
                }
            )
            binding.rvCommentImages.adapter = commentImageAdapter
        }

        /**
         * viewHolder is the holder itself, as passed by onBindViewHolder. It is used for
         * adapterPosition and addCommentImages.
         */
        fun bind(item: MarketPlaceMessageData, viewHolder: ViewHolderIncoming) {
            binding.messageItem = item
            // The data is bound immediately so the row shows this item's content before the
            // visibility changes below.
            binding.executePendingBindings()

            if (isProfileImageRequired) {
                ViewUtil.loadAvatarImage(
                    profileImageStr = item.profileImage,
                    nameSymbolStr = item.symbolsName,
                    imageViewAvatarImage = binding.ivUserProfile,
                    context = context,
                    progressBar = null
                )
            } else {
                binding.ivUserProfile.gone()
            }

            // Status strings other than PENDING, SUCCESS and FAILED match no branch. In that case
            // these views keep whatever visibility an earlier bind of this recycled holder left.
            when (item.commentStatus) {
                "PENDING" -> {
                    binding.pbCommentLoading.visible()
                    binding.tvCommentTime.gone()
                    binding.ivDelete.gone()
                    binding.ivRetry.gone()
                }

                "SUCCESS" -> {
                    binding.pbCommentLoading.gone()
                    binding.ivDelete.gone()
                    binding.ivRetry.gone()
                    // The time appears only after a successful send, and only when the adapter was
                    // created with isTimeRequired.
                    binding.tvCommentTime.setVisible(isTimeRequired)
                }

                "FAILED" -> {
                    binding.pbCommentLoading.gone()
                    binding.tvCommentTime.gone()
                    binding.ivRetry.visible()
                    binding.ivDelete.visible()

                    // Listeners are set only for failed comments. They read adapterPosition when
                    // tapped, not when bound, so rows inserted or removed after binding do not
                    // shift the reported position.
                    binding.ivRetry.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            commentClickListener.onRetryClick(viewHolder.adapterPosition)
                        }
                    })

                    binding.ivDelete.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            commentClickListener.onDeleteClick(viewHolder.adapterPosition)
                        }
                    })
                }
            }

            // Remote images take precedence. If both lists have entries, only commentImagesList is
            // shown, each entry marked remote (true). Local file paths are shown, marked false,
            // only when there are no remote images.
            if (!item.commentImagesList.isNullOrEmpty()) {
                val commentImagesList: ArrayList<CommentImage> = arrayListOf()
                item.commentImagesList?.forEach {
                    commentImagesList.add(CommentImage(true, it))
                }
                viewHolder.addCommentImages(binding, commentImagesList)
            } else if (!item.imagesFilePathsList.isNullOrEmpty()) {
                val commentImagesList: ArrayList<CommentImage> = arrayListOf()
                item.imagesFilePathsList?.forEach {
                    commentImagesList.add(CommentImage(false, it))
                }
                viewHolder.addCommentImages(binding, commentImagesList)
            } else {
                // With no images the strip is hidden. The holder's imagesList keeps the previous
                // contents, but that list is not visible.
                binding.rvCommentImages.gone()
            }


        }

        /**
         * Refills the shared list in place and refreshes the nested adapter. Passing an empty list
         * hides the strip.
         */
        private fun addCommentImages(binding: ItemMarketPlaceIncomingMessageBinding, imagesList: ArrayList<CommentImage>) {
            this.imagesList.clear()
            this.imagesList.addAll(imagesList)
            // The whole list is replaced, so a full data-set refresh is used rather than
            // item-level notifications.
            commentImageAdapter?.notifyDataSetChanged()
            if (this.imagesList.isNotEmpty()) {
                binding.rvCommentImages.visible()
            } else {
                binding.rvCommentImages.gone()
            }
        }

    }

    /**
     * Follows the same steps as ViewHolderIncoming but with the outgoing layout binding. A change
     * to the status, image or avatar handling in one holder has to be made in both to keep the two
     * row kinds consistent.
     */
    class ViewHolderOutgoing(
        val context: Context,
        val binding: ItemMarketPlaceOutgoingMessageBinding,
        val childFragmentManager: FragmentManager,
        private val isProfileImageRequired: Boolean,
        private val isTimeRequired: Boolean,
        private val commentClickListener: CommentClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Filled in place so CommentImageAdapter and the tap handler keep reading the current
         * images.
         */
        var imagesList: ArrayList<CommentImage> = arrayListOf()
        var commentImageAdapter : CommentImageAdapter?
        init {
            binding.rvCommentImages.layoutManager = WrapContentLinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            commentImageAdapter = CommentImageAdapter(
                itemView.context,
                imagesList,
                object : OnItemClickListener {
                    override fun onClick(position: Int) {
                        if (position >= 0) {
                            if (imagesList.size > position) {
                                // Only remote URL lists open the photo viewer; local file paths do
                                // nothing on tap.
                                if (imagesList[0].isRemoteUrl) {
                                    val list = ArrayList<String>()
                                    imagesList.forEach {
                                        list.add(it.imageUrl)
                                    }
                                    ViewUtil.showBigPhotoListFragment(list, position, childFragmentManager)
                                }
                            }
                        }
                    }

                }
            )
            binding.rvCommentImages.adapter = commentImageAdapter
        }

        /**
         * As in the incoming holder, viewHolder is this same holder passed in by onBindViewHolder.
         */
        fun bind(item: MarketPlaceMessageData, viewHolder: ViewHolderOutgoing) {
            binding.messageItem = item
            binding.executePendingBindings()

            if (isProfileImageRequired) {
                ViewUtil.loadAvatarImage(
                    profileImageStr = item.profileImage,
                    nameSymbolStr = item.symbolsName,
                    imageViewAvatarImage = binding.ivUserProfile,
                    context = context,
                    progressBar = null
                )
            } else {
                binding.ivUserProfile.gone()
            }

            // Unmatched status strings leave the loader, time, retry and delete views as an
            // earlier bind left them.
            when (item.commentStatus) {
                "PENDING" -> {
                    binding.pbCommentLoading.visible()
                    binding.tvCommentTime.gone()
                    binding.ivDelete.gone()
                    binding.ivRetry.gone()
                }

                "SUCCESS" -> {
                    binding.pbCommentLoading.gone()
                    binding.ivDelete.gone()
                    binding.ivRetry.gone()
                    binding.tvCommentTime.setVisible(isTimeRequired)
                }

                "FAILED" -> {
                    binding.pbCommentLoading.gone()
                    binding.tvCommentTime.gone()
                    binding.ivRetry.visible()
                    binding.ivDelete.visible()

                    // adapterPosition is read at tap time so the reported position matches the
                    // row's current place in the list.
                    binding.ivRetry.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            commentClickListener.onRetryClick(viewHolder.adapterPosition)
                        }
                    })

                    binding.ivDelete.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            commentClickListener.onDeleteClick(viewHolder.adapterPosition)
                        }
                    })
                }
            }

            // Remote URLs win over local file paths. For example, two remote URLs plus one local
            // path show only the two remote images.
            if (!item.commentImagesList.isNullOrEmpty()) {
                val commentImagesList: ArrayList<CommentImage> = arrayListOf()
                item.commentImagesList?.forEach {
                    commentImagesList.add(CommentImage(true, it))
                }
                viewHolder.addCommentImages(binding, commentImagesList)
            } else if (!item.imagesFilePathsList.isNullOrEmpty()) {
                val commentImagesList: ArrayList<CommentImage> = arrayListOf()
                item.imagesFilePathsList?.forEach {
                    commentImagesList.add(CommentImage(false, it))
                }
                viewHolder.addCommentImages(binding, commentImagesList)
            } else {
                binding.rvCommentImages.gone()
            }
        }

        /**
         * Clears and refills the list object shared with CommentImageAdapter, then shows the strip
         * only if images remain.
         */
        private fun addCommentImages(binding: ItemMarketPlaceOutgoingMessageBinding, imagesList: ArrayList<CommentImage>) {
            this.imagesList.clear()
            this.imagesList.addAll(imagesList)
            commentImageAdapter?.notifyDataSetChanged()
            if (this.imagesList.isNotEmpty()) {
                binding.rvCommentImages.visible()
            } else {
                binding.rvCommentImages.gone()
            }
        }

    }

}
