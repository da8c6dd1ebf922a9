/*
 * Abstract holder for a TabLayout and a ViewPager, exposed as final fields that a subclass fills
 * once through the protected constructor. inflate builds the fragment_community layout and returns
 * the binding created for it.
 */
package com.garlero.riseliving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.garlero.riseliving.R;

/**
 * Holds the views of fragment_community.
 */
public abstract class FragmentCommunityBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tlTabs;

  @NonNull
  public final ViewPager vpPager;

  protected FragmentCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tlTabs,
      ViewPager vpPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tlTabs = tlTabs;
    this.vpPager = vpPager;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates R.layout.fragment_community under root, attaching to it only when attachToRoot is
    // true. It uses DataBindingUtil's current default component, and the binding it creates is
    // typed as this class.
    return ViewDataBinding.<FragmentCommunityBinding>inflateInternal(inflater, R.layout.fragment_community, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
