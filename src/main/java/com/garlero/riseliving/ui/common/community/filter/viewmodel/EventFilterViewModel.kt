/*
 * Keeps event filters in a plain list and a LiveData. resetPreviousInstances replaces the LiveData
 * and drops its value, so observers must attach again; the list is kept.
 */
package com.garlero.riseliving.ui.common.community.filter.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedFilter

class EventFilterViewModel : ViewModel() {
    var mutableEventFilter = MutableLiveData<ArrayList<NewsFeedFilter>>()
    var eventFilterList: ArrayList<NewsFeedFilter> = arrayListOf()

    fun resetPreviousInstances() {
        mutableEventFilter = MutableLiveData()
    }
}
