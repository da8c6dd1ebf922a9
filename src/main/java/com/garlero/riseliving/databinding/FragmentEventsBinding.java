/*
 * Abstract holder for six views of fragment_events: two RecyclerViews (one an
 * InnerHorizontalRecyclerView), a SwipeRefreshLayout, a ConstraintLayout, a TextView and a plain
 * View. Every field is final and set once through the protected constructor, and no bindable
 * variables are declared. inflate builds the layout and returns the binding created for it.
 */
package com.garlero.riseliving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlero.riseliving.R;
import com.garlero.riseliving.utils.views.InnerHorizontalRecyclerView;

/**
 * Holds the views of fragment_events.
 */
public abstract class FragmentEventsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSearchError;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final InnerHorizontalRecyclerView rvFilterChipView;

  @NonNull
  public final TextView tvNoResults;

  /**
   * Typed as a plain View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View viewDivider;

  protected FragmentEventsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSearchError,
      SwipeRefreshLayout refreshLayout,
      RecyclerView rvData,
      InnerHorizontalRecyclerView rvFilterChipView,
      TextView tvNoResults,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearchError = clSearchError;
    this.refreshLayout = refreshLayout;
    this.rvData = rvData;
    this.rvFilterChipView = rvFilterChipView;
    this.tvNoResults = tvNoResults;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates fragment_events under root, attaching it only if attachToRoot is true, with
    // DataBindingUtil's current default component.
    return ViewDataBinding.<FragmentEventsBinding>inflateInternal(inflater, R.layout.fragment_events, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
