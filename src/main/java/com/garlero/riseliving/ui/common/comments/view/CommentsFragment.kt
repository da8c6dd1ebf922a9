/*
 * onCreateView reads the content id, the service category id and two display switches from the
 * arguments. onViewCreated then binds a fragment-scoped CommentListViewModel and the
 * activity-scoped CommentSharedViewModel, registers observers and asks for the list. Load and post
 * results change the local commentList, which the inner adapter reads directly.
 * onCommentListChanged then refreshes the rows, the empty text and the shared count in one place.
 * Observers are tied to the view lifecycle, so they stop when the view is destroyed even if the
 * fragment lives on.
 */
package com.garlero.riseliving.ui.common.comments.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.garlero.riseliving.R
import com.garlero.riseliving.gone
import com.garlero.riseliving.inflate
import com.garlero.riseliving.interfaces.OnItemClickListener
import com.garlero.riseliving.models.common.Result
import com.garlero.riseliving.setVisible
import com.garlero.riseliving.ui.base.BaseFragment
import com.garlero.riseliving.ui.common.comments.model.Comment
import com.garlero.riseliving.ui.common.comments.model.CommentImage
import com.garlero.riseliving.ui.common.comments.view.adapter.CommentImageAdapter
import com.garlero.riseliving.ui.common.comments.viewModel.CommentListViewModel
import com.garlero.riseliving.ui.common.comments.viewModel.CommentSharedViewModel
import com.garlero.riseliving.utils.BaseUtil
import com.garlero.riseliving.utils.TimeUtil
import com.garlero.riseliving.utils.ViewUtil
import com.garlero.riseliving.utils.WrapContentLinearLayoutManager

/**
 * The comments under a content item (a post, a task), oldest first, inside the detail screen
 * that holds it. What the user sends from the screen's comment block arrives through the
 * activity's CommentSharedViewModel and is posted here; the number of comments goes back the
 * same way after every load and post.
 */
class CommentsFragment : BaseFragment() {

    /**
     * Backing list of the adapter, replaced on a load and appended to on a post, both from
     * LiveData observers on the main thread.
     */
    val commentList: ArrayList<Comment> = ArrayList()

    private lateinit var commentListViewModel: CommentListViewModel
    private lateinit var commentSharedViewModel: CommentSharedViewModel
    private var commentsAdapter: CommentsAdapter? = null
    /**
     * Stays empty when the argument is missing; the requests are still sent with it.
     */
    private var contentId: String = ""
    private var serviceCategoryId: String = ""
    private var isProfileImageRequired = true
    private var isTimeRequired = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        arguments?.let {
            contentId = it.getString(ARG_CONTENT_ID) ?: ""
            serviceCategoryId = it.getString(ARG_SERVICE_CATEGORY_ID) ?: ""
            isProfileImageRequired = it.getBoolean(ARG_PROFILE_IMAGE_REQUIRED, true)
            isTimeRequired = it.getBoolean(ARG_TIME_REQUIRED, true)
        }
        return inflater.inflate(R.layout.fragment_comment_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so each comment list has its own requests and results. The
        // shared model is scoped to the activity, so the comment block outside this fragment
        // reaches the same instance.
        commentListViewModel = ViewModelProvider(this)[CommentListViewModel::class.java]
        commentSharedViewModel = ViewModelProvider(requireActivity())[CommentSharedViewModel::class.java]
        commentsAdapter = CommentsAdapter()
        view.findViewById<RecyclerView>(R.id.rvComments).apply {
            layoutManager = WrapContentLinearLayoutManager(context)
            isNestedScrollingEnabled = false
            adapter = commentsAdapter
        }
        // Observers are registered before the first request; getComments sets Loading at once, and
        // the progress bar observer shows it.
        observeLiveData()
        commentListViewModel.getComments(contentId, serviceCategoryId)
    }

