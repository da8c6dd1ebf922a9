package com.garlero.riseliving.utils.views

import android.view.View
import com.google.android.material.snackbar.Snackbar

object SnackbarUtil {

    /**
     * A long snackbar on the view's window; nothing for a null view or an empty message.
     */
    fun displaySnackbar(view: View?, message: String?) {
        if (view == null || message.isNullOrEmpty()) return
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }
}
