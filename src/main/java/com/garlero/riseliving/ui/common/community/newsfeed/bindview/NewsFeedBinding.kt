/*
 * Data-binding adapters for news feed rows: they render post text as HTML, load the post image
 * from the base URL joined to the item's path, and show or hide the pending label and the
 * comment/like area according to approval state. Both approval adapters act only when the property
 * setting approveNewsfeed is true and isApproved is 1 or 2. In every other case they leave the
 * view's visibility as it was, so a recycled view keeps what an earlier item set.
 */
package com.garlero.riseliving.ui.common.community.newsfeed.bindview

import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter

import com.garlero.riseliving.R
import com.garlero.riseliving.gone
import com.garlero.riseliving.setVisible
import com.garlero.riseliving.ui.util.ImageLoader
import com.garlero.riseliving.ui.util.data.DBHelper
import com.garlero.riseliving.ui.util.data.DataManager
import com.garlero.riseliving.utils.BaseUtil
import com.garlero.riseliving.utils.views.NonScrollingTextView
import com.garlero.riseliving.visible

@BindingAdapter("newsFeedContent")
fun bindNewsFeedDescription(tvNonScrollingTextView: NonScrollingTextView, newsFeedContent: String?) {
    // let runs on the trimmed value, which may be null, so both null and blank content go to the
    // else branch and hide the view.
    newsFeedContent?.trim().let {
        if (it.isNullOrEmpty().not()) {
            tvNonScrollingTextView.visible()
            // FROM_HTML_MODE_COMPACT exists only from API 24 (N); older devices use the
            // single-argument fromHtml.
            tvNonScrollingTextView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(newsFeedContent?.trim(), Html.FROM_HTML_MODE_COMPACT)
            } else {
                Html.fromHtml(newsFeedContent?.trim())
            }
            // LinkMovementMethod makes links in the rendered HTML tappable; the text is then
            // forced to a single line.
            tvNonScrollingTextView.movementMethod = LinkMovementMethod.getInstance()
            tvNonScrollingTextView.isSingleLine = true
        } else {
            tvNonScrollingTextView.gone()
        }
    }
}

@BindingAdapter("newsFeedImage")
fun bindNewsFeedImage(ivNewsFeedImage: ImageView, newsFeedImageUrl: String?) {
    // The no_image drawable is shown while the image loads.
    ImageLoader.loadImageWithPlaceholder(ivNewsFeedImage, BaseUtil.getBaseUrl(ivNewsFeedImage.context)+ newsFeedImageUrl, R.drawable.no_image)
}

@BindingAdapter("isApproved", "dbHelper", "dataManager")
fun bindNewsFeedApproval(tvNewsFeedPending: TextView, isApproved: Int, dbHelper: DBHelper, dataManager: DataManager) {
    if (dbHelper.validateSettingPropertyData?.approveNewsfeed == true) {
        if (isApproved == 1) {
            // This branch already requires approveNewsfeed to be true, so the pending label is
            // shown whether or not the user is a resident.
            tvNewsFeedPending.setVisible(if (!dataManager.isResident) dbHelper.validateSettingPropertyData?.approveNewsfeed == true else true)
        } else if (isApproved == 2) {
            // A value of 2 hides the label; any other value leaves it unchanged.
            tvNewsFeedPending.gone()
        }
    }
}

/**
 * This adapter does the opposite of the pending label: a value of 1 hides the comment/like area
 * and a value of 2 shows it.
 */
@BindingAdapter("isApproved", "dbHelper")
fun bindNewsFeedCommentLikeView(clCommentLike: ConstraintLayout, isApproved: Int, dbHelper: DBHelper) {
    if (dbHelper.validateSettingPropertyData?.approveNewsfeed == true) {
        if (isApproved == 1) {
            clCommentLike.gone()
        } else if (isApproved == 2) {
            clCommentLike.visible()
        }
    }
}
