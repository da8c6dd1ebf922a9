/*
 * Wraps the news feed, marketplace, poll and comment endpoints of two API clients behind suspend
 * functions that return Result values. Each method switches to Dispatchers.IO, builds its request
 * (a query map with lists, plain ids, or multipart parts), passes the call to processNetworkCall
 * with the injected context, casts the value returned to the expected response type and wraps it
 * in Result.Success. Any exception, including a failed cast, is caught and becomes Result.Failure.
 * The create, edit and comment uploads build a list of MultipartBody.Part: first a "data" part
 * holding the JSON of the payload, then image parts whose MIME type comes from the file extension.
 * The class holds only injected references and keeps no state of its own between calls, so its
 * methods can be called in any order.
 */
package com.garlero.riseliving.ui.common.community.newsfeed.repository

import android.content.Context
import android.webkit.MimeTypeMap
import com.garlero.riseliving.R
import com.garlero.riseliving.models.common.Result
import com.garlero.riseliving.models.common.community.marketplace.MarketPlaceCategoryResponse
import com.garlero.riseliving.models.common.community.newsfeed.CommunityPostDetailResponse
import com.garlero.riseliving.models.common.community.newsfeed.CommunityPostListResponse
import com.garlero.riseliving.models.common.community.newsfeed.DeleteNewsFeedResponse
import com.garlero.riseliving.models.common.community.newsfeed.EditNewsFeedRequest
import com.garlero.riseliving.models.common.marketplace.ErrorCommentData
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
import com.garlero.riseliving.network.ServerAPI
import com.garlero.riseliving.network.ServerResidentAPI
import com.garlero.riseliving.ui.common.comments.model.CommentPostRequest
import com.garlero.riseliving.ui.common.community.newsfeed.INewsFeedRepository
import com.garlero.riseliving.ui.util.processNetworkCall
import com.garlero.riseliving.utils.BaseUtil
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The context is used for processNetworkCall and for the fallback error string. residentAPI serves
 * only the like and sold-status updates; every other call goes through serverAPI.
 */
