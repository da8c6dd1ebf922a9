/*
 * A dialog button handler that only dismisses the dialog, whatever value arrives in which.
 */
package com.garlero.riseliving.ui.common.community.marketplaces

import android.content.DialogInterface

internal object MarketPlaceDetailFragmentConfirmMarkAsSoldClickListener :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
    }

}
