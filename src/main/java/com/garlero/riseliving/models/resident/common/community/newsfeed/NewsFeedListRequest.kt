/*
 * Gson request body for one page of news feed posts, filtered by property, user type and
 * categories. Results are sorted by _id in descending order unless the sort fields are changed.
 */
package com.garlero.riseliving.models.resident.common.community.newsfeed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NewsFeedListRequest {

    @SerializedName("property_id")
    @Expose
    var propertyId: String = ""

    @SerializedName("user_type_id")
    @Expose
    var userTypeId: String? = null

    /**
     * The defaults send one-element arrays, [0] and [""], not empty ones.
     */
    @SerializedName("category")
    @Expose
    var category: Array<Int> = arrayOf(0)

    @SerializedName("service_category_id")
    @Expose
    var serviceCategoryId: Array<String> = arrayOf("")

    @SerializedName("marketplace_category_id")
    @Expose
    var marketPlaceCategoryId: Array<String>? = null

    @SerializedName("page_number")
    @Expose
    var pageNumber: Int = 0
    var searchTitle: String? = null
    var myPost: String? = null
    var myLiked: Boolean? = null
    var myCommented: Boolean? = null

    @SerializedName("sort_field")
    @Expose
    var sortField: String = "_id"

    @SerializedName("sort_order")
    @Expose
    var sortOrder: String = "desc"

}
