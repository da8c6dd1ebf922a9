/*
 * Exposes news feed, poll and market place operations to the UI as observable request states. Each
 * public method launches a coroutine in viewModelScope, sets its own stream to Result.Loading,
 * awaits the matching suspend call on the repository, and stores the Result it returns, or
 * Result.Failure if the call throws. Every operation writes only to its own private
 * MutableLiveData, which is exposed through a read-only LiveData getter, so the operations share
 * no state besides the repository and can be called in any order. If one method is called again
 * before the first call finishes, both coroutines write to the same stream, and whichever finishes
 * last sets the final value.
 */
package com.garlero.riseliving.ui.common.community.newsfeed.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garlero.riseliving.models.common.Result
import com.garlero.riseliving.models.common.community.marketplace.MarketPlaceCategoryResponse
import com.garlero.riseliving.models.common.community.newsfeed.CommunityPostDetailResponse
import com.garlero.riseliving.models.common.community.newsfeed.CommunityPostListResponse
import com.garlero.riseliving.models.common.community.newsfeed.DeleteNewsFeedResponse
import com.garlero.riseliving.models.common.community.newsfeed.EditNewsFeedRequest
import com.garlero.riseliving.models.common.marketplace.MarketPlaceCommentListResponse
import com.garlero.riseliving.models.common.marketplace.MarketPlacePostCommentResponse
import com.garlero.riseliving.models.common.marketplace.MarketPlaceSoldStatusRequest
import com.garlero.riseliving.models.common.marketplace.MarketPlaceSoldStatusResponse
import com.garlero.riseliving.models.common.polls.SubmitPollAnswerRequest
import com.garlero.riseliving.models.resident.common.UpdateLikePostRequest
import com.garlero.riseliving.models.resident.common.community.newsfeed.AddEditNewsFeedResponse
import com.garlero.riseliving.models.resident.common.community.newsfeed.NewsFeedListRequest
import com.garlero.riseliving.models.resident.common.community.newsfeed.UpdateLikePostResponse
import com.garlero.riseliving.models.resident.common.community.polls.PollsDetailResponse
import com.garlero.riseliving.models.staff.CreateNewsRequest
import com.garlero.riseliving.models.staff.newsfeed.SubmitPollResponse
import com.garlero.riseliving.ui.common.comments.model.CommentPostRequest
import com.garlero.riseliving.ui.common.community.newsfeed.INewsFeedRepository

import kotlinx.coroutines.launch

/**
 * Receives the Application for the AndroidViewModel base class and the repository that performs
 * all data work, so both must be supplied when the view model is created.
 */
