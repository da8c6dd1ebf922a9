package com.garlero.riseliving.ui.common.comments.viewModel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.garlero.riseliving.models.common.marketplace.MarketPlaceCommentData

/**
 * Shared, per activity, by a detail screen's comment block and the comment list inside it: what
 * the user sends (text or image paths) goes to the list, and the list's size and changes come
 * back.
 */
class CommentSharedViewModel : ViewModel() {

    /** Comments in the open list; see observeOnCommentCount. */
    val mutableCommentCount: MutableLiveData<Int> = FreshLiveData()

    val mutableIsCommentListUpdate: MutableLiveData<Boolean> = FreshLiveData()

    /** Text the user sends from the comment block. */
    val mutableCommentPostLiveData: MutableLiveData<String> = FreshLiveData()

    /** Paths of the images the user sends from the comment block. */
    val mutableCommentPostMediaLiveData: MutableLiveData<ArrayList<String>> = FreshLiveData()

    /** The thread a posted comment ended up in, for the screen that lists the threads. */
    var mutableMarketPlaceCommentData: MutableLiveData<MarketPlaceCommentData?> = MutableLiveData()
        private set

    fun observeOnCommentCount(): LiveData<Int> = mutableCommentCount

    @Suppress("UNCHECKED_CAST")
    fun observeOnCommentData(): LiveData<MarketPlaceCommentData> =
        mutableMarketPlaceCommentData as LiveData<MarketPlaceCommentData>

    /**
     * Drops the last thread update, so it is not applied again.
     */
    fun restorePreviousCommentDataInstance() {
        mutableMarketPlaceCommentData = MutableLiveData()
    }

    /**
     * Delivers only values set after an observer joined. The view model lives as long as the
     * activity, so a comment list opened later must not receive (and post again) what an earlier
     * screen sent.
     */
    private class FreshLiveData<T> : MutableLiveData<T>() {
        private var setCount = 0

        override fun setValue(value: T) {
            setCount++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            val joinedAt = setCount
            super.observe(owner) { value ->
                if (setCount > joinedAt) observer.onChanged(value)
            }
        }
    }
}
