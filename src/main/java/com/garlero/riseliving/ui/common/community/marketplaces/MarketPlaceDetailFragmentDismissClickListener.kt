/*
 * A click handler that only dismisses the alert dialog it was built with; the clicked view is
 * ignored.
 */
package com.garlero.riseliving.ui.common.community.marketplaces

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class MarketPlaceDetailFragmentDismissClickListener(private val alertDialog: AlertDialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        alertDialog.dismiss()
    }
}
