/*
 * Handles the edit choice from the options dialog: it closes the dialog, clears the shared view
 * model's previous edit state, pushes AddNewsFeedFragment in edit mode onto the active menu's back
 * stack, and then hands the current detail to the shared view model as the item to edit.
 */
package com.garlero.riseliving.ui.common.community.newsfeed

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.garlero.riseliving.ui.resident.homeNavigation.HandleBackStack

internal class NewsFeedEditClickListener(private val alertDialog: AlertDialog, private val fragment: NewsFeedDetailFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        alertDialog.dismiss()
        fragment.newsFeedSharedViewModel.resetEditNewFeedDetailPreviousInstance()
        val bundle = Bundle()
        bundle.putString("toolbarType", "toolbarWithBackIcon")
        bundle.putBoolean("isDefaultToolbarVisible", false)
        bundle.putBoolean("isVisibleBottomTabs", false)
        // service_id is copied from the detail fragment's arguments and is null if they hold none.
        bundle.putString("service_id", fragment.arguments?.getString("service_id"))
        bundle.putBoolean("isEdit", true)
        HandleBackStack.addFragmentAndBackStack(
            HandleBackStack.activeMenu,
            AddNewsFeedFragment.newInstance(bundle),
        )
        // postValue delivers on the main thread later; when newsFeedDetailResponse is null nothing
        // is posted.
        fragment.newsFeedDetailResponse?.let { fragment.newsFeedSharedViewModel.mutableNewsFeedItemForEdit.postValue(it) }
    }
}
