/*
 * Shows a small dialog with a message from custom_progress_alert_dialog, built through a Builder
 * whose flags all default to true. The private constructor's init inflates the layout, sets the
 * window width from a dimension resource, fills in the message and applies the cancel flags. The
 * same instance can then be shown and dismissed repeatedly, and show() may swap the message text
 * each time.
 */
package com.garlero.riseliving.ui.common.dialogs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.garlero.riseliving.R

class ProgressAlertDialog private constructor(
    private val context: Context,
    private val message: String?,
    private val transparent: Boolean,
    private val cancelable: Boolean,
    private val cancelableOnTouchOutside: Boolean
) {
    private var dialog: Dialog? = null
    /**
     * Kept as a field so show() can replace the text after construction.
     */
    private var tvMessage: TextView? = null

    init {
        setUpDialog()
    }

    private fun setUpDialog() {
        dialog = Dialog(context, R.style.DarkAlertDialog)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
        val dialogLayout = inflater?.inflate(R.layout.custom_progress_alert_dialog, null)
        dialogLayout?.let {
            dialog?.setContentView(it)
            // With no window, this returns before initViews. tvMessage then stays null, so no
            // message is shown and the cancel flags aren't applied.
            val window = dialog?.window ?: return
            val params = window.attributes
            params.width = context.resources.getDimensionPixelSize(R.dimen.dimen_200dp)
            window.attributes = params
        }
        initViews(dialogLayout)
    }

    private fun initViews(dialogLayout: View?) {
        tvMessage = dialogLayout?.findViewById<TextView>(R.id.tvMessage)
        tvMessage?.text = message
        dialog?.setCancelable(cancelable)
        dialog?.setCanceledOnTouchOutside(cancelableOnTouchOutside)
    }

    /**
     * A null argument keeps the current text. For example, show("Saving") followed by show() still
     * displays "Saving".
     */
    fun show(dialogMessage: String? = null) {
        dialogMessage?.let { tvMessage?.text = it }
        dialog?.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    class Builder(val context: Context) {
        private var message: String? = null
        private var isTransparent: Boolean = true
        private var cancelable: Boolean = true
        private var cancelableOnTouchOutside: Boolean = true

        fun setMessage(message: String?): Builder {
            this.message = message
            return this
        }

        /**
         * The resource is read immediately from the Builder's context.
         */
        fun setMessage(messageResId: Int): Builder {
            this.message = context.resources.getString(messageResId)
            return this
        }

        fun setTransparent(isTransparent: Boolean): Builder {
            this.isTransparent = isTransparent
            return this
        }

        fun setCancelable(cancel: Boolean): Builder {
            this.cancelable = cancel
            return this
        }

        fun setCanceledOnTouchOutside(cancel: Boolean): Builder {
            this.cancelableOnTouchOutside = cancel
            return this
        }

        fun build(): ProgressAlertDialog {
            return ProgressAlertDialog(context, message, isTransparent, cancelable, cancelableOnTouchOutside)
        }
    }
}
