/*
 * Keeps news feed filters in a plain list and a LiveData. resetPreviousInstances installs a fresh,
 * empty LiveData, so observers must attach again; the list survives.
 */
package com.garlero.riseliving.ui.common.community.filter.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedFilter

class NewsFeedFilterViewModel : ViewModel() {
    var mutableNewsFeedFilter = MutableLiveData<ArrayList<NewsFeedFilter>>()
    var newsFeedFilterList: ArrayList<NewsFeedFilter> = arrayListOf()

    fun resetPreviousInstances() {
        mutableNewsFeedFilter = MutableLiveData()
    }
}
