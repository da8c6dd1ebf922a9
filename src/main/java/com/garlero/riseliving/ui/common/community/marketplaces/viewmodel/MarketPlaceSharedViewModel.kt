/*
 * Holds LiveData channels that let marketplace screens sharing this ViewModel pass items to each
 * other: added, edited, detail and deleted ids. Setters write value, so they must be called on the
 * main thread. The reset methods swap in a fresh MutableLiveData instead of clearing the value, so
 * observers attached afterwards don't receive the old item, but anything still observing the old
 * instance stops getting updates; observers should be registered after a reset.
 */
package com.garlero.riseliving.ui.common.community.marketplaces.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedItem

class MarketPlaceSharedViewModel : ViewModel() {
    var mutableAddMarketPlaceItem = MutableLiveData<NewsFeedItem>()
    var mutableSetMarketPlaceDetail = MutableLiveData<NewsFeedItem>()
    var mutableMarketPlaceItemForEdit = MutableLiveData<NewsFeedItem>()
    /**
     * Carries the id string of a deleted item, not the item itself.
     */
    var mutableMarketPlaceDeleteId = MutableLiveData<String>()
    /**
     * Private, so other classes reach these two only through the getters and setters below.
     */
    private var mutableMarketPlaceEditItem = MutableLiveData<NewsFeedItem>()
    private var mutableMarketPlaceEditedListItem = MutableLiveData<NewsFeedItem>()

    fun resetMarketPlaceDetailPreviousInstance() {
        mutableSetMarketPlaceDetail = MutableLiveData()
    }

    fun resetEditMarketPlaceDetailPreviousInstance() {
        mutableMarketPlaceItemForEdit = MutableLiveData()
    }

    fun getDeletedMarketPlace(): MutableLiveData<String> {
        return mutableMarketPlaceDeleteId
    }

    fun setDeletedMarketPlace(newsFeedId: String) {
        mutableMarketPlaceDeleteId.value = newsFeedId
    }

    fun getMarketPlaceItem(): MutableLiveData<NewsFeedItem> {
        return mutableAddMarketPlaceItem
    }

    fun setMarketPlaceItem(newsFeedItem: NewsFeedItem) {
        mutableAddMarketPlaceItem.value = newsFeedItem
    }

    fun getMarketPlaceEditedItem(): MutableLiveData<NewsFeedItem> {
        return mutableMarketPlaceEditItem
    }

    fun setMarketPlaceEditedItem(newsFeedItem: NewsFeedItem) {
        mutableMarketPlaceEditItem.value = newsFeedItem
    }

    fun getMarketPlaceEditedListItem(): MutableLiveData<NewsFeedItem> {
        return mutableMarketPlaceEditedListItem
    }

    fun setMarketPlaceEditedListItem(newsFeedItem: NewsFeedItem) {
        mutableMarketPlaceEditedListItem.value = newsFeedItem
    }

    fun resetEditedMarketPlaceItemPreviousInstance() {
        mutableMarketPlaceEditItem = MutableLiveData()
    }
}
