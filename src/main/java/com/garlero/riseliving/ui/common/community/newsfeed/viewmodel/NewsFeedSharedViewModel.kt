/*
 * Carries news feed items, deleted ids and voted poll ids between screens that share this
 * ViewModel: one screen sets a value, and another observes the matching getter or public field.
 * Setters write value, so they must run on the main thread. Reset methods swap in a fresh
 * MutableLiveData instead of clearing the value, so an observer added later does not receive the
 * last item again. A screen must subscribe after the reset, because observers of the replaced
 * instance stay attached to the old object.
 */
package com.garlero.riseliving.ui.common.community.newsfeed.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedItem

class NewsFeedSharedViewModel : ViewModel() {

    var mutableAddNewsFeedItem: MutableLiveData<NewsFeedItem> = MutableLiveData()
    /**
     * This channel has no getter or setter, so callers read and write the field directly;
     * resetNewFeedDetailPreviousInstance replaces it.
     */
    var mutableSetNewsFeedDetail: MutableLiveData<NewsFeedItem> = MutableLiveData()
    var mutableNewsFeedItemForEdit: MutableLiveData<NewsFeedItem> = MutableLiveData()

    var mutableNewsFeedDeleteId: MutableLiveData<String> = MutableLiveData()
    var mutableNewsFeedEditItem: MutableLiveData<NewsFeedItem> = MutableLiveData()
    var mutableNewsFeedEditedListItem: MutableLiveData<NewsFeedItem> = MutableLiveData()

    var mutableLikedNewsFeedItem: MutableLiveData<NewsFeedItem> = MutableLiveData()

    var mutableCommentedNewsFeedItem: MutableLiveData<NewsFeedItem> = MutableLiveData()

    /**
     * Like the detail channel above, this is reached only through the field and replaced by
     * resetPollDetailPreviousInstance.
     */
    var mutableSetPollDetail: MutableLiveData<NewsFeedItem> = MutableLiveData()

    var mutableVotedPollItemId: MutableLiveData<String> = MutableLiveData()

    fun resetNewFeedDetailPreviousInstance() {
        // The new instance holds no value, so an observer added afterwards gets nothing until the
        // next set, while observers of the old instance keep watching an object nothing writes to
        // any more.
        mutableSetNewsFeedDetail = MutableLiveData()
    }

    fun resetPollDetailPreviousInstance() {
        mutableSetPollDetail = MutableLiveData()
    }

    fun resetEditNewFeedDetailPreviousInstance() {
        mutableNewsFeedItemForEdit = MutableLiveData()
    }

    /**
     * No reset exists for this channel, so a screen that starts observing later still receives the
     * last deleted id.
     */
    fun getDeletedNewsFeed(): MutableLiveData<String> {
        return mutableNewsFeedDeleteId
    }

    fun setDeletedNewsFeed(newsFeedId: String) {
        // Setting the same id twice still notifies observers, since LiveData does not compare a
        // new value with the old one.
        mutableNewsFeedDeleteId.value = newsFeedId
    }

    fun getNewsFeedEditedItem(): MutableLiveData<NewsFeedItem> {
        return mutableNewsFeedEditItem
    }

    fun setNewsFeedEditedItem(newsFeedItem: NewsFeedItem) {
        mutableNewsFeedEditItem.value = newsFeedItem
    }

    fun getNewsFeedEditedListItem(): MutableLiveData<NewsFeedItem> {
        return mutableNewsFeedEditedListItem
    }

    fun setNewsFeedEditedListItem(newsFeedItem: NewsFeedItem) {
        mutableNewsFeedEditedListItem.value = newsFeedItem
    }

    /**
     * Returns whichever instance the field holds at call time, so a caller that observes before
     * resetNewsFeedItemPreviousInstance is left on the replaced object.
     */
    fun getNewsFeedItem(): MutableLiveData<NewsFeedItem> {
        return mutableAddNewsFeedItem
    }

    fun setNewsFeedItem(newsFeedItem: NewsFeedItem) {
        mutableAddNewsFeedItem.value = newsFeedItem
    }

    fun getLikedNewsFeedItem(): MutableLiveData<NewsFeedItem> {
        return mutableLikedNewsFeedItem
    }

    fun setLikedNewsFeedItem(newsFeedItem: NewsFeedItem) {
        mutableLikedNewsFeedItem.value = newsFeedItem
    }

    fun getVotedPollItemId(): MutableLiveData<String> {
        return mutableVotedPollItemId
    }

    /**
     * No reset exists for this channel either, so the last voted poll id is delivered to every new
     * observer.
     */
    fun setVotedPollItemId(pollId: String) {
        mutableVotedPollItemId.value = pollId
    }

    fun getCommentedNewsFeedItem(): MutableLiveData<NewsFeedItem> {
        return mutableCommentedNewsFeedItem
    }

    fun setCommentedNewsFeedItem(newsFeedItem: NewsFeedItem) {
        mutableCommentedNewsFeedItem.value = newsFeedItem
    }

    fun resetNewsFeedItemPreviousInstance() {
        mutableAddNewsFeedItem = MutableLiveData()
    }

    fun resetEditedNewsFeedItemPreviousInstance() {
        mutableNewsFeedEditItem = MutableLiveData()
    }

    fun resetEditedNewsFeedListItemPreviousInstance() {
        mutableNewsFeedEditedListItem = MutableLiveData()
    }
}
