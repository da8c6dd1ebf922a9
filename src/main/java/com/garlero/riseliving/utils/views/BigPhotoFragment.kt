/*
 * Packs a list of photo addresses and a start index into the fragment arguments in newInstance,
 * and reads them back in onCreateView to build a black FrameLayout that holds one ViewPager. The
 * pager's adapter creates an ImageView for a page only when the pager asks for it and removes it
 * when the page is dropped, so a page's view lives only while it is near the current one.
 */
package com.garlero.riseliving.utils.views

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.garlero.riseliving.R
import com.garlero.riseliving.ui.util.ImageLoader

/**
 * Photos full screen, one per page, opened at "start". Each entry of "urls" is a web URL or a
 * local file path / file URI. A tap on a photo closes the viewer.
 */
class BigPhotoFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fullscreen theme makes the dialog cover the whole window with no title bar. It has
        // to be set here, before the dialog is created, or it has no effect.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // If the arguments or the list are missing, the pager gets zero pages instead of crashing.
        val urls = arguments?.getStringArrayList(ARG_URLS) ?: arrayListOf()
        val context = requireContext()
        val root = FrameLayout(context)
        root.setBackgroundColor(Color.BLACK)
        val pager = ViewPager(context)
        pager.id = R.id.vpBigPhoto
        pager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = urls.size
            // Each page's key is its ImageView: instantiateItem returns it and destroyItem removes
            // that same view.
            override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val imageView = ImageView(context)
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                // Both requested sides are the screen width, for example 1080 × 1080 on a screen
                // 1080 pixels wide.
                val size = resources.displayMetrics.widthPixels
                val url = urls[position]
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    ImageLoader.loadResizedImage(imageView, url, size, size)
                } else {
                    ImageLoader.loadLocalImage(Uri.parse(url).path ?: url, size, size, imageView)
                }
                // dismissAllowingStateLoss lets the tap close the dialog even after the host has
                // saved its state.
                imageView.setOnClickListener { dismissAllowingStateLoss() }
                container.addView(imageView)
                return imageView
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }
        }
        // This runs after the adapter is set, so ViewPager clamps the index to the pages that
        // exist. A missing start index gives page 0.
        pager.currentItem = arguments?.getInt(ARG_START) ?: 0
        root.addView(pager, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        return root
    }

    companion object {
        const val TAG = "BigPhotoFragment"
        private const val ARG_URLS = "urls"
        private const val ARG_START = "start"

        fun newInstance(urls: ArrayList<String>, start: Int): BigPhotoFragment {
            val fragment = BigPhotoFragment()
            fragment.arguments = Bundle().apply {
                putStringArrayList(ARG_URLS, urls)
                putInt(ARG_START, start)
            }
            return fragment
        }
    }
}
