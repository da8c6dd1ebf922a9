/*
 * Closes the AlertDialog it was built with whenever the view it is attached to is clicked.
 */
package com.garlero.riseliving.ui.common.community.newsfeed

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class DialogDismissClickListener(private val alertDialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        alertDialog.dismiss()
    }
}
