package com.garlero.riseliving.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import com.garlero.riseliving.R
import com.garlero.riseliving.ui.util.ImageLoader

/**
 * Pages of images for a ViewPager. Server paths are put after the base URL unless isFullUrl; a
 * tap opens the images full screen at that page.
 */
class ImageSliderListAdapter(
    private val context: Context,
    private val urlList: ArrayList<String>,
    private val fragmentManager: FragmentManager,
    private val isFullUrl: Boolean
) : PagerAdapter() {

    private fun fullUrl(url: String): String = if (isFullUrl) url else BaseUtil.getBaseUrl(context) + url

    override fun getCount(): Int = urlList.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setImageResource(R.drawable.ui_image_placeholder)
        val size = context.resources.getDimensionPixelSize(R.dimen.dimen_250dp)
        ImageLoader.loadResizedImage(imageView, fullUrl(urlList[position]), size, size)
        imageView.setOnClickListener {
            ViewUtil.showBigPhotoListFragment(ArrayList(urlList.map { fullUrl(it) }), position, fragmentManager)
        }
        container.addView(imageView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
