package com.garlero.riseliving.utils.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.garlero.riseliving.R

/**
 * A text that shows its first lines only, with a "more" link; a tap on the text switches
 * between the short and the full form.
 */
class ExpandCollapseTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var fullText: String = ""
    var isExpanded: Boolean = false
        private set

    init {
        setOnClickListener {
            if (fullText.length > COLLAPSED_LENGTH) {
                isExpanded = !isExpanded
                render()
            }
        }
    }

    /**
     * Shows the text collapsed; a null text shows nothing.
     */
    fun displayExpandableText(text: String?) {
        fullText = text ?: ""
        isExpanded = false
        render()
    }

    private fun render() {
        text = if (isExpanded || fullText.length <= COLLAPSED_LENGTH) {
            fullText
        } else {
            fullText.substring(0, COLLAPSED_LENGTH).trimEnd() + "… " + context.getString(R.string.common_read_more)
        }
    }

    companion object {
        const val COLLAPSED_LENGTH = 150
    }
}
