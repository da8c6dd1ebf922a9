/*
 * When a bitmap finishes loading, it is stored in the shared LRU cache and converted into a Uri
 * that is appended to the fragment's image list.
 */
package com.garlero.riseliving.ui.common.community.marketplaces

import android.content.Context
import android.graphics.Bitmap
import com.garlero.riseliving.interfaces.OnBitmapLoadListener
import com.garlero.riseliving.utils.CacheUtils
import com.garlero.riseliving.utils.ViewUtil

internal class MarketPlaceDetailFragmentCacheImageListener(
    private val context: Context,
    private val image: String,
    private val fragment: MarketPlaceDetailFragment,
    images: ArrayList<Any?>
) : OnBitmapLoadListener {

    override fun onBitmapSuccess(resource: Bitmap) {
        // The cache key is the fragment's base URL joined directly with the image path.
        CacheUtils.getInstance(context).lru.put(fragment.baseUrl + image, resource)
        fragment.urisImages.add(ViewUtil.getImageUri(context, resource))
    }
}
