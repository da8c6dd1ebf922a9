/*
 * Abstract holder for four ImageViews, a TabLayout and a ViewPager, plus one bindable click
 * listener. A subclass supplies the views once through the protected constructor and implements
 * setClickListener, and getClickListener reads the stored field back. inflate builds
 * fragment_community_staff and returns the binding created for it.
 */
package com.garlero.riseliving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.garlero.riseliving.R;

/**
 * Holds the views of fragment_community_staff.
 */
public abstract class FragmentCommunityStaffBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TabLayout tlTabs;

  @NonNull
  public final ViewPager vpPager;

  /**
   * Written by the subclass's setClickListener. It stays null until a listener is set, and
   * getClickListener returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected FragmentCommunityStaffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdd,
      ImageView ivBack,
      ImageView ivFilter,
      ImageView ivSearch,
      TabLayout tlTabs,
      ViewPager vpPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.ivSearch = ivSearch;
    this.tlTabs = tlTabs;
    this.vpPager = vpPager;
  }

  /**
   * The implementation shown stores the listener in mClickListener, raises a dirty bit and
   * schedules a rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentCommunityStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates fragment_community_staff with DataBindingUtil's current default component,
    // attaching it to root only if attachToRoot is true.
    return ViewDataBinding.<FragmentCommunityStaffBinding>inflateInternal(inflater, R.layout.fragment_community_staff, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
