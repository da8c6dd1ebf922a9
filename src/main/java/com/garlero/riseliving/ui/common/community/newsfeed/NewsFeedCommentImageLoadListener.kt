/*
 * Handles one loaded comment image in a batch: the bitmap goes into the shared LRU cache and its
 * uri into the fragment's urisImages, then a counter shared by every listener of the batch is
 * decremented. The listener that brings the counter to zero calls generateEmail, so the e-mail is
 * built only after all uris are collected.
 */
package com.garlero.riseliving.ui.common.community.newsfeed

import android.content.Context
import android.graphics.Bitmap
import com.garlero.riseliving.interfaces.OnBitmapLoadListener
import com.garlero.riseliving.models.common.Image
import com.garlero.riseliving.utils.CacheUtils
import com.garlero.riseliving.utils.ViewUtil
import kotlin.jvm.internal.Ref

class NewsFeedCommentImageLoadListener(private val image: Image, private val context: Context, private val fragment: NewsFeedDetailFragment, private val itemCount: Ref.IntRef): OnBitmapLoadListener {
    // Caches the bitmap, keeps its uri and generates the e-mail once every image has loaded
    override fun onBitmapSuccess(resource: Bitmap) {
        CacheUtils.getInstance(context).lru.put(fragment.baseUrl + image, resource)
        fragment.urisImages.add(ViewUtil.getImageUri(context, resource))
        // Worked example: if the counter starts at 3, the first two successes leave 2 and 1, and
        // the third reaches 0 and fires generateEmail once.
        itemCount.element = itemCount.element - 1
        if (itemCount.element == 0) {
            fragment.generateEmail()
        }
    }
}
