/*
 * A dialog button handler that only closes the dialog; the button index is ignored.
 */
package com.garlero.riseliving.ui.common.community.marketplaces

import android.content.DialogInterface

internal object MarketPlaceDetailFragmentDeleteAlertClickListener :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}
