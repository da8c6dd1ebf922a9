/*
 * Builds and shows a two-button alert dialog from options collected by a Builder. The Builder
 * starts with defaults: the grayDivider, red and blueTheme color resources, and both cancel flags
 * true. build() passes every option to the private constructor, whose init inflates
 * custom_action_dialog and applies the options at once, so later Builder changes don't reach an
 * existing dialog. show() only stores the click listener and displays the dialog. Either button
 * dismisses first and then calls the listener.
 */
package com.garlero.riseliving.ui.common.dialogs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.garlero.riseliving.R
import com.garlero.riseliving.gone
import org.jetbrains.anko.backgroundColorResource

/**
 * positiveButtonColor, negativeButtonColor and dividerColor are color resource ids resolved in
 * initViews. backgroundColor is already a color int, resolved by the Builder.
 */
class ActionAlertDialog private constructor(
    val context: Context,
    val title: String?,
    val message: String?,
    val positiveButton: String?,
    val negativeButton: String?,
    val backgroundColor: Int?,
    val titleTextStyle: Int?,
    val buttonTextStyle: Int?,
    val positiveButtonColor: Int,
    val negativeButtonColor: Int,
    val dividerColor: Int,
    val cancelable: Boolean,
    val cancelableTouchOutSide: Boolean
) {
    private var dialog: Dialog? = null
    /**
     * Set only by show(), and read when a button is clicked, so the listener from the latest
     * show() call wins.
     */
    private var onActionClickListener: OnActionClickListener? = null

    init {
        setUpDialog()
    }

    private fun setUpDialog() {
        dialog = Dialog(context, R.style.DarkAlertDialog)
        // If the cast yields null, dialogLayout is null, and the dialog gets no content and no
        // views, but the cancel flags below still apply.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
        val dialogLayout = inflater?.inflate(R.layout.custom_action_dialog, null)
        dialogLayout?.let {
            dialog?.setContentView(it)
            // With no window, this returns from setUpDialog itself, skipping the cancel flags and
            // initViews.
            val window = dialog?.window ?: return
            val params = window.attributes
            // The dimension resource is converted to pixels for the current screen density, which
            // fixes the width independent of the layout's own params.
            params.width = context.resources.getDimensionPixelSize(R.dimen.dimen_300dp)
            // Reassigning the attributes is what makes the window apply the new width.
            window.attributes = params
        }
        dialog?.setCancelable(cancelable)
        dialog?.setCanceledOnTouchOutside(cancelableTouchOutSide)
        initViews(dialogLayout)
    }

    private fun initViews(dialogLayout: View?) {
        val tvTitle = dialogLayout?.findViewById<TextView>(R.id.tvTitle)
        val tvMessage = dialogLayout?.findViewById<TextView>(R.id.tvMessage)
        val tvCancel = dialogLayout?.findViewById<TextView>(R.id.tvCancel)
        val tvAction = dialogLayout?.findViewById<TextView>(R.id.tvAction)

        tvTitle?.text = title
        tvMessage?.text = message
        tvCancel?.text = negativeButton
        tvAction?.text = positiveButton

        tvAction?.setTextColor(ContextCompat.getColor(context, positiveButtonColor))
        tvCancel?.setTextColor(ContextCompat.getColor(context, negativeButtonColor))

        // Only the message view is removed when empty. A null title just shows empty text.
        if (message.isNullOrEmpty()){
            tvMessage?.gone()
        }

        // The style is applied after setTextColor, so a text color defined in a style overrides
        // the button colors set above.
        titleTextStyle?.let {
            tvTitle?.setTextAppearance(it)
        }

        buttonTextStyle?.let {
            tvCancel?.setTextAppearance(it)
            tvAction?.setTextAppearance(it)
        }

        backgroundColor?.let {
            dialogLayout?.findViewById<CardView>(R.id.cvSigning)?.setCardBackgroundColor(it)
        }

        val buttonDivider = dialogLayout?.findViewById<View>(R.id.divider)
        val actionDivider = dialogLayout?.findViewById<View>(R.id.actionDivider)
        // Each divider resolves the resource id when set, so a raw color int passed to
        // setDividerColor would be read as an id.
        buttonDivider?.backgroundColorResource = dividerColor
        actionDivider?.backgroundColorResource = dividerColor

        // Dismissing comes before the callback, so a listener may show another dialog right away.
        tvCancel?.setOnClickListener {
            dialog?.dismiss()
            onActionClickListener?.onCancelClick()
        }

        tvAction?.setOnClickListener {
            dialog?.dismiss()
            onActionClickListener?.onActionClick()
        }
    }

    /**
     * Passing null, the default, leaves the buttons only dismissing the dialog.
     */
    fun show(onActionClickListener: OnActionClickListener? = null) {
        this.onActionClickListener = onActionClickListener
        dialog?.show()
    }

    interface OnActionClickListener {
        fun onActionClick()
        /**
         * Has an empty default body, so implementers need only onActionClick.
         */
        fun onCancelClick() {}
    }

    /**
     * Every setter returns the same Builder for chaining. The Int overloads of the text setters
     * read the string resource right away, from this Builder's context.
     */
    class Builder(val context: Context) {
        private var title: String? = null
        private var message: String? = null
        private var positiveButton: String? = null
        private var negativeButton: String? = null

        private var backgroundColor: Int? = null
        private var titleTextStyle: Int? = null
        private var buttonTextStyle: Int? = null
        private var dividerColor: Int = R.color.grayDivider
        private var positiveButtonTextColor: Int = R.color.red
        private var negativeButtonTextColor: Int = R.color.blueTheme

        private var isCancelable: Boolean = true
        private var isCancelableTouchOutSide = true

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setTitle(titleResId: Int): Builder {
            this.title = context.resources.getString(titleResId)
            return this
        }

        fun setMessage(message: String?): Builder {
            this.message = message
            return this
        }

        fun setMessage(messageResId: Int): Builder {
            this.message = context.resources.getString(messageResId)
            return this
        }

        fun setActionBtnLabel(actionBtnLabel: String?): Builder {
            this.positiveButton = actionBtnLabel
            return this
        }

        fun setActionBtnLabel(actionBtnLabelResId: Int): Builder {
            this.positiveButton = context.resources.getString(actionBtnLabelResId)
            return this
        }

        fun setCancelBtnLabel(cancelBtnLabel: String?): Builder {
            this.negativeButton = cancelBtnLabel
            return this
        }

        fun setCancelBtnLabel(cancelBtnLabelResId: Int): Builder {
            this.negativeButton = context.resources.getString(cancelBtnLabelResId)
            return this
        }

        fun setButtonTextStyle(@StyleRes styleResId: Int): Builder {
            this.buttonTextStyle = styleResId
            return this
        }

        fun setTitleTextStyle(@StyleRes styleResId: Int): Builder {
            this.titleTextStyle = styleResId
            return this
        }

        /**
         * Unlike the other color setters, this one resolves the color immediately and stores the
         * color int.
         */
        fun setBackgroundColor(@ColorRes colorResId: Int): Builder {
            this.backgroundColor =  ContextCompat.getColor(context, colorResId)
            return this
        }

        fun setDividerColor(@ColorRes colorResId: Int): Builder {
            // Kept as a resource id; the dividers resolve it when the dialog is built
            this.dividerColor = colorResId
            return this
        }

        /**
         * Takes a color resource id, which initViews resolves with ContextCompat.getColor. The
         * same applies to setCancelBtnColor.
         */
        fun setActionBtnColor(actionBtnColorResId: Int): Builder {
            this.positiveButtonTextColor = actionBtnColorResId
            return this
        }

        fun setCancelBtnColor(cancelBtnColorResId: Int): Builder {
            this.negativeButtonTextColor = cancelBtnColorResId
            return this
        }

        fun setCancelable(cancel: Boolean): Builder {
            this.isCancelable = cancel
            return this
        }

        fun setCancelableTouchOutSide(cancel: Boolean): Builder {
            this.isCancelableTouchOutSide = cancel
            return this
        }

        /**
         * Each call creates a new ActionAlertDialog and inflates a new layout.
         */
        fun build(): ActionAlertDialog {
            return ActionAlertDialog(context, title, message, positiveButton, negativeButton, backgroundColor, titleTextStyle, buttonTextStyle, positiveButtonTextColor, negativeButtonTextColor, dividerColor, isCancelable, isCancelableTouchOutSide)
        }
    }

}
