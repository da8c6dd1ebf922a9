/*
 * Shows one marketplace comment thread in a scrolling list and lets the user post replies that
 * appear before the server confirms them. The base list class asks for data through getListData,
 * and the thread observer turns each returned group comment into a row in messageChatList. New
 * text or images arrive through the activity-scoped CommentSharedViewModel: a placeholder row is
 * added at the bottom and sent to the server, and the post result is matched back to it by its
 * commentPostUniqueId. All rows, including the single loading row marked by viewType 0, live in
 * messageChatList, which the adapter and every observer share.
 */
package com.garlero.riseliving.ui.common.comments.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.garlero.riseliving.isNullOrEmpty
import com.garlero.riseliving.R
import com.garlero.riseliving.models.common.Result
import com.garlero.riseliving.models.common.marketplace.ErrorCommentData
import com.garlero.riseliving.models.common.marketplace.MarketPlaceCommentData
import com.garlero.riseliving.models.common.marketplace.MarketPlaceMessageData
import com.garlero.riseliving.ui.base.BaseFragmentWithScrollRecyclerView
import com.garlero.riseliving.ui.common.comments.listener.CommentClickListener
import com.garlero.riseliving.ui.common.comments.model.CommentPostRequest
import com.garlero.riseliving.ui.common.comments.view.adapter.SellerCommentAdapter
import com.garlero.riseliving.ui.common.comments.viewModel.CommentSharedViewModel
import com.garlero.riseliving.ui.common.community.newsfeed.viewmodel.NewsFeedViewModel
import com.garlero.riseliving.utils.TimeUtil
import com.garlero.riseliving.utils.WrapContentLinearLayoutManager
import timber.log.Timber

class SellerCommentFragment: BaseFragmentWithScrollRecyclerView() {

  companion object {
    /**
     * Builds the fragment with its arguments; the bundle keys must match those read in
     * onCreateView, and commentId is left out of the bundle when it is null.
     */
    fun newInstance(contentId: String,
                    serviceId: String,
                    commentId: String?,
                    isProfileImageRequired: Boolean = true,
                    isTimeRequired: Boolean = true): SellerCommentFragment {
      val fragment = SellerCommentFragment()
      val args = Bundle()
      args.putString("CONTENT_ID", contentId)
      args.putString("service_id", serviceId)
      commentId?.let {
        args.putString("commentId", it)
      }
      args.putBoolean("IS_COMMENT_PROFILE_IMAGE_REQUIRED", isProfileImageRequired)
      args.putBoolean("IS_COMMENT_TIME_REQUIRED", isTimeRequired)
      fragment.arguments = args
      return fragment
    }
  }

  private val newsFeedViewModel: NewsFeedViewModel by viewModels()

  private val commentSharedViewModel by activityViewModels<CommentSharedViewModel>()

  /**
   * One shared loading row, reused each time a load-more spinner is shown; its viewType 0 is how
   * the list tells it apart from real comments.
   */
  private val loadingItem = MarketPlaceMessageData()
  private var contentId: String? = null
  private var serviceId: String? = null
  private var commentId: String? = null
  var messageChatList = ArrayList<MarketPlaceMessageData>()
  private var isProfileImageRequired = true
  private var isTimeRequired = true

  private var isServerDataLoaded = false

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    arguments?.let {
      contentId = it.getString("CONTENT_ID")
      serviceId = it.getString("service_id")
      // When the key is absent, commentId stays null, and that null is passed on to both the
      // thread request and new posts.
      if (arguments?.containsKey("commentId") == true) {
        commentId = arguments?.getString("commentId")
      }
      isProfileImageRequired =
        it.getBoolean("IS_COMMENT_PROFILE_IMAGE_REQUIRED")
      isTimeRequired = it.getBoolean("IS_COMMENT_TIME_REQUIRED")
    }
    return inflater.inflate(R.layout.fragment_comments, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    loadingItem.viewType = 0
    observeLiveData()
  }

  override fun getLayoutManager(): WrapContentLinearLayoutManager {
    return WrapContentLinearLayoutManager(activity)
  }

  override fun initAdapter() {
    // A fresh list is created and that same instance is given to the adapter; every later change
    // edits this instance in place and never replaces it.
    messageChatList = ArrayList()
    context?.let {
      recyclerViewAdapter = SellerCommentAdapter(it,
        messageChatList,
        childFragmentManager, isProfileImageRequired,
        isTimeRequired, object : CommentClickListener {
        override fun onRetryClick(position: Int) {
          // A retry sends the stored row again with its original unique id, then marks it PENDING,
          // so the next post result can find the same row.
          if (position in 0 until messageChatList.size && checkInternetConnection()) {
            messageChatList[position].let { comment ->
              postComment(comment)
              comment.commentStatus = "PENDING"
              updateCommentData(position)
            }
          }
        }

          override fun onDeleteClick(position: Int) {
              // The row is dropped only from the local list; no server call is made.
              if (position in 0 until messageChatList.size) {
                  messageChatList.removeAt(position)
                  recyclerViewAdapter?.notifyDataSetChanged()
              }
          }
      })
    }
  }

