/*
 * Handles one image load for email sharing. On success, the bitmap is cached under the base URL
 * plus the image path and its Uri is added to the fragment's list. On success or failure, the
 * fragment is notified once.
 */
package com.garlero.riseliving.ui.common.community.marketplaces

import android.content.Context
import android.graphics.Bitmap
import com.garlero.riseliving.interfaces.OnBitmapLoadListener
import com.garlero.riseliving.utils.CacheUtils
import com.garlero.riseliving.utils.ViewUtil

internal class MarketPlaceDetailFragmentEmailImageListener(
    private val context: Context,
    private val image: String,
    private val fragment: MarketPlaceDetailFragment,
    images: ArrayList<String>
) : OnBitmapLoadListener {

    override fun onBitmapSuccess(resource: Bitmap) {
        CacheUtils.getInstance(context).lru.put(fragment.baseUrl + image, resource)
        fragment.urisImages.add(ViewUtil.getImageUri(context, resource))
        fragment.onEmailImageLoaded()
    }

    override fun onBitmapError() {
        // No Uri is added here, but the fragment is still told this image is finished.
        fragment.onEmailImageLoaded()
    }

}
