/*
 * Declares the suspend calls behind the community screens: reading and listing posts, liking,
 * creating, editing and deleting them, reading and answering polls, and the marketplace's
 * categories, sold status and seller comment threads. Every member is a suspend function, so each
 * must be called from a coroutine or from another suspend function.
 */
package com.garlero.riseliving.ui.common.community.newsfeed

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

/**
 * News feed, poll and marketplace calls. Each call reports its outcome as a Result instead of
 * throwing.
 */
interface INewsFeedRepository {

    /**
     * Takes the same request and returns the same list type as getNewsFeedPostList, so one
     * NewsFeedListRequest shape serves both the marketplace list and the news feed list.
     */
    suspend fun getMarketPlaceList(newsFeedListRequest: NewsFeedListRequest): Result<CommunityPostListResponse>

    suspend fun getNewsFeedPostList(newsFeedListRequest: NewsFeedListRequest): Result<CommunityPostListResponse>

    /**
     * Detail and delete both address a post by its id string alone.
     */
    suspend fun getNewsFeedDetail(newsFeedId: String): Result<CommunityPostDetailResponse>

    suspend fun updateNewsFeedLikeStatus(updateLikePostRequest: UpdateLikePostRequest): Result<UpdateLikePostResponse>

    suspend fun deleteNewsFeed(newsFeedId: String): Result<DeleteNewsFeedResponse>

    /**
     * Creating takes the staff CreateNewsRequest while editing takes EditNewsFeedRequest, yet both
     * answer with AddEditNewsFeedResponse.
     */
    suspend fun createNewsFeed(createNewsRequest: CreateNewsRequest): Result<AddEditNewsFeedResponse>

    suspend fun editNewsFeed(editNewsFeedRequest: EditNewsFeedRequest): Result<AddEditNewsFeedResponse>

    suspend fun getPollDetail(pollId: String): Result<PollsDetailResponse>

    suspend fun submitPollAnswer(submitPollAnswerRequest: SubmitPollAnswerRequest): Result<SubmitPollResponse>

    /**
     * Takes no arguments, so the category list does not depend on anything the caller passes.
     */
    suspend fun getMarketPlaceCategory(): Result<MarketPlaceCategoryResponse>

    suspend fun updateMarketPlaceSoldStatus(updateMarketPlaceSoldStatusRequest: MarketPlaceSoldStatusRequest): Result<MarketPlaceSoldStatusResponse>

    /**
     * marketPlaceId is required, but commentId is nullable, so a thread can be requested without
     * naming a comment.
     */
    suspend fun getMarketPlaceSellerThread(marketPlaceId: String, commentId: String?): Result<MarketPlaceCommentListResponse>

    suspend fun postMarketPlaceComment(commentPostRequest: CommentPostRequest): Result<MarketPlacePostCommentResponse>
}