  override fun getListData(page: Int) {
    Timber.d("getListData, page: $page")
    // The page number is not sent: each call asks for the comments of contentId, passing
    // commentId, which may be null.
    contentId?.let { newsFeedViewModel.getMarketPlaceComment(it, commentId) }
  }

  override fun addLoaderInList() {
    // The guard keeps the single loading row from being appended twice while a load is running.
    if (!isLoadMoreInProgress()) {
      messageChatList.add(loadingItem)
    }
  }

  override fun getDataListSize(): Int {
    return messageChatList.size
  }

  override fun isLoadMoreInProgress(): Boolean {
    if (messageChatList.isNotEmpty()) {
      // The loading row is only ever appended at the end, so checking the last entry is enough to
      // detect a running load.
      return messageChatList[messageChatList.size - 1].viewType == 0
    }
    return false
  }

  private fun updateCommentData(position: Int){
    // The refresh is queued on the RecyclerView's message queue rather than run at once, and the
    // shared flag tells other screens that the comment list changed.
    recyclerView?.post {
      recyclerViewAdapter?.notifyItemChanged(position)
      commentSharedViewModel.mutableIsCommentListUpdate.postValue(true)
    }
  }

  /**
   * Used to remove the loading item from the list
   **/
  private fun removeLoadMoreLoader() {
    // Removes every loading row wherever it sits before the list is redrawn and the base class is
    // told the load ended.
    messageChatList.removeAll { it.viewType == 0 }

    recyclerViewAdapter?.notifyDataSetChanged()
    onContentLoadEnd()
  }

  private fun observeLiveData() {
    commentSharedViewModel.mutableCommentPostLiveData.observe(viewLifecycleOwner) {
      addNewCommentInThread(commentMessage = it)
    }

    commentSharedViewModel.mutableCommentPostMediaLiveData.observe(viewLifecycleOwner) {
      addNewCommentInThread(imagesList = it)
    }

    /**
     * To manage get Seller comment thread list
     */
    newsFeedViewModel.marketPlaceSellerThreadListEvent.observe(viewLifecycleOwner) {
      isServerDataLoaded = true
      removeLoadMoreLoader()
      when (it) {
        is Result.Failure -> {
          displayError(it.exception.message ?: context?.resources?.getString(R.string.common_something_went_wrong))
        }
        is Result.Success -> {
          // The whole thread comes in one request, so there is no next page, even for an empty one.
          lastPage = true
          // The list is left as it is when the thread comes back null or empty.
          if (!it.data.dataList.isNullOrEmpty()) {
            it.data.dataList?.let { dataList ->
              createChatList(dataList)
            }
          }
        }
        else -> {}
      }
    }

    /**
     * To manage that seller post comment
     */
    newsFeedViewModel.marketPlacePostCommentEvent.observe(viewLifecycleOwner) {
      isServerDataLoaded = true

      when (it) {
        is Result.Failure -> {
          // Builds a bare row holding only the failed post's unique id and looks it up with
          // indexOf; if no entry equals it, the failure is shown as an error message and no row is
          // marked.
          val data = MarketPlaceMessageData()
          val errorCommentData = it.exception as? ErrorCommentData
          data.commentPostUniqueId = errorCommentData?.commentPostUniqueId
          val index = messageChatList.indexOf(data)
          if(index in 0 until messageChatList.size) {
            messageChatList[index].commentStatus = "FAILED"
            updateCommentData(index)
          } else {
            val message = errorCommentData?.message
                ?: context?.resources?.getString(R.string.common_something_went_wrong)
            displayError(message)
          }
        }

        is Result.Success -> {
          it.data.commentData?.groupCommentList?.let { dataList ->
            if (!dataList.isNullOrEmpty()) {
              // The repository stamps commentPostUniqueId on the last comment of the reply, the one
              // just posted.
              val messageItem = createMessageItem(dataList[dataList.size - 1])
              // When the lookup finds the placeholder, the server's version replaces it in place;
              // otherwise the reply is treated as new and added before any loading row.
              val index = messageChatList.indexOf(messageItem)
              if (index in 0 until messageChatList.size) {
                messageChatList[index] = messageItem
                updateCommentData(index)
              } else {
                addCommentIntoLastPosition(messageItem)
                recyclerViewAdapter?.notifyDataSetChanged()
              }
              // Hands the whole returned comment group to the shared view model for other
              // observers.
              commentSharedViewModel.mutableMarketPlaceCommentData.postValue(it.data.commentData)
            }
          }
        }
        else -> {}
      }
    }
  }

