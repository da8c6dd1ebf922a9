/*
 * Declares the typed holder for the market place category list layout: a recycler view and two
 * text views, each stored once by the constructor as a final field. inflate is the entry point; it
 * inflates the layout through ViewDataBinding using the app-wide default binding component.
 */
package com.garlero.riseliving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlero.riseliving.R;

/**
 * Holds the views of fragment_market_place_category_list.
 */
public abstract class FragmentMarketPlaceCategoryListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final TextView tvNoResults;

  @NonNull
  public final TextView tvSubmit;

  protected FragmentMarketPlaceCategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCategory,
      TextView tvNoResults,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCategory = rvCategory;
    this.tvNoResults = tvNoResults;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static FragmentMarketPlaceCategoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with root null there is no parent
    // to attach to or take layout parameters from.
    return ViewDataBinding.<FragmentMarketPlaceCategoryListBinding>inflateInternal(inflater, R.layout.fragment_market_place_category_list, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
