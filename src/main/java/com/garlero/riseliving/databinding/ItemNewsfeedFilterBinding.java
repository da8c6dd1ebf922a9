/*
 * Declares the remove icon and the name view of a news feed filter row, plus its single
 * NewsFeedFilter variable. ItemNewsfeedFilterBindingImpl stores the variable and writes the filter
 * name into tvFilterName. getNewsFeedFilterItem returns the value last stored.
 */
package com.garlero.riseliving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlero.riseliving.R;
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedFilter;

/**
 * Holds the views of item_newsfeed_filter.
 */
public abstract class ItemNewsfeedFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvFilterName;

  @Bindable
  protected NewsFeedFilter mNewsFeedFilterItem;

  protected ItemNewsfeedFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRemove,
      TextView tvFilterName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRemove = ivRemove;
    this.tvFilterName = tvFilterName;
  }

  public abstract void setNewsFeedFilterItem(@Nullable NewsFeedFilter newsFeedFilterItem);

  @Nullable
  public NewsFeedFilter getNewsFeedFilterItem() {
    return mNewsFeedFilterItem;
  }

  @NonNull
  public static ItemNewsfeedFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates item_newsfeed_filter with the default component and returns its binding.
    return ViewDataBinding.<ItemNewsfeedFilterBinding>inflateInternal(inflater, R.layout.item_newsfeed_filter, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
