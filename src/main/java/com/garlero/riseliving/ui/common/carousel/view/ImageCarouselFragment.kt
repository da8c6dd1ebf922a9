/*
 * Builds its layout in code: a FrameLayout that holds a ViewPager, with the dot indicator laid
 * over the pager's bottom edge. The height comes from the arguments that newInstance sets. Once
 * the view exists, the fragment observes the activity-scoped CarouselViewModel. Each list of
 * images it receives replaces the pager's adapter with one built from the image urls and then
 * binds the indicator to the pager again.
 */
package com.garlero.riseliving.ui.common.carousel.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.garlero.riseliving.R
import com.garlero.riseliving.ui.common.carousel.view.indicator.ViewPageIndicator
import com.garlero.riseliving.ui.common.carousel.viewModel.CarouselViewModel
import com.garlero.riseliving.utils.ImageSliderListAdapter

/**
 * A pager of the images the screen posts to the activity's CarouselViewModel, "height" pixels high,
 * with a dot per image.
 */
class ImageCarouselFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // A fragment created without arguments falls back to WRAP_CONTENT. If the arguments lack
        // the key, getInt returns 0, which gives a zero-height carousel.
        val height = arguments?.getInt(ARG_HEIGHT) ?: ViewGroup.LayoutParams.WRAP_CONTENT
        val root = FrameLayout(context)
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        val pager = ViewPager(context)
        // The fixed ids let onViewCreated find both views again through findViewById.
        pager.id = R.id.vpCarousel
        root.addView(pager, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height))
        val indicator = ViewPageIndicator(context)
        indicator.id = R.id.carouselIndicator
        // The indicator is added after the pager, so it is drawn on top of it.
        root.addView(
            indicator,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view.findViewById<ViewPager>(R.id.vpCarousel)
        val indicator = view.findViewById<ViewPageIndicator>(R.id.carouselIndicator)
        // Scoped to requireActivity(), so this fragment shares the instance the activity and its
        // other fragments use, and the data outlives this fragment's view.
        val carouselViewModel = ViewModelProvider(requireActivity())[CarouselViewModel::class.java]
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view registers a fresh observer instead of stacking duplicates.
        carouselViewModel.mutableCarouselImage.observe(viewLifecycleOwner) { images ->
            pager.adapter = ImageSliderListAdapter(
                requireContext(), ArrayList(images.map { it.url }), childFragmentManager, false
            )
            // This must follow the adapter swap, because updateDots reads the adapter's page
            // count. Each call also adds another page-change listener to the same pager.
            indicator.setIndicatorViewPager(pager)
        }
    }

    companion object {
        private const val ARG_HEIGHT = "height"

        /**
         * heightPx is in pixels, not dp, so callers convert the value before they pass it.
         */
        fun newInstance(heightPx: Int): ImageCarouselFragment {
            val fragment = ImageCarouselFragment()
            fragment.arguments = Bundle().apply { putInt(ARG_HEIGHT, heightPx) }
            return fragment
        }
    }
}
