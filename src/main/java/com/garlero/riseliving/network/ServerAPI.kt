package com.garlero.riseliving.network

import com.garlero.riseliving.models.common.DeleteLaborResponse
import com.garlero.riseliving.models.common.UserContactListResponse
import com.garlero.riseliving.models.common.community.marketplace.MarketPlaceCategoryResponse
import com.garlero.riseliving.models.common.community.newsfeed.CommunityPostDetailResponse
import com.garlero.riseliving.models.common.community.newsfeed.CommunityPostListResponse
import com.garlero.riseliving.models.common.community.newsfeed.DeleteNewsFeedResponse
import com.garlero.riseliving.models.common.marketplace.MarketPlaceCommentListResponse
import com.garlero.riseliving.models.common.marketplace.MarketPlacePostCommentResponse
import com.garlero.riseliving.models.common.polls.SubmitPollAnswerRequest
import com.garlero.riseliving.models.common.reservations.HourlySlotsResponse
import com.garlero.riseliving.models.common.tasks.DeleteTaskResponse
import com.garlero.riseliving.models.common.tasks.TaskDetailsResponse
import com.garlero.riseliving.models.common.tasks.UpdateTaskRequest
import com.garlero.riseliving.models.common.workorders.AddEditLaborResponse
import com.garlero.riseliving.models.common.workorders.AddLaborRequest
import com.garlero.riseliving.models.common.workorders.LaborListResponse
import com.garlero.riseliving.models.common.workorders.MaterialsListResponse
import com.garlero.riseliving.models.common.workorders.workOrderDetail.WorkOrderDetailResponse
import com.garlero.riseliving.ui.common.comments.model.AddCommentResponse
import com.garlero.riseliving.ui.common.comments.model.CommentListResponse
import com.garlero.riseliving.models.resident.common.HomeCheckResponse
import com.garlero.riseliving.models.resident.common.community.newsfeed.AddEditNewsFeedResponse
import com.garlero.riseliving.models.resident.common.community.polls.PollsDetailResponse
import com.garlero.riseliving.models.staff.newsfeed.SubmitPollResponse
import com.garlero.riseliving.ui.common.events.detail.model.EventDetailResponse
import com.garlero.riseliving.ui.common.events.list.model.EventsListResponse
import com.garlero.riseliving.ui.common.events.list.model.GetEventsListRequest
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The server API shared by residents and staff. Every method returns a Retrofit Call; the
 * repositories run it with processNetworkCall (blocking) or enqueue it. Paths are relative to the
 * base URL set in NetworkModule; bodies and answers are JSON (Gson, the models' @SerializedName
 * keys); a failed call answers with a non-2xx status and {"message": "..."}.
 *
 * Paths (the backend stand-in answers these; ServerResidentAPI's are listed there):
 *
 *   session and property
 *     GET    home-check ?user_id &property_id                  -> HomeCheckResponse
 *     GET    residents ?property_id &page &per_page            -> UserContactListResponse
 *   news feed and polls
 *     GET    newsfeed ?page &per_page &service_category_id[] &my_liked &my_commented &my_post
 *                     &user_type_id &search_title &sort_order &sort_field -> CommunityPostListResponse
 *     GET    newsfeed/{id}                                     -> CommunityPostDetailResponse
 *     DELETE newsfeed/{id}                                     -> DeleteNewsFeedResponse
 *     POST   newsfeed         multipart: data (JSON), images[i][url|_id|is_new|is_deleted]
 *                                                              -> AddEditNewsFeedResponse
 *     PUT    newsfeed/{id}    multipart, as POST newsfeed      -> AddEditNewsFeedResponse
 *     GET    polls/{id}                                        -> PollsDetailResponse
 *     POST   polls/{id}/answers   body SubmitPollAnswerRequest -> SubmitPollResponse
 *   marketplace
 *     GET    marketplace ?page &per_page &property_id &category[] &marketplace_category_id[]
 *                        &my_post &search_title &sort_order &sort_field -> CommunityPostListResponse
 *     GET    marketplace/categories                            -> MarketPlaceCategoryResponse
 *     GET    marketplace/{id}/comments ?comment_id             -> MarketPlaceCommentListResponse
 *     POST   marketplace/{id}/comments  multipart: data (JSON), images (files)
 *                                                              -> MarketPlacePostCommentResponse
 *   events
 *     POST   events/list      body GetEventsListRequest        -> EventsListResponse
 *     GET    events/{id} ?selected_date                        -> EventDetailResponse
 *     DELETE events/{id}                                       -> EventDetailResponse
 *     POST   events           multipart                        -> EventDetailResponse
 *     PUT    events/{id}      multipart                        -> EventDetailResponse
 *   reservations
 *     GET    amenities/{id}/hourly-slots                       -> HourlySlotsResponse
 *   staff tasks
 *     GET    tasks/{id}                                        -> TaskDetailsResponse
 *     PUT    tasks/{id}            body UpdateTaskRequest      -> TaskDetailsResponse
 *     PUT    tasks/{id}/assignee                               -> TaskDetailsResponse
 *     PUT    tasks/{id}/status     body UpdateTaskRequest      -> TaskDetailsResponse
 *     PUT    tasks/{id}/complete   body UpdateTaskRequest      -> TaskDetailsResponse
 *     DELETE tasks/{id}                                        -> DeleteTaskResponse
 *   work orders and labors
 *     GET    work-orders/{id}                                  -> WorkOrderDetailResponse
 *     GET    materials ?property_id &user_type_id              -> MaterialsListResponse
 *     GET    labors                                            -> LaborListResponse
 *     POST   work-orders/{id}/labors            body AddLaborRequest -> AddEditLaborResponse
 *     PUT    work-orders/{id}/labors/{laborId}  body AddLaborRequest -> AddEditLaborResponse
 *     DELETE work-orders/{id}/labors/{laborId}                  -> DeleteLaborResponse
 */
@JvmSuppressWildcards
interface ServerAPI {

    // region session and property

    @GET("home-check")
    fun getHomeCheck(
        @Query("user_id") userId: String?,
        @Query("property_id") propertyId: String?
    ): Call<HomeCheckResponse>

    @GET("residents")
    fun getResidentsContacts(
        @Query("property_id") propertyId: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Call<UserContactListResponse>

    // endregion

    // region news feed and polls

    @GET("newsfeed")
    fun getNewsFeedPostList(
        @QueryMap query: HashMap<String, Any>,
        @Query("service_category_id[]") serviceCategoryIds: ArrayList<String>,
        @Query("my_liked") myLiked: Boolean?,
        @Query("my_commented") myCommented: Boolean?,
        @Query("my_post") myPost: String?,
        @Query("user_type_id") userTypeId: String?,
        @Query("search_title") searchTitle: String?,
        @Query("sort_order") sortOrder: String,
        @Query("sort_field") sortField: String
    ): Call<CommunityPostListResponse>

    @GET("newsfeed/{id}")
    fun getNewsFeedDetails(@Path("id") newsFeedId: String): Call<CommunityPostDetailResponse>

    @DELETE("newsfeed/{id}")
    fun deleteNewsFeed(@Path("id") newsFeedId: String): Call<DeleteNewsFeedResponse>

    @Multipart
    @POST("newsfeed")
    fun createNewsFeed(@Part parts: List<MultipartBody.Part>): Call<AddEditNewsFeedResponse>

    @Multipart
    @PUT("newsfeed/{id}")
    fun editNewsFeed(
        @Path("id") newsFeedId: String?,
        @Part parts: List<MultipartBody.Part>
    ): Call<AddEditNewsFeedResponse>

    @GET("polls/{id}")
    fun getPollDetails(@Path("id") pollId: String): Call<PollsDetailResponse>

    @POST("polls/{id}/answers")
    fun submitPollAnswer(
        @Path("id") pollsId: String?,
        @Body body: SubmitPollAnswerRequest
    ): Call<SubmitPollResponse>

    // endregion

    // region marketplace

    @GET("marketplace")
    fun getMarketPlaceList(
        @QueryMap query: HashMap<String, Any>,
        @Query("property_id") propertyId: String,
        @Query("category[]") category: ArrayList<Int>,
        @Query("marketplace_category_id[]") marketplaceCategoryIds: ArrayList<String>?,
        @Query("my_post") myPost: String?,
        @Query("search_title") searchTitle: String?,
        @Query("sort_order") sortOrder: String,
        @Query("sort_field") sortField: String
    ): Call<CommunityPostListResponse>

    @GET("marketplace/categories")
    fun getMarketPlaceCategory(): Call<MarketPlaceCategoryResponse>

    @GET("marketplace/{id}/comments")
    fun getMarketPlaceCommentsList(
        @Path("id") marketPlaceId: String,
        @Query("comment_id") commentId: String?
    ): Call<MarketPlaceCommentListResponse>

    @Multipart
    @POST("marketplace/{id}/comments")
    fun addMarketPlaceComment(
        @Path("id") contentId: String?,
        @Part parts: List<MultipartBody.Part>
    ): Call<MarketPlacePostCommentResponse>

    // endregion

    // region events

    @POST("events/list")
    fun getEventList(@Body request: GetEventsListRequest): Call<EventsListResponse>

    @GET("events/{id}")
    fun getEventDetail(
        @Path("id") eventId: String,
        @Query("selected_date") selectedDate: String?
    ): Call<EventDetailResponse>

    @DELETE("events/{id}")
    fun deleteEvent(@Path("id") eventId: String): Call<EventDetailResponse>

    @Multipart
    @POST("events")
    fun createEvent(@Part parts: List<MultipartBody.Part>): Call<EventDetailResponse>

    @Multipart
    @PUT("events/{id}")
    fun editEvent(
        @Path("id") eventId: String?,
        @Part parts: List<MultipartBody.Part>
    ): Call<EventDetailResponse>

    // endregion

    // region reservations

    @GET("amenities/{id}/hourly-slots")
    fun getHourlySlots(@Path("id") amenityId: String): Call<HourlySlotsResponse>

    // endregion

    // region staff tasks

    @GET("tasks/{id}")
    fun getTaskDetails(@Path("id") taskId: String): Call<TaskDetailsResponse>

    @PUT("tasks/{id}")
    fun editTask(@Path("id") taskId: String, @Body body: UpdateTaskRequest): Call<TaskDetailsResponse>

    @PUT("tasks/{id}/assignee")
    fun updateTaskAssignee(@Path("id") taskId: String): Call<TaskDetailsResponse>

    @PUT("tasks/{id}/status")
    fun updateTaskStatus(@Path("id") taskId: String, @Body body: UpdateTaskRequest): Call<TaskDetailsResponse>

    @PUT("tasks/{id}/complete")
    fun completeTask(@Path("id") taskId: String, @Body body: UpdateTaskRequest): Call<TaskDetailsResponse>

    @DELETE("tasks/{id}")
    fun deleteTask(@Path("id") taskId: String): Call<DeleteTaskResponse>

    // endregion

    // region work orders and labors

    @GET("work-orders/{id}")
    fun getWorkOrderDetail(@Path("id") workOrderId: String): Call<WorkOrderDetailResponse>

    @GET("materials")
    fun getMaterialsList(
        @Query("property_id") propertyId: String,
        @Query("user_type_id") userTypeId: String
    ): Call<MaterialsListResponse>

    @GET("labors")
    fun getLaborsList(): Call<LaborListResponse>

    @POST("work-orders/{id}/labors")
    fun addLabor(
        @Path("id") workOrderId: String?,
        @Body body: AddLaborRequest?
    ): Call<AddEditLaborResponse>

    @PUT("work-orders/{id}/labors/{laborId}")
    fun editLabor(
        @Path("id") workOrderId: String?,
        @Path("laborId") workOrderLaborId: String?,
        @Body body: AddLaborRequest?
    ): Call<AddEditLaborResponse>

    @DELETE("work-orders/{id}/labors/{laborId}")
    fun deleteLabor(
        @Path("id") workOrderId: String,
        @Path("laborId") workOrderLaborId: String
    ): Call<DeleteLaborResponse>

    // endregion

    // region comments (CommentsFragment: the comments under a post or a task)

    @GET("comments/{contentId}")
    fun getComments(
        @Path("contentId") contentId: String,
        @Query("service_category_id") serviceCategoryId: String
    ): Call<CommentListResponse>

    /** Parts: "data" = JSON {"comment", "service_category_id"}, one "images" file part per photo. */
    @Multipart
    @POST("comments/{contentId}")
    fun addComment(
        @Path("contentId") contentId: String,
        @Part parts: List<MultipartBody.Part>
    ): Call<AddCommentResponse>

    // endregion

    // region host (HC)
    @POST("door-access/open")
    fun openDoorAccess(
        @Query("access_id") accessId: String,
        @Query("door_id") doorId: String?,
        @Query("via_nfc") isViaNfc: Boolean
    ): Call<com.garlero.riseliving.models.resident.iBeacon.OpenAuthenticatedDoorResponse>

    @GET("elevator/terminals/{id}")
    fun getTerminalDetail(@Path("id") terminalId: String): Call<com.garlero.riseliving.models.resident.schindler.TerminalDetailResponse>

    @GET("quick-actions")
    fun getQuickActions(@Query("property_id") propertyId: String?): Call<com.garlero.riseliving.models.resident.home.property.QuickActionsResponse>
    // endregion
}
