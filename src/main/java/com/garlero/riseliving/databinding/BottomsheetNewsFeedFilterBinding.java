/*
 * Abstract binding for bottomsheet_news_feed_filter that holds twelve of the sheet's views, a
 * post-type row with its arrow and value label, a sort-by frame whose radio group has most-liked,
 * new-to-old and old-to-new buttons, the sort value label and the reset and submit texts, plus one
 * bindable click listener. The subclass finds the views and passes them to the protected
 * constructor in parameter order; setClickListener is left to the subclass.
 */
package com.garlero.riseliving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlero.riseliving.R;

/**
 * Holds the views of bottomsheet_news_feed_filter.
 */
public abstract class BottomsheetNewsFeedFilterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout clSortByFilter;

  @NonNull
  public final ImageView ivPostTypeArrow;

  @NonNull
  public final ImageView ivSortByArrow;

  @NonNull
  public final LinearLayout llPostTypeFilter;

  @NonNull
  public final RadioButton rbMostLiked;

  @NonNull
  public final RadioButton rbNewToOld;

  @NonNull
  public final RadioButton rbOldToNew;

  @NonNull
  public final RadioGroup rgSortBy;

  @NonNull
  public final TextView tvPostTypeValue;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSortByValue;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Shared click listener for the sheet; it stays null until setClickListener runs.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Parameters are in alphabetical order by field name, and the subclass must pass the views it
   * found in that order.
   */
  protected BottomsheetNewsFeedFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout clSortByFilter,
      ImageView ivPostTypeArrow,
      ImageView ivSortByArrow,
      LinearLayout llPostTypeFilter,
      RadioButton rbMostLiked,
      RadioButton rbNewToOld,
      RadioButton rbOldToNew,
      RadioGroup rgSortBy,
      TextView tvPostTypeValue,
      TextView tvReset,
      TextView tvSortByValue,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSortByFilter = clSortByFilter;
    this.ivPostTypeArrow = ivPostTypeArrow;
    this.ivSortByArrow = ivSortByArrow;
    this.llPostTypeFilter = llPostTypeFilter;
    this.rbMostLiked = rbMostLiked;
    this.rbNewToOld = rbNewToOld;
    this.rbOldToNew = rbOldToNew;
    this.rgSortBy = rgSortBy;
    this.tvPostTypeValue = tvPostTypeValue;
    this.tvReset = tvReset;
    this.tvSortByValue = tvSortByValue;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Returns whatever listener was last stored, possibly null.
   */
  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * With attachToRoot false, root may be null and only supplies layout params; with true, the
   * inflated sheet is added to it.
   */
  @NonNull
  public static BottomsheetNewsFeedFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<BottomsheetNewsFeedFilterBinding>inflateInternal(inflater, R.layout.bottomsheet_news_feed_filter, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
