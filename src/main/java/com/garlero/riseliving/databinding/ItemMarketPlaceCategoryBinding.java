/*
 * Declares the single checkable text view of a marketplace category row and the category result
 * bound to it. The generated subclass implements the setter, and inflate creates that subclass
 * through ViewDataBinding with the default component. Binding then sets the name and checked
 * state.
 */
package com.garlero.riseliving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlero.riseliving.R;
import com.garlero.riseliving.models.common.community.marketplace.MarketPlaceCategoryResult;

/**
 * Holds the views of item_market_place_category.
 */
public abstract class ItemMarketPlaceCategoryBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView tvCategoryName;

  /**
   * Set only by the subclass setter, which also marks it dirty and schedules a rebind; a direct
   * write would not refresh the view.
   */
  @Bindable
  protected MarketPlaceCategoryResult mMarketPlaceCategoryItem;

  protected ItemMarketPlaceCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedTextView tvCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCategoryName = tvCategoryName;
  }

  /**
   * Implemented by the subclass; a null category clears the name and unchecks the view.
   */
  public abstract void setMarketPlaceCategoryItem(@Nullable MarketPlaceCategoryResult marketPlaceCategoryItem);

  @Nullable
  public MarketPlaceCategoryResult getMarketPlaceCategoryItem() {
    return mMarketPlaceCategoryItem;
  }

  @NonNull
  public static ItemMarketPlaceCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, root must be non-null, as with LayoutInflater.
    return ViewDataBinding.<ItemMarketPlaceCategoryBinding>inflateInternal(inflater, R.layout.item_market_place_category, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
