package com.garlero.riseliving.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.garlero.riseliving.R
import com.garlero.riseliving.ui.common.comments.viewModel.CommentSharedViewModel
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import java.io.File

/**
 * A detail screen with a comment block (the included comment_post_layout: `etComment`,
 * `ivSendComment`, `ivAddCommentImage`) under its content. What the user writes or picks is
 * handed to the comment list in the screen (CommentsFragment or SellerCommentFragment) through
 * the activity's CommentSharedViewModel, which also carries the comment count back.
 */
open class BaseFragmentWithComment : BaseFragment() {

    var commentSharedViewModel: CommentSharedViewModel? = null

    private var etComment: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        commentSharedViewModel = ViewModelProvider(requireActivity())[CommentSharedViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        etComment = view.findViewById(R.id.etComment)
        view.findViewById<View>(R.id.ivSendComment)?.setOnClickListener {
            sendComment()
        }
        view.findViewById<View>(R.id.ivAddCommentImage)?.setOnClickListener {
            EasyImage.openGallery(this, 0)
        }
    }

    /**
     * A blank comment is not sent. The field is cleared and the keyboard closed once it is.
     */
    private fun sendComment() {
        val text = etComment?.text?.toString()?.trim() ?: return
        if (text.isEmpty()) return
        commentSharedViewModel?.mutableCommentPostLiveData?.postValue(text)
        etComment?.setText("")
        hideKeyboard(etComment)
        scrollToCommentBlock()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        EasyImage.handleActivityResult(requestCode, resultCode, data, activity, object : DefaultCallback() {
            override fun onImagesPicked(pics: List<File>, source: EasyImage.ImageSource?, type: Int) {
                val paths = pics.filter { it.exists() }.map { it.absolutePath }
                if (paths.isNotEmpty()) {
                    commentSharedViewModel?.mutableCommentPostMediaLiveData?.postValue(ArrayList(paths))
                    scrollToCommentBlock()
                }
            }
        })
    }

    /**
     * Focuses the comment field, opens the keyboard and scrolls to the comment block.
     */
    fun openKeyBoardAndScroll() {
        etComment?.let {
            it.requestFocus()
            val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
        }
        scrollToView()
    }

    /**
     * Screens scroll their own content to the comment block; the default scrolls the comment
     * field into view.
     */
    open fun scrollToCommentBlock() {
        etComment?.let { it.post { it.requestRectangleOnScreen(android.graphics.Rect(0, 0, it.width, it.height)) } }
    }

    open fun scrollToView() {
        scrollToCommentBlock()
    }
}
