/*
 * Builds the body for editing a news feed post: the post data goes under the JSON key `data` and
 * its images under `images`.
 */
package com.garlero.riseliving.models.common.community.newsfeed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.garlero.riseliving.models.common.Image
import com.garlero.riseliving.models.staff.CreateNewsRequest

class EditNewsFeedRequest() {
    @SerializedName("data")
    @Expose
    var editNewsFeedData: CreateNewsRequest.AddNewsFeedData = CreateNewsRequest().AddNewsFeedData()

    @SerializedName("images")
    @Expose
    var images: ArrayList<Image> = arrayListOf()
}