class NewsFeedViewModel(
    val app: Application,
    val repo: INewsFeedRepository
) : AndroidViewModel(app) {

//////////////////////////////////////////////////////////////////////////////////////////////////
// region MutableLiveData
//////////////////////////////////////////////////////////////////////////////////////////////////
    private var mutableNewsFeedPostListEvent = MutableLiveData<Result<CommunityPostListResponse>>()
    /**
     * Has the same result type as the post list stream, but it is kept separate so results from
     * getNewsFeedList never overwrite results from getNewsFeedPostList.
     */
    private var mutableNewsFeedListEvent = MutableLiveData<Result<CommunityPostListResponse>>()
    private var mutableNewsFeedDetailEvent = MutableLiveData<Result<CommunityPostDetailResponse>>()
    private var mutableUpdateNewsFeedLikeEvent = MutableLiveData<Result<UpdateLikePostResponse>>()
    private var mutableDeleteNewsFeedEvent = MutableLiveData<Result<DeleteNewsFeedResponse>>()
    private var mutableAddNewsFeedEvent = MutableLiveData<Result<AddEditNewsFeedResponse>>()
    private var mutableEditNewsFeedEvent = MutableLiveData<Result<AddEditNewsFeedResponse>>()
    private var mutablePollDetailEvent = MutableLiveData<Result<PollsDetailResponse>>()
    private var mutableSubmitPollEvent = MutableLiveData<Result<SubmitPollResponse>>()
    /**
     * Holds the outcome of getMarketPlaceCategory, which is the only call here that takes no
     * arguments.
     */
    private var mutableMarketPlaceCategoryListEvent =
        MutableLiveData<Result<MarketPlaceCategoryResponse>>()
    /**
     * Holds the outcome of a sold status update.
     */
    private var mutableMarketPlaceSoldEvent = MutableLiveData<Result<MarketPlaceSoldStatusResponse>>()
    /**
     * Holds the comment list loaded by getMarketPlaceComment.
     */
    private var mutableMarketPlaceSellerThreadListEvent =
        MutableLiveData<Result<MarketPlaceCommentListResponse>>()
    /**
     * Holds the outcome of posting a market place comment and is updated independently of the
     * comment list above.
     */
    private var mutableMarketPlacePostCommentEvent = MutableLiveData<Result<MarketPlacePostCommentResponse>>()


//////////////////////////////////////////////////////////////////////////////////////////////////
// region LiveData
//////////////////////////////////////////////////////////////////////////////////////////////////
    val newsFeedListPostEvent: LiveData<Result<CommunityPostListResponse>> get() = mutableNewsFeedPostListEvent
    /**
     * Each getter returns the same backing object typed as LiveData, so observers can read the
     * value but cannot set it.
     */
    val newsFeedListEvent: LiveData<Result<CommunityPostListResponse>> get() = mutableNewsFeedListEvent
    val newsFeedDetailEvent: LiveData<Result<CommunityPostDetailResponse>> get() = mutableNewsFeedDetailEvent
    val updateNewsFeedLikeEvent: LiveData<Result<UpdateLikePostResponse>> get() = mutableUpdateNewsFeedLikeEvent
    val deleteNewsFeedEvent: LiveData<Result<DeleteNewsFeedResponse>> get() = mutableDeleteNewsFeedEvent
    val addNewsFeedEvent: LiveData<Result<AddEditNewsFeedResponse>> get() = mutableAddNewsFeedEvent
    val editNewsFeedEvent: LiveData<Result<AddEditNewsFeedResponse>> get() = mutableEditNewsFeedEvent
    val pollDetailEvent: LiveData<Result<PollsDetailResponse>> get() = mutablePollDetailEvent
    val submitPollEvent: LiveData<Result<SubmitPollResponse>> get() = mutableSubmitPollEvent
    val marketPlaceCategoryListPostEvent: LiveData<Result<MarketPlaceCategoryResponse>> get() = mutableMarketPlaceCategoryListEvent
    val marketPlaceSoldEvent: LiveData<Result<MarketPlaceSoldStatusResponse>> get() = mutableMarketPlaceSoldEvent
    val marketPlaceSellerThreadListEvent: LiveData<Result<MarketPlaceCommentListResponse>> get() = mutableMarketPlaceSellerThreadListEvent
    val marketPlacePostCommentEvent: LiveData<Result<MarketPlacePostCommentResponse>> get() = mutableMarketPlacePostCommentEvent

//////////////////////////////////////////////////////////////////////////////////////////////////
// region Network Calls
//////////////////////////////////////////////////////////////////////////////////////////////////
    fun getNewsFeedPostList(newsFeedListRequest: NewsFeedListRequest) {
        // viewModelScope cancels this coroutine when the view model is cleared, so a result that
        // arrives after that point is never written.
        viewModelScope.launch {
            try {
                // Loading is set before the suspending call, so observers can show progress while
                // the request runs.
                mutableNewsFeedPostListEvent.value = Result.Loading
                // The repository already returns a Result, which means a Failure can come from the
                // repository itself as well as from the catch block below.
                mutableNewsFeedPostListEvent.value =
                    repo.getNewsFeedPostList(
                        newsFeedListRequest
                    )
            } catch (e: Exception) {
                // Any exception thrown by the repository is wrapped here instead of being
                // rethrown, so the UI sees every error as a Failure on this stream.
                mutableNewsFeedPostListEvent.value = Result.Failure(e)
            }
        }
    }

    /**
     * Uses the same request type as getNewsFeedPostList but fills its stream from the repository's
     * getMarketPlaceList call.
     */
    fun getNewsFeedList(newsFeedListRequest: NewsFeedListRequest) {
        viewModelScope.launch {
            try {
                mutableNewsFeedListEvent.value = Result.Loading
                mutableNewsFeedListEvent.value =
                    repo.getMarketPlaceList(
                        newsFeedListRequest
                    )
            } catch (e: Exception) {
                mutableNewsFeedListEvent.value = Result.Failure(e)
            }
        }
    }

    /**
     * The id is passed to the repository unchanged, with no check for blank or malformed values.
     */
    fun getNewsFeedDetail(newsFeedId: String) {
        viewModelScope.launch {
            try {
                mutableNewsFeedDetailEvent.value = Result.Loading
                mutableNewsFeedDetailEvent.value =
                    repo.getNewsFeedDetail(
                        newsFeedId
                    )
            } catch (e: Exception) {
                mutableNewsFeedDetailEvent.value = Result.Failure(e)
            }
        }
    }

    /**
     * The request object decides the like state that is sent; this method only reports the outcome
     * on updateNewsFeedLikeEvent.
     */
    fun updateLikeStatus(updateLikePostRequest: UpdateLikePostRequest) {
        viewModelScope.launch {
            try {
                mutableUpdateNewsFeedLikeEvent.value = Result.Loading
                mutableUpdateNewsFeedLikeEvent.value =
                    repo.updateNewsFeedLikeStatus(
                        updateLikePostRequest
                    )
            } catch (e: Exception) {
                mutableUpdateNewsFeedLikeEvent.value = Result.Failure(e)
            }
        }
    }

    /**
     * Only reports the delete outcome. Any list already shown is not refreshed here, so the caller
     * must reload it if needed.
     */
    fun deleteNewsFeed(newsFeedId: String) {
        viewModelScope.launch {
            try {
                mutableDeleteNewsFeedEvent.value = Result.Loading
                mutableDeleteNewsFeedEvent.value =
                    repo.deleteNewsFeed(newsFeedId)
            } catch (e: Exception) {
                mutableDeleteNewsFeedEvent.value = Result.Failure(e)
            }
        }
    }

    /**
     * Reports on addNewsFeedEvent, which is a separate stream from the edit result, although both
     * use AddEditNewsFeedResponse.
     */
    fun createNewsFeed(createNewsRequest: CreateNewsRequest) {
        viewModelScope.launch {
            try {
                mutableAddNewsFeedEvent.value = Result.Loading
                mutableAddNewsFeedEvent.value =
                    repo.createNewsFeed(createNewsRequest)
            } catch (e: Exception) {
                mutableAddNewsFeedEvent.value = Result.Failure(e)
            }
        }
    }

    /**
     * Reports on editNewsFeedEvent, so observers of the create flow are not triggered by an edit.
     */
    fun editNewsFeed(editNewsFeedRequest: EditNewsFeedRequest) {
        viewModelScope.launch {
            try {
                mutableEditNewsFeedEvent.value = Result.Loading
                mutableEditNewsFeedEvent.value =
                    repo.editNewsFeed(editNewsFeedRequest)
            } catch (e: Exception) {
                mutableEditNewsFeedEvent.value = Result.Failure(e)
            }
        }
    }

    /**
     * Loads a poll by id into pollDetailEvent. Answers are submitted separately through
     * submitPollAnswer.
     */
    fun getPollDetail(pollId: String) {
        viewModelScope.launch {
            try {
                mutablePollDetailEvent.value = Result.Loading
                mutablePollDetailEvent.value =
                    repo.getPollDetail(pollId)
            } catch (e: Exception) {
                mutablePollDetailEvent.value = Result.Failure(e)
            }
        }
    }

    /**
     * Fetches the category list with no parameters and publishes it on
     * marketPlaceCategoryListPostEvent.
     */
    fun getMarketPlaceCategory() {
        viewModelScope.launch {
            try {
                mutableMarketPlaceCategoryListEvent.value = Result.Loading
                mutableMarketPlaceCategoryListEvent.value =
                    repo.getMarketPlaceCategory()
            } catch (e: Exception) {
                mutableMarketPlaceCategoryListEvent.value = Result.Failure(e)
            }
        }
    }

    /**
     * Publishes the repository's response on submitPollEvent. Refreshing the poll detail
     * afterwards is left to the caller, for example by calling getPollDetail again.
     */
    fun submitPollAnswer(submitPollAnswerRequest: SubmitPollAnswerRequest) {
        viewModelScope.launch {
            try {
                mutableSubmitPollEvent.value = Result.Loading
                mutableSubmitPollEvent.value =
                    repo.submitPollAnswer(submitPollAnswerRequest)
            } catch (e: Exception) {
                mutableSubmitPollEvent.value = Result.Failure(e)
            }
        }
    }

    /**
     * The request is forwarded unchanged, and the outcome is written to marketPlaceSoldEvent.
     */
    fun updateMarketPlaceSoldStatus(updateMarketPlaceSoldStatusRequest: MarketPlaceSoldStatusRequest) {
        viewModelScope.launch {
            try {
                mutableMarketPlaceSoldEvent.value = Result.Loading
                mutableMarketPlaceSoldEvent.value =
                    repo.updateMarketPlaceSoldStatus(updateMarketPlaceSoldStatusRequest)
            } catch (e: Exception) {
                mutableMarketPlaceSoldEvent.value = Result.Failure(e)
            }
        }
    }

    /**
     * commentId defaults to null and is passed to the repository as is, so a call with only
     * marketPlaceId sends a null comment id. The result goes to marketPlaceSellerThreadListEvent.
     */
    fun getMarketPlaceComment(marketPlaceId : String, commentId: String? = null) {
        viewModelScope.launch {
            try {
                mutableMarketPlaceSellerThreadListEvent.value = Result.Loading
                mutableMarketPlaceSellerThreadListEvent.value =
                    repo.getMarketPlaceSellerThread(marketPlaceId, commentId)
            } catch (e: Exception) {
                mutableMarketPlaceSellerThreadListEvent.value = Result.Failure(e)
            }
        }
    }

    /**
     * Posting a comment does not reload the thread here. Callers that need the updated list must
     * call getMarketPlaceComment after this stream reports its result.
     */
    fun postMarketPlaceComment(commentPostRequest: CommentPostRequest) {
        viewModelScope.launch {
            try {
                mutableMarketPlacePostCommentEvent.value = Result.Loading
                mutableMarketPlacePostCommentEvent.value =
                    repo.postMarketPlaceComment(commentPostRequest)
            } catch (e: Exception) {
                mutableMarketPlacePostCommentEvent.value = Result.Failure(e)
            }
        }
    }
}
