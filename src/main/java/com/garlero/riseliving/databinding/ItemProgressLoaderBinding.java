/*
 * Declares the binding type for the item_progress_loader layout. It keeps the nullable isLoader
 * value that a concrete subclass's setter stores and binds, and exposes it through the getter.
 * Instances are built by inflating the layout with the default binding component.
 */
package com.garlero.riseliving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlero.riseliving.R;

/**
 * Holds the views of item_progress_loader.
 */
public abstract class ItemProgressLoaderBinding extends ViewDataBinding {
  @Bindable
  protected Boolean mIsLoader;

  protected ItemProgressLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIsLoader(@Nullable Boolean isLoader);

  /**
   * Returns the stored value as is, which stays null until a setter call stores one.
   */
  @Nullable
  public Boolean getIsLoader() {
    return mIsLoader;
  }

  @NonNull
  public static ItemProgressLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemProgressLoaderBinding>inflateInternal(inflater, R.layout.item_progress_loader, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
