package com.garlero.riseliving.ui.resident.homeNavigation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Signals the host's screens send to ResidentHostActivity (activity-scoped; each observe call gets the same LiveData).
 */
class ResidentHostViewModel : ViewModel() {
    private val headerUpdate = MutableLiveData<Boolean>()
    private val eventQAB = MutableLiveData<Boolean>()
    private val toolbarHeaderUpdate = MutableLiveData<Boolean>()
    private val toolbarHeaderTitleUpdate = MutableLiveData<Boolean>()

    fun observeOnHeaderUpdate(): MutableLiveData<Boolean> = headerUpdate

    fun observeOnEventQAB(): MutableLiveData<Boolean> = eventQAB

    /** true: the news feed is on top of home (shadowed toolbar); false: the opaque toolbar. */
    fun observeOnToolbarHeaderUpdate(): MutableLiveData<Boolean> = toolbarHeaderUpdate

    fun observeOnToolbarHeaderTitleUpdate(): MutableLiveData<Boolean> = toolbarHeaderTitleUpdate
}
