/*
 * Singleton dialog button listener that dismisses the dialog; the pressed button index is ignored.
 */
package com.garlero.riseliving.ui.common.community.newsfeed

import android.content.DialogInterface

internal object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        di.dismiss()
    }
}