    private fun observeLiveData() {
        commentListViewModel.commentListEvent.observe(viewLifecycleOwner) {
            // Visible only while Loading; Success and Failure both hide it, which is why the when
            // below has no Loading branch.
            view?.findViewById<ProgressBar>(R.id.pbComments)?.setVisible(it == Result.Loading)
            when (it) {
                is Result.Success -> {
                    // A load replaces the whole list; a response with a null list leaves it empty,
                    // which shows the no-comments text and a count of 0.
                    commentList.clear()
                    it.data.commentList?.let(commentList::addAll)
                    onCommentListChanged()
                }
                is Result.Failure -> displayError(it.exception.message)
            }
        }
        commentListViewModel.addCommentEvent.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Success -> {
                    // A posted comment goes to the end, which keeps the list oldest first; a reply
                    // with no comment changes nothing and signals nothing.
                    it.data.comment?.let { comment ->
                        commentList.add(comment)
                        onCommentListChanged()
                        // Sent on every successful post; FreshLiveData delivers it only to
                        // observers that joined before this post.
                        commentSharedViewModel.mutableIsCommentListUpdate.postValue(true)
                    }
                }
                is Result.Failure -> displayError(it.exception.message)
            }
        }
        // Blank or null text is ignored. Text goes with no images, so text and photos sent
        // together become two separate comments.
        commentSharedViewModel.mutableCommentPostLiveData.observe(viewLifecycleOwner) { text ->
            if (!text.isNullOrBlank()) {
                commentListViewModel.addComment(contentId, serviceCategoryId, text, emptyList())
            }
        }
        commentSharedViewModel.mutableCommentPostMediaLiveData.observe(viewLifecycleOwner) { paths ->
            if (!paths.isNullOrEmpty()) {
                commentListViewModel.addComment(contentId, serviceCategoryId, null, paths)
            }
        }
    }

    /**
     * Runs after every load and post. Example: five loaded comments and then one posted give
     * counts of 5 and then 6, and the empty text stays hidden both times.
     */
    private fun onCommentListChanged() {
        commentsAdapter?.notifyDataSetChanged()
        view?.findViewById<TextView>(R.id.tvNoComments)?.setVisible(commentList.isEmpty())
        commentSharedViewModel.mutableCommentCount.postValue(commentList.size)
    }

    /**
     * An inner class, so it reads the fragment's commentList and flags directly and keeps no list
     * of its own to hold in step.
     */
    private inner class CommentsAdapter : RecyclerView.Adapter<CommentsAdapter.ViewHolder>() {

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val ivAvatar: ImageView = itemView.findViewById(R.id.ivCommentAvatar)
            val pbAvatar: ProgressBar = itemView.findViewById(R.id.pbCommentAvatar)
            val tvUser: TextView = itemView.findViewById(R.id.tvCommentUser)
            val tvMessage: TextView = itemView.findViewById(R.id.tvCommentMessage)
            val tvTime: TextView = itemView.findViewById(R.id.tvCommentTime)
            val rvImages: RecyclerView = itemView.findViewById(R.id.rvCommentImages)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(parent.inflate(R.layout.item_comment, false))

        override fun getItemCount(): Int = commentList.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val comment = commentList[position]
            val owner = comment.commentOwnerUser
            // Joins only the name parts that are present: a first name without a last name shows
            // alone, with no trailing space, and neither part gives an empty text.
            holder.tvUser.text = listOfNotNull(owner?.firstname, owner?.lastname).joinToString(" ")
            holder.tvMessage.text = comment.commentMessage ?: ""
            holder.tvMessage.setVisible(!comment.commentMessage.isNullOrEmpty())
            if (isProfileImageRequired) {
                ViewUtil.loadAvatarImage(owner?.profileImg, owner?.symbolName, holder.ivAvatar, holder.itemView.context, holder.pbAvatar)
            } else {
                holder.ivAvatar.gone()
                holder.pbAvatar.gone()
            }
            holder.tvTime.text = TimeUtil.getDateFromLists(comment.created)
            holder.tvTime.setVisible(isTimeRequired)
            // Entries with a null url are dropped; each remaining one is a server path, so each is
            // marked remote.
            val images = ArrayList(comment.commentImagesList.orEmpty().mapNotNull { it.url }.map { CommentImage(true, it) })
            holder.rvImages.setVisible(images.isNotEmpty())
            // The layout manager and adapter are set on every bind because a recycled holder may
            // show another comment's images.
            holder.rvImages.layoutManager = WrapContentLinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
            holder.rvImages.adapter = CommentImageAdapter(holder.itemView.context, images, object : OnItemClickListener {
                override fun onClick(position: Int) {
                    // This is the fragment's own context; it is null once the fragment is
                    // detached, and the tap is then ignored.
                    val context = context ?: return
                    // The viewer gets absolute URLs, made of the base url plus each path, and
                    // opens at the tapped thumbnail.
                    ViewUtil.showBigPhotoListFragment(
                        ArrayList(images.map { BaseUtil.getBaseUrl(context) + it.imageUrl }), position, childFragmentManager
                    )
                }
            })
        }
    }

    companion object {
        private const val ARG_CONTENT_ID = "CONTENT_ID"
        private const val ARG_SERVICE_CATEGORY_ID = "service_category_id"
        private const val ARG_PROFILE_IMAGE_REQUIRED = "IS_COMMENT_PROFILE_IMAGE_REQUIRED"
        private const val ARG_TIME_REQUIRED = "IS_COMMENT_TIME_REQUIRED"

        /**
         * A fragment built any other way has no arguments, so its ids stay empty and both flags
         * stay true.
         */
        fun newInstance(
            contentId: String,
            serviceCategoryId: String,
            isProfileImageRequired: Boolean,
            isTimeRequired: Boolean
        ): CommentsFragment {
            val fragment = CommentsFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_CONTENT_ID, contentId)
                putString(ARG_SERVICE_CATEGORY_ID, serviceCategoryId)
                putBoolean(ARG_PROFILE_IMAGE_REQUIRED, isProfileImageRequired)
                putBoolean(ARG_TIME_REQUIRED, isTimeRequired)
            }
            return fragment
        }
    }
}
