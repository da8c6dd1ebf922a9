package com.garlero.riseliving.models.staff

import com.garlero.riseliving.models.common.Image
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A new post: its fields (sent as JSON in the "data" part) and its pictures (sent as file parts).
 * AddNewsFeedData is inner, so building one needs a CreateNewsRequest.
 */
class CreateNewsRequest {
    var addNewsFeedData: AddNewsFeedData = AddNewsFeedData()

    var imageList: ArrayList<Image> = ArrayList()

    inner class AddNewsFeedData {
        @SerializedName("category")
        @Expose
        var category: Int = 0

        @SerializedName("title")
        @Expose
        var title: String? = null

        @SerializedName("content")
        @Expose
        var content: String? = null

        @SerializedName("is_unit_restricted")
        @Expose
        var isUnitRestricted: Boolean = false

        @SerializedName("news_feed_id")
        @Expose
        var newsFeedId: String? = null

        @SerializedName("price")
        @Expose
        var price: String? = null

        @SerializedName("marketplace_category_id")
        @Expose
        var marketplaceCategoryId: String? = null
    }
}
