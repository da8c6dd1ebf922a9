/*
 * Abstract binding for activity_staff_host that exposes four of its views, the bottom navigation
 * bar, the content frame, the toolbar and the tvDone text, as non-null final fields. A subclass
 * finds the views and passes them through the protected constructor in that order, and callers get
 * an instance only from inflate.
 */
package com.garlero.riseliving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.garlero.riseliving.R;

/**
 * Holds the views of activity_staff_host.
 */
public abstract class ActivityStaffHostBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDone;

  protected ActivityStaffHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigationView, FrameLayout frameLayout, Toolbar toolbar,
      AppCompatTextView tvDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationView = bottomNavigationView;
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
    this.tvDone = tvDone;
  }

  /**
   * Inflates with no parent and attachToRoot false through DataBindingUtil's default component, so
   * the caller must place the returned root itself, for example with setContentView.
   */
  @NonNull
  public static ActivityStaffHostBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityStaffHostBinding>inflateInternal(inflater, R.layout.activity_staff_host, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