  /**
   * For Adding new comment in existing list and call api
   * first of all it will show comment at bottom with loader
   * after get response from the end point it will update with complete state
   */
  private fun addNewCommentInThread(commentMessage: String? = null, imagesList: ArrayList<String>? = null) {
    Timber.d("postComment, commentMessage: $commentMessage")

    // The new row carries the unique id that postComment sends and that the post result is matched
    // against.
    val commentData = MarketPlaceMessageData().apply {
      this.setNewComment(dataManager, commentMessage, imagesList)
    }
    addCommentIntoLastPosition(commentData)
    recyclerViewAdapter?.notifyDataSetChanged()
    // Scrolling is queued until after the data change is applied, so the last position already
    // includes the new row.
    recyclerView?.post {
      recyclerView?.scrollToPosition(messageChatList.size - 1)
    }

    // Post api for new comment
    postComment(commentData)
  }

  private fun postComment(commentData: MarketPlaceMessageData) {
    val commentPostRequest = CommentPostRequest()
    commentPostRequest.contentId = contentId
    commentPostRequest.serviceId = serviceId
    commentPostRequest.commentPostData.commentId = commentId
    commentPostRequest.commentPostData.comment = commentData.commentMessage
    // The unique id is copied only when set, so that a success or failure response can be tied
    // back to this row.
    commentData.commentPostUniqueId?.let {
      commentPostRequest.commentPostUniqueId = it
    }
    // To Attach comment image
    val imageList = ArrayList<String>()
    commentData.imagesFilePathsList?.forEach {
      imageList.add(it)
    }
    // The image list is attached only when at least one path exists; otherwise the request keeps
    // whatever default CommentPostRequest has.
    if (!imageList.isNullOrEmpty()) {
      commentPostRequest.commentImagesList = imageList
    }

    newsFeedViewModel.postMarketPlaceComment(commentPostRequest)
  }

  private fun createChatList(marketPlaceChatList: ArrayList<MarketPlaceCommentData>) {
    if (marketPlaceChatList.isNotEmpty()) {
      // Only the first group's comments are used; any further groups in the response are ignored.
      val comments = marketPlaceChatList[0].groupCommentList
      comments?.let {
        if (it.isEmpty() || it.size < 20) {
          lastPage = true
        }
        lastPage = true
        for (position in comments.indices) {
          val messageItem = createMessageItem(comments[position])
          messageChatList.add(messageItem)
          // Each row is announced as inserted at the current end of the list, one at a time.
          recyclerViewAdapter?.notifyItemInserted(messageChatList.size - 1)
        }
        numberOfPages++
      }
    }
  }

  private fun createMessageItem(item: MarketPlaceCommentData.MarketPlaceGroupComment?): MarketPlaceMessageData {
    Timber.d("createMessageItem message ------ ${item?.comment}")
    val messageItem = MarketPlaceMessageData()
    item?.comment?.let { messageItem.commentMessage = it }
    //  Remove image tag cannot display in text view
    try {
        messageItem.commentMessage = messageItem.commentMessage?.replace("\uD83D\uDCF7", "")
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    // Missing fields on the server item leave the matching fields of the new row unset.
    messageItem.username = item?.user?.userDisplayName
    messageItem.symbolsName = item?.user?.symbolName
    item?.user?.profileImg?.let { messageItem.profileImage = it }
    item?.created?.let { messageItem.created = TimeUtil.getSleekDateFromLists(it) }
    item?.id?.let { messageItem.commentId = it }
    item?.commentPostUniqueId?.let { messageItem.commentPostUniqueId = it }
    // Rows from the current user get viewType 2 and others get 1; when the user id is missing,
    // viewType keeps the value MarketPlaceMessageData starts with.
    item?.user?.id?.let {
      messageItem.userId = it
      if (dataManager.userIdEqualsCurrentUser(id = it)) {
        messageItem.viewType = 2
      } else {
        messageItem.viewType = 1
      }
    }
    item?.imageList?.let {
      // Only image URLs are kept, in server order.
      messageItem.commentImagesList = ArrayList()
      it.forEach { image ->
        messageItem.commentImagesList?.add(image.url)
      }
    }
    return messageItem
  }

  private fun addCommentIntoLastPosition(commentsData: MarketPlaceMessageData?) {
    commentsData?.let {
      // Inserts before a trailing loading row so the spinner stays last. Example: with three
      // entries ending in the loader, the row goes to index 2; an empty list gives 0; three
      // comments with no loader give index 3, which appends.
      val lastPosition = when {
        isLoadMoreInProgress() -> messageChatList.size - 1
        messageChatList.isEmpty() -> 0
        else -> messageChatList.size
      }
      messageChatList.add(lastPosition, commentsData)
      // The posted count is the list size after insertion, which includes the loading row when one
      // is present.
      commentSharedViewModel.mutableCommentCount.postValue(messageChatList.size)
    }
  }
}
