/*
 * A click handler that closes the given options dialog and then hands control to the fragment's
 * delete alert.
 */
package com.garlero.riseliving.ui.common.community.marketplaces

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class MarketPlaceDetailFragmentDeleteClickListener(
    private val alertDialog: AlertDialog,
    private val fragment: MarketPlaceDetailFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The dialog is dismissed before the fragment's delete step runs.
        alertDialog.dismiss()
        fragment.deleteMarketPlaceAlert()
    }
}
