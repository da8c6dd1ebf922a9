/*
 * Abstract binding for the news feed list layout, holding six views: a search-error container, a
 * swipe-refresh container, a horizontal chip recycler, a no-results text, a shimmer list view and
 * a divider. The layout binds no variables, so these fields are the only handle on its views;
 * inflate creates the tree, and the subclass fills the fields through the constructor.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlero.riseliving.R;
import com.garlero.riseliving.ui.common.shimmerRecylerView.view.ShimmerRecyclerFrameView;
import com.garlero.riseliving.utils.views.InnerHorizontalRecyclerView;

/**
 * Holds the views of fragment_news_feed_list.
 */
public abstract class FragmentNewsFeedListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSearchError;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final InnerHorizontalRecyclerView rvFilterChipView;

  @NonNull
  public final TextView tvNoResults;

  @NonNull
  public final ShimmerRecyclerFrameView veilRecyclerView;

  @NonNull
  public final View viewDivider;

  /**
   * Views must arrive in this order; the constructor only stores them once ViewDataBinding has
   * taken the root and field count.
   */
  protected FragmentNewsFeedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSearchError,
      SwipeRefreshLayout refreshLayout,
      InnerHorizontalRecyclerView rvFilterChipView,
      TextView tvNoResults,
      ShimmerRecyclerFrameView veilRecyclerView,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearchError = clSearchError;
    this.refreshLayout = refreshLayout;
    this.rvFilterChipView = rvFilterChipView;
    this.tvNoResults = tvNoResults;
    this.veilRecyclerView = veilRecyclerView;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static FragmentNewsFeedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component from DataBindingUtil; with root null,
    // attachToRoot has no parent to attach to.
    return ViewDataBinding.<FragmentNewsFeedListBinding>inflateInternal(inflater, R.layout.fragment_news_feed_list, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
