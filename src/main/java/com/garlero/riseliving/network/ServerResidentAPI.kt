package com.garlero.riseliving.network

import com.garlero.riseliving.models.common.marketplace.MarketPlaceSoldStatusRequest
import com.garlero.riseliving.models.common.marketplace.MarketPlaceSoldStatusResponse
import com.garlero.riseliving.models.resident.common.UpdateLikePostRequest
import com.garlero.riseliving.models.resident.common.community.newsfeed.UpdateLikePostResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The resident calls of the server API, on the same base URL as ServerAPI (see there for the
 * conventions).
 *
 *     POST   newsfeed/like          body UpdateLikePostRequest        -> UpdateLikePostResponse
 *     PUT    marketplace/{id}/sold  body MarketPlaceSoldStatusRequest -> MarketPlaceSoldStatusResponse
 */
@JvmSuppressWildcards
interface ServerResidentAPI {

    @POST("newsfeed/like")
    fun updateLikePost(@Body body: UpdateLikePostRequest): Call<UpdateLikePostResponse>

    @PUT("marketplace/{id}/sold")
    fun updateMarketplaceSoldStatus(
        @Path("id") newsId: String,
        @Body body: MarketPlaceSoldStatusRequest
    ): Call<MarketPlaceSoldStatusResponse>
}
