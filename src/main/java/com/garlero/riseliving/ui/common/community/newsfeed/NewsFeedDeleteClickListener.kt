/*
 * Dismisses the options dialog, then asks the detail fragment to show its delete confirmation, so
 * the menu dialog is closed before that alert appears.
 */
package com.garlero.riseliving.ui.common.community.newsfeed

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class NewsFeedDeleteClickListener( private val alertDialog: AlertDialog, private val fragment: NewsFeedDetailFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        alertDialog.dismiss()
        fragment.deleteNewsFeedAlert()
    }
}
