/*
 * Abstract holder for an ImageView, a TabLayout and a ViewPager, each set once in a final field by
 * the protected constructor, with no bindable variables. inflate builds fragment_management_update
 * and returns the binding created for it.
 */
package com.garlero.riseliving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.garlero.riseliving.R;

/**
 * Holds the views of fragment_management_update.
 */
public abstract class FragmentManagementUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tlTabs;

  @NonNull
  public final ViewPager vpPager;

  protected FragmentManagementUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      TabLayout tlTabs,
      ViewPager vpPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tlTabs = tlTabs;
    this.vpPager = vpPager;
  }

  @NonNull
  public static FragmentManagementUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and uses
    // whatever default component DataBindingUtil holds. The binding it creates is returned typed
    // as this class.
    return ViewDataBinding.<FragmentManagementUpdateBinding>inflateInternal(inflater, R.layout.fragment_management_update, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
