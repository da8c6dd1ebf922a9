/*
 * Declares the pending, title and price text views of a marketplace list row, with a NewsFeedItem
 * as the bound variable. The generated subclass implements the setter. inflate creates that
 * subclass through ViewDataBinding using the default component, and callers then set the item to
 * have the row filled.
 */
package com.garlero.riseliving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlero.riseliving.R;
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedItem;

/**
 * Holds the views of item_marketplace_list.
 */
public abstract class ItemMarketplaceListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMarketPlacePending;

  @NonNull
  public final TextView tvMarketPlaceTitle;

  @NonNull
  public final TextView tvPrice;

  /**
   * The item type is NewsFeedItem, not a marketplace model. It is set only through the subclass
   * setter, which flags a rebind.
   */
  @Bindable
  protected NewsFeedItem mMarketPlaceItem;

  protected ItemMarketplaceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMarketPlacePending,
      TextView tvMarketPlaceTitle,
      TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMarketPlacePending = tvMarketPlacePending;
    this.tvMarketPlaceTitle = tvMarketPlaceTitle;
    this.tvPrice = tvPrice;
  }

  /**
   * Implemented by the subclass, which stores the item and requests a rebind; null is accepted.
   */
  public abstract void setMarketPlaceItem(@Nullable NewsFeedItem marketPlaceItem);

  @Nullable
  public NewsFeedItem getMarketPlaceItem() {
    return mMarketPlaceItem;
  }

  @NonNull
  public static ItemMarketplaceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // As with LayoutInflater, root may be null only when attachToRoot is false.
    return ViewDataBinding.<ItemMarketplaceListBinding>inflateInternal(inflater, R.layout.item_marketplace_list, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
