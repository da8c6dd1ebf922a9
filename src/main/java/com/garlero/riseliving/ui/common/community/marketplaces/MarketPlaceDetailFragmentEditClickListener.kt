/*
 * Opens the edit screen for a marketplace item. It closes the dialog, clears the shared view
 * model's previous edit state, pushes an edit-mode AddMarketPlaceFragment onto the active menu's
 * back stack, and then posts the current detail to the shared view model.
 */
package com.garlero.riseliving.ui.common.community.marketplaces

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.garlero.riseliving.ui.resident.homeNavigation.HandleBackStack

internal class MarketPlaceDetailFragmentEditClickListener(
    private val alertDialog: AlertDialog,
    private val fragment: MarketPlaceDetailFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        alertDialog.dismiss()

        fragment.marketPlaceSharedViewModel.resetEditMarketPlaceDetailPreviousInstance()

        val bundle = Bundle().apply {
            putString("toolbarType", "toolbarWithBackIcon")
            putBoolean("isDefaultToolbarVisible", false)
            putBoolean("isVisibleBottomTabs", false)
            putString(
                "service_id",
                fragment.arguments?.getString("service_id")
            )
            putBoolean("isEdit", true)
        }

        HandleBackStack.addFragmentAndBackStack(
            HandleBackStack.getActiveMenu(),
            AddMarketPlaceFragment.newInstance(bundle)
        )

        // When no detail has loaded, nothing is posted, so the edit screen receives no item.
        fragment.marketPlaceDetailResponse?.let {
            fragment.marketPlaceSharedViewModel.mutableMarketPlaceItemForEdit.postValue(it)
        }
    }
}
