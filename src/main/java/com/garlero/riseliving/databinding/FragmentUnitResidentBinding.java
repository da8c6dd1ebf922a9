/*
 * Declares the views of the unit resident layout (an ImageView, a RecyclerView and three
 * TextViews) plus one bindable click listener whose setter is left to a subclass. inflate builds
 * R.layout.fragment_unit_resident with the default binding component; the constructor stores each
 * view once, so callers read the views directly.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garlero.riseliving.R;

/**
 * Holds the views of fragment_unit_resident.
 */
public abstract class FragmentUnitResidentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvUnitTenant;

  @NonNull
  public final TextView tvMyTenant;

  @NonNull
  public final TextView tvNoResults;

  @NonNull
  public final TextView tvTenantCount;

  /**
   * Returned by getClickListener; setClickListener is abstract, so the value comes from whichever
   * subclass implements that setter.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Views arrive in the order declared here; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentUnitResidentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      RecyclerView rvUnitTenant,
      TextView tvMyTenant,
      TextView tvNoResults,
      TextView tvTenantCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvUnitTenant = rvUnitTenant;
    this.tvMyTenant = tvMyTenant;
    this.tvNoResults = tvNoResults;
    this.tvTenantCount = tvTenantCount;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentUnitResidentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the new tree is added to root; otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<FragmentUnitResidentBinding>inflateInternal(inflater, R.layout.fragment_unit_resident, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
