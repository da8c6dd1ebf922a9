/*
 * Shows a full-screen search dialog where the user types a query and submits it from the
 * keyboard's search action. On submit, the dialog is dismissed, the typed text goes to the
 * SearchListener given through the public setListener(SearchListener), and the field is cleared.
 * If no listener was set, the query is dropped. The clear icon only empties the field, and a tap
 * on clMainLayout closes the dialog without a search.
 */
package com.garlero.riseliving.ui.common.community.search

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garlero.riseliving.R
import com.garlero.riseliving.databinding.FragmentSearchBinding
import com.garlero.riseliving.ui.base.BaseDialogFragment

class SearchFragment : BaseDialogFragment() {

    companion object {
        const val TAG = "SearchFragment"
    }

    private var searchListener: SearchListener? = null

    private lateinit var searchBinding : FragmentSearchBinding

    fun setListener(searchListener: SearchListener) {
        this.searchListener = searchListener
    }

    interface SearchListener {
        fun onClickSearch(searchString: String)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated with attachToRoot false. It must be assigned here because
        // onViewCreated and the click handlers read the lateinit property.
        searchBinding = FragmentSearchBinding.inflate(inflater, container, false)
        return searchBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
    }

    /**
     * Runs on every start. It stretches the dialog window to match the parent in both directions
     * and sets the window background from the transparent color resource.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // With no context, the size is still applied but the background is left as it was.
            context?.let {
                dialog.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(it, R.color.transparent)))
            }
        }
    }

    private fun setListener() {
        searchBinding.etSearchQuery.setOnEditorActionListener(object: TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returning true consumes the search action. Any other action returns false, so
                // the editor keeps its default handling for it.
                return when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        dialog?.dismiss()
                        // The text is read before the clear on the next line, so the listener gets
                        // the typed string. An empty field passes an empty string.
                        searchListener?.onClickSearch(searchBinding.etSearchQuery.text.toString())
                        searchBinding.etSearchQuery.setText("")
                        true
                    }
                    else -> false
                }
            }
        })

        searchBinding.ivClear.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                searchBinding.etSearchQuery.setText("")
            }
        })

        searchBinding.clMainLayout.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                dialog?.dismiss()
            }
        })
    }

}
