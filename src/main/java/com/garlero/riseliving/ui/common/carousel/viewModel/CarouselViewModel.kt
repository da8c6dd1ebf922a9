package com.garlero.riseliving.ui.common.carousel.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garlero.riseliving.ui.common.carousel.model.CarouselImage

/**
 * The images a detail screen hands to its ImageCarouselFragment.
 */
class CarouselViewModel : ViewModel() {

    var mutableCarouselImage: MutableLiveData<ArrayList<CarouselImage>> = MutableLiveData()
        private set

    /**
     * A new screen starts with no images, so the carousel never shows the previous screen's.
     */
    fun resetPreviousInstance() {
        mutableCarouselImage = MutableLiveData()
    }
}
