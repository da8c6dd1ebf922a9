/*
 * Holds LiveData that community screens share for tab, news feed click, visibility and search
 * events.
 */
package com.garlero.riseliving.ui.resident.community.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CommunityClickViewModel : ViewModel() {
    var mutableSelectEventTab = MutableLiveData<Boolean>()
    var mutableFilterNewsFeedClick = MutableLiveData<Boolean>()
    var mutableAddNewsFeedClick = MutableLiveData<Boolean>()
    var mutableIsAddCommunityVisible = MutableLiveData<Boolean>()
    var mutableSearchQuery = MutableLiveData<String>()

    /**
     * New empty instances stop a past click from replaying, but observers of the old ones stop
     * hearing updates.
     */
    fun resetPreviousInstances() {
        mutableAddNewsFeedClick = MutableLiveData()
        mutableFilterNewsFeedClick = MutableLiveData()
    }
}
