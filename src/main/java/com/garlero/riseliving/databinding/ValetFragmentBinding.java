/*
 * Abstract base whose public final fields are the typed views of the fragment's layout. A subclass
 * finds them in the inflated tree and passes them up through the protected constructor, which
 * stores each one before any caller can read it. Callers then reach views straight through the
 * fields, for example rvData for the list and refreshLayout for pull-to-refresh, with no lookup by
 * id.
 */
package com.garlero.riseliving.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlero.riseliving.ui.common.scrollview.ObservableScrollView;

/**
 * Holds the views of valet_fragment. The layout declares no variables.
 */
public abstract class ValetFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button button10Min;

  @NonNull
  public final Button button20Min;

  @NonNull
  public final Button button30Min;

  @NonNull
  public final Button buttonAsap;

  /**
   * ObservableScrollView is the app's own scroll view class, not a library one.
   */
  @NonNull
  public final ObservableScrollView nestedScroll;

  @NonNull
  public final TextView newValetRequestTitle;

  /**
   * As a ContentLoadingProgressBar it delays showing and hiding, so very short loads do not flash
   * it.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RelativeLayout rvList;

  /**
   * Typed as a plain View, so whatever view the layout puts here fits the field.
   */
  @NonNull
  public final View tabsShadow;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the view arguments
   * arrive in field order and are assigned one to one.
   */
  protected ValetFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button10Min,
      Button button20Min,
      Button button30Min,
      Button buttonAsap,
      ObservableScrollView nestedScroll,
      TextView newValetRequestTitle,
      ContentLoadingProgressBar progressBar,
      SwipeRefreshLayout refreshLayout,
      RecyclerView rvData,
      RelativeLayout rvList,
      View tabsShadow) {
    // The binding component, root and field count go to ViewDataBinding before any view field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.button10Min = button10Min;
    this.button20Min = button20Min;
    this.button30Min = button30Min;
    this.buttonAsap = buttonAsap;
    this.nestedScroll = nestedScroll;
    this.newValetRequestTitle = newValetRequestTitle;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.rvData = rvData;
    this.rvList = rvList;
    this.tabsShadow = tabsShadow;
  }
}