class NewsFeedRepositoryImpl @Inject constructor(
    private val context: Context,
    private val residentAPI: ServerResidentAPI,
    private val serverAPI : ServerAPI
) : INewsFeedRepository {

    /**
     * Fetches one page of marketplace posts with a fixed page size of 20, so pageNumber 3 sends
     * page=3 and per_page=20 in the query map, with property, category, ownership, search and sort
     * values passed as separate arguments.
     */
    override suspend fun getMarketPlaceList(newsFeedListRequest: NewsFeedListRequest): Result<CommunityPostListResponse> =
    withContext(Dispatchers.IO) {
        return@withContext try {
            val queryMap = HashMap<String, Any>()
            queryMap["page"] = newsFeedListRequest.pageNumber
            queryMap["per_page"] = 20
            val categories = ArrayList<Int>()
            // categories is always a non-null list and is simply empty when no category is
            // selected.
            if (newsFeedListRequest.category.isNotEmpty()) {
                for (e in newsFeedListRequest.category)
                    categories.add(e)
            }
            // Unlike categories, this is null when marketPlaceCategoryId is null or empty. It is
            // never an empty list.
            val categoryIds = newsFeedListRequest.marketPlaceCategoryId?.takeIf { it.isNotEmpty() }?.let {
                ArrayList(it.asList())
            }
            val responseCall = serverAPI.getMarketPlaceList(
                queryMap,
                newsFeedListRequest.propertyId,
                categories,
                categoryIds,
                newsFeedListRequest.myPost,
                newsFeedListRequest.searchTitle,
                newsFeedListRequest.sortOrder,
                newsFeedListRequest.sortField
            )
            // If processNetworkCall returns some other type, the cast throws ClassCastException,
            // which the catch below turns into a Failure carrying that exception's message.
            Result.Success(processNetworkCall(context , responseCall ) as CommunityPostListResponse)
        } catch (exception: Exception) {
            // Only the message survives: the original exception type and stack trace are replaced
            // by a new Exception. A null message falls back to the localized
            // common_something_went_wrong string.
            Result.Failure(Exception(exception.message ?: context.resources.getString(R.string.common_something_went_wrong)))
        }
    }

    /**
     * Same paging as the marketplace list (20 per page), but it filters by service category ids
     * given as strings, by liked, commented and own-post flags and by userTypeId, and it sends no
     * property id.
     */
    override suspend fun getNewsFeedPostList(newsFeedListRequest: NewsFeedListRequest): Result<CommunityPostListResponse> =
    withContext(Dispatchers.IO) {
        return@withContext try {
            val queryMap = HashMap<String, Any>()
            queryMap["page"] = newsFeedListRequest.pageNumber
            queryMap["per_page"] = 20
            // serviceCategoryIds is always sent as a list, empty when the request has no service
            // categories.
            val serviceCategoryIds = ArrayList<String>()
            if (newsFeedListRequest.serviceCategoryId.isNotEmpty()) {
                for (e in newsFeedListRequest.serviceCategoryId)
                    serviceCategoryIds.add(e)
            }
            val responseCall = serverAPI.getNewsFeedPostList(
                queryMap,
                serviceCategoryIds,
                newsFeedListRequest.myLiked,
                newsFeedListRequest.myCommented,
                newsFeedListRequest.myPost,
                newsFeedListRequest.userTypeId,
                newsFeedListRequest.searchTitle,
                newsFeedListRequest.sortOrder,
                newsFeedListRequest.sortField
            )
            Result.Success(processNetworkCall(context , responseCall ) as CommunityPostListResponse)
        } catch (exception: Exception) {
            Result.Failure(Exception(exception.message ?: context.resources.getString(R.string.common_something_went_wrong)))
        }
    }

    /**
     * Loads one post by id. The result is cast to CommunityPostDetailResponse and errors are
     * wrapped as in the list calls.
     */
    override suspend fun getNewsFeedDetail(newsFeedId : String): Result<CommunityPostDetailResponse> =
        withContext(Dispatchers.IO) {
            return@withContext try {
                val responseCall = serverAPI.getNewsFeedDetails(newsFeedId)
                Result.Success(processNetworkCall(context , responseCall ) as CommunityPostDetailResponse)
            } catch (exception: Exception) {
                Result.Failure(Exception(exception.message ?: context.resources.getString(R.string.common_something_went_wrong)))
            }
        }

    /**
     * Goes through residentAPI rather than serverAPI and sends the like request object unchanged.
     */
    override suspend fun updateNewsFeedLikeStatus(updateLikePostRequest: UpdateLikePostRequest): Result<UpdateLikePostResponse> =
        withContext(Dispatchers.IO) {
            return@withContext try {
                val responseCall = residentAPI.updateLikePost(updateLikePostRequest)
                Result.Success(processNetworkCall(context , responseCall ) as UpdateLikePostResponse)
            } catch (exception: Exception) {
                Result.Failure(Exception(exception.message ?: context.resources.getString(R.string.common_something_went_wrong)))
            }
        }

    /**
     * Deletes by id through serverAPI. The response type is DeleteNewsFeedResponse, not a post.
     */
    override suspend fun deleteNewsFeed(newsFeedId : String): Result<DeleteNewsFeedResponse> =
        withContext(Dispatchers.IO) {
            return@withContext try {
                val responseCall = serverAPI.deleteNewsFeed(newsFeedId)
                Result.Success(processNetworkCall(context , responseCall ) as DeleteNewsFeedResponse)
            } catch (exception: Exception) {
                Result.Failure(Exception(exception.message ?: context.resources.getString(R.string.common_something_went_wrong)))
            }
        }

    /**
     * Builds a multipart post. Each entry in imageList uses its own list position as the index, so
     * local and remote images share one numbering. For example, [remote, local] yields
     * images[0][url], images[0][_id] and images[0][is_deleted] for the remote one, then
     * images[1][url] (the file) and images[1][is_new] for the local one.
     */
    override suspend fun createNewsFeed(createNewsRequest: CreateNewsRequest): Result<AddEditNewsFeedResponse> =
        withContext(Dispatchers.IO) {
            return@withContext try {
                val multiPartRequests: MutableList<MultipartBody.Part> = mutableListOf()

                multiPartRequests.add(
                    MultipartBody.Part.createFormData(
                        "data",
                        BaseUtil.toJson(createNewsRequest.addNewsFeedData)
                    )
                )
                val images = createNewsRequest.imageList
                val mime = MimeTypeMap.getSingleton()
                for ((index, photo) in images.withIndex()) {
                    // A non-empty filePath marks an image to upload from disk. Any other entry is
                    // described by its existing url and id.
                    if (!photo.filePath.isNullOrEmpty()) {
                        val file = File(photo.filePath)
                        // The extension is everything after the last dot: "/a/photo.png" gives
                        // "png" and then "image/png". With no dot, lastIndexOf returns -1, so the
                        // whole path becomes the extension, no MIME type is found, and
                        // "image/jpeg" is used.
                        val ext = photo.filePath!!.substring(photo.filePath!!.lastIndexOf(".") + 1)
                        val type = mime.getMimeTypeFromExtension(ext) ?: "image/jpeg"
                        val requestFile: RequestBody =
                            file.asRequestBody(type.toMediaTypeOrNull())
                        multiPartRequests.add(
                            MultipartBody.Part.createFormData(
                                "images[${index}][url]",
                                file.name,
                                requestFile
                            )
                        )
                        multiPartRequests.add(
                            MultipartBody.Part.createFormData(
                                "images[${index}][is_new]",
                                photo.isNew.toString()
                            )
                        )
                    } else {
                        // Remote images always send is_deleted, whether true or false, unlike
                        // editNewsFeed, which sends it only when true.
                        multiPartRequests.add(MultipartBody.Part.createFormData("images[${index}][url]", photo.url))
                        multiPartRequests.add(MultipartBody.Part.createFormData("images[${index}][_id]", photo.id))
                        multiPartRequests.add(MultipartBody.Part.createFormData("images[${index}][is_deleted]", photo.isDeleted.toString()))
                    }
                }
                val responseCall = serverAPI.createNewsFeed(multiPartRequests)
                Result.Success(processNetworkCall(context , responseCall ) as AddEditNewsFeedResponse)
            } catch (exception: Exception) {
                Result.Failure(Exception(exception.message ?: context.resources.getString(R.string.common_something_went_wrong)))
            }
        }
    /**
     * Like createNewsFeed, but it sorts each image into one of three cases. Drawable images add no
     * parts but still use up their index, so the form can have gaps. For example, [drawable,
     * remote] sends only images[1][url] and images[1][_id].
     */
    override suspend fun editNewsFeed(editNewsFeedRequest: EditNewsFeedRequest): Result<AddEditNewsFeedResponse> =
        withContext(Dispatchers.IO){
            return@withContext try {
                val multiPartRequests: MutableList<MultipartBody.Part> = mutableListOf()

                multiPartRequests.add(
                    MultipartBody.Part.createFormData(
                        "data",
                        BaseUtil.toJson(editNewsFeedRequest.editNewsFeedData)
                    )
                )
                val images = editNewsFeedRequest.images
                val mime = MimeTypeMap.getSingleton()
                for ((index, photo) in images.withIndex()) {
                    when {
                        // An existing remote image: it sends url and id, and adds is_deleted only
                        // when the flag is true, so an image that is kept carries no deletion
                        // field.
                        photo.filePath.isNullOrEmpty() && !photo.isDrawableImage() -> {
                            multiPartRequests.add(MultipartBody.Part.createFormData("images[$index][url]", photo.url))
                            multiPartRequests.add(MultipartBody.Part.createFormData("images[$index][_id]", photo.id))
                            if(photo.isDeleted) multiPartRequests.add(MultipartBody.Part.createFormData("images[$index][is_deleted]", photo.isDeleted.toString()))

                        }

                        // This branch is reached only when filePath is neither null nor empty and
                        // the image is not a drawable, so the !! calls below cannot throw.
                        !photo.isDrawableImage() -> {
                            val file = File(photo.filePath!!)
                            // The extension and MIME fallback work exactly as in createNewsFeed,
                            // so a path without a dot is sent as image/jpeg.
                            val ext = photo.filePath!!.substring(photo.filePath!!.lastIndexOf(".") + 1)
                            val type = mime.getMimeTypeFromExtension(ext) ?: "image/jpeg"
                            val requestFile: RequestBody =
                                file.asRequestBody(type.toMediaTypeOrNull())
                            multiPartRequests.add(
                                MultipartBody.Part.createFormData(
                                    "images[$index][url]",
                                    file.name,
                                    requestFile
                                )
                            )
                            multiPartRequests.add(MultipartBody.Part.createFormData("images[$index][is_new]", photo.isNew.toString()))

                        }

                    }
                }

                // The id in the URL path comes from editNewsFeedData, the same object serialized
                // into the "data" part, so the two always refer to the same post.
                val responseCall = serverAPI.editNewsFeed(editNewsFeedRequest.editNewsFeedData.newsFeedId , multiPartRequests)
                Result.Success(processNetworkCall(context , responseCall ) as AddEditNewsFeedResponse)
            } catch (exception: Exception) {
                Result.Failure(Exception(exception.message ?: context.resources.getString(R.string.common_something_went_wrong)))
            }
        }

    /**
     * Fetches one poll by id and casts the result to PollsDetailResponse.
     */
    override suspend fun getPollDetail(pollId: String): Result<PollsDetailResponse> =
        withContext(Dispatchers.IO){
            return@withContext try {
                val responseCall = serverAPI.getPollDetails(pollId)
                Result.Success(processNetworkCall(context , responseCall ) as PollsDetailResponse)
            } catch (exception: Exception) {
                Result.Failure(Exception(exception.message ?: context.resources.getString(R.string.common_something_went_wrong)))
            }
        }

    override suspend fun submitPollAnswer(submitPollAnswerRequest: SubmitPollAnswerRequest): Result<SubmitPollResponse> =
        withContext(Dispatchers.IO){
            return@withContext try {
                // pollsId is taken from the request to build the path, and the whole request
                // object is also sent as the body.
                val responseCall = serverAPI.submitPollAnswer(submitPollAnswerRequest.pollsId, submitPollAnswerRequest)
                Result.Success(processNetworkCall(context , responseCall ) as SubmitPollResponse)
            } catch (exception: Exception) {
                Result.Failure(Exception(exception.message ?: context.resources.getString(R.string.common_something_went_wrong)))
            }
        }

    /**
     * Takes no arguments; it fetches the marketplace category list used for filtering.
     */
    override suspend fun getMarketPlaceCategory(): Result<MarketPlaceCategoryResponse> =
        withContext(Dispatchers.IO){
            return@withContext try {
                val responseCall = serverAPI.getMarketPlaceCategory()
                Result.Success(processNetworkCall(context , responseCall ) as MarketPlaceCategoryResponse)
            } catch (exception: Exception) {
                Result.Failure(Exception(exception.message ?: context.resources.getString(R.string.common_something_went_wrong)))
            }
        }

    override suspend fun updateMarketPlaceSoldStatus(updateMarketPlaceSoldStatusRequest: MarketPlaceSoldStatusRequest): Result<MarketPlaceSoldStatusResponse> =
        withContext(Dispatchers.IO){
            return@withContext try {
                // newsId selects the marketplace post in the path, and the full request object is
                // sent as the body.
                val responseCall = residentAPI.updateMarketplaceSoldStatus(updateMarketPlaceSoldStatusRequest.newsId, updateMarketPlaceSoldStatusRequest)
                Result.Success(processNetworkCall(context , responseCall ) as MarketPlaceSoldStatusResponse)
            } catch (exception: Exception) {
                Result.Failure(Exception(exception.message ?: context.resources.getString(R.string.common_something_went_wrong)))
            }
        }

    /**
     * commentId may be null and is passed to the API unchanged. Errors are wrapped like the other
     * single-call methods.
     */
    override suspend fun getMarketPlaceSellerThread(
        marketPlaceId: String,
        commentId: String?
    ): Result<MarketPlaceCommentListResponse> =
        withContext(Dispatchers.IO){
            return@withContext try {
                val responseCall = serverAPI.getMarketPlaceCommentsList(marketPlaceId,commentId)
                Result.Success(processNetworkCall(context, responseCall) as MarketPlaceCommentListResponse)
            } catch (exception: Exception) {
                Result.Failure(Exception(exception.message ?: context.resources.getString(R.string.common_something_went_wrong)))
            }
        }

    /**
     * Posts a comment with optional images. All files share the part name "images" with no index,
     * and a null image list sends only the "data" part. Unlike the other methods, success and
     * failure both carry the request's commentPostUniqueId.
     */
    override suspend fun postMarketPlaceComment(commentPostRequest: CommentPostRequest): Result<MarketPlacePostCommentResponse> =
        withContext(Dispatchers.IO){
            return@withContext try {
                val multiPartRequests: MutableList<MultipartBody.Part> = mutableListOf()
                multiPartRequests.add(
                    MultipartBody.Part.createFormData(
                        "data",
                        BaseUtil.toJson(commentPostRequest.commentPostData)
                    )
                )

                // File extension and MIME fallback follow the same rule as the post uploads.
                commentPostRequest.commentImagesList?.let {
                    val mime = MimeTypeMap.getSingleton()
                    for (path in it) {
                        val file = File(path)
                        val ext = path.substring(path.lastIndexOf(".") + 1)
                        val type = mime.getMimeTypeFromExtension(ext) ?: "image/jpeg"
                        val requestFile: RequestBody =
                            file.asRequestBody(type.toMediaTypeOrNull())
                        multiPartRequests.add(
                            MultipartBody.Part.createFormData(
                                "images",
                                file.name,
                                requestFile
                            )
                        )
                    }
                }

                // contentId selects the marketplace post the comment belongs to.
                val responseCall = serverAPI.addMarketPlaceComment(commentPostRequest.contentId,multiPartRequests)

                // The unique id is stamped onto the last entry of groupCommentList. With three
                // entries it goes to index 2. The response object itself is changed before it is
                // wrapped in Success.
                processNetworkCall(context, responseCall).let { result ->
                    (result as MarketPlacePostCommentResponse).also {
                        it.commentData?.let { commentData ->
                            if (commentData.groupCommentList?.isNotEmpty() == true) {
                                commentData.groupCommentList?.let { groupCommentList ->
                                    groupCommentList[groupCommentList.size - 1].commentPostUniqueId =
                                        commentPostRequest.commentPostUniqueId
                                }
                            }
                        }
                    }
                }.let {
                    Result.Success(it)
                }
            } catch (exception: Exception) {
                // The failure carries ErrorCommentData instead of an Exception. It holds the
                // message, or the localized fallback string, together with the request's
                // commentPostUniqueId, so a failed post keeps the same id as its request.
                val errorCommentData = ErrorCommentData()
                errorCommentData.errorMessage = exception.message ?: context.resources.getString(R.string.common_something_went_wrong)
                errorCommentData.commentPostUniqueId = commentPostRequest.commentPostUniqueId
                Result.Failure(errorCommentData)
            }
        }
}
