/*
 * Abstract binding for bottomsheet_market_place_filter that holds fourteen of the sheet's views,
 * among them a my-listing switch, a category row, a sort-by frame with a radio group of four sort
 * buttons, two value labels and the reset and submit texts, plus one bindable click listener. The
 * subclass resolves the views and passes them to the protected constructor in parameter order, and
 * setClickListener hands the listener to the reset, submit and two arrow views on the next binding
 * pass. Instances come from inflate.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlero.riseliving.R;

/**
 * Holds the views of bottomsheet_market_place_filter.
 */
public abstract class BottomsheetMarketPlaceFilterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout clSortByFilter;

  @NonNull
  public final ImageView ivCategoryArrow;

  @NonNull
  public final ImageView ivSortByArrow;

  @NonNull
  public final LinearLayout llCategoryFilter;

  @NonNull
  public final RadioButton rbHighToLow;

  @NonNull
  public final RadioButton rbLowToHigh;

  @NonNull
  public final RadioButton rbNewToOld;

  @NonNull
  public final RadioButton rbOldToNew;

  @NonNull
  public final RadioGroup rgSortBy;

  @NonNull
  public final SwitchCompat switchMyListing;

  @NonNull
  public final TextView tvCategoryValue;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSortByValue;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Null until setClickListener is called; the same listener goes to the reset, submit and both
   * arrow views, so the handler must switch on the clicked view.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected BottomsheetMarketPlaceFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout clSortByFilter,
      ImageView ivCategoryArrow,
      ImageView ivSortByArrow,
      LinearLayout llCategoryFilter,
      RadioButton rbHighToLow,
      RadioButton rbLowToHigh,
      RadioButton rbNewToOld,
      RadioButton rbOldToNew,
      RadioGroup rgSortBy,
      SwitchCompat switchMyListing,
      TextView tvCategoryValue,
      TextView tvReset,
      TextView tvSortByValue,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSortByFilter = clSortByFilter;
    this.ivCategoryArrow = ivCategoryArrow;
    this.ivSortByArrow = ivSortByArrow;
    this.llCategoryFilter = llCategoryFilter;
    this.rbHighToLow = rbHighToLow;
    this.rbLowToHigh = rbLowToHigh;
    this.rbNewToOld = rbNewToOld;
    this.rbOldToNew = rbOldToNew;
    this.rgSortBy = rgSortBy;
    this.switchMyListing = switchMyListing;
    this.tvCategoryValue = tvCategoryValue;
    this.tvReset = tvReset;
    this.tvSortByValue = tvSortByValue;
    this.tvSubmit = tvSubmit;
  }

  /**
   * The implementation marks the listener dirty and requests a rebind rather than touching the
   * views directly.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Returns the last listener passed to setClickListener, or null if none was set.
   */
  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * With attachToRoot true the sheet is added to root; with false, root may be null and only
   * provides layout params.
   */
  @NonNull
  public static BottomsheetMarketPlaceFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<BottomsheetMarketPlaceFilterBinding>inflateInternal(inflater, R.layout.bottomsheet_market_place_filter, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
