/*
 * Binds the market place list layout, which has no variables: it only finds its views once and
 * keeps them in fields. Its dirty-flag methods follow the same rebind protocol, but a rebind pass
 * only clears the flags because nothing is written to the views.
 */
package com.garlero.riseliving.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlero.riseliving.R;

public class FragmentMarketPlaceListBindingImpl extends FragmentMarketPlaceListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 8 are found by id; slot 0 is the root layout, found through its tag.
    sViewsWithIds.put(R.id.rvFilterChipView, 1);
    sViewsWithIds.put(R.id.viewDivider, 2);
    sViewsWithIds.put(com.garlero.riverpointdc.R.id.refreshLayout, 3);
    sViewsWithIds.put(R.id.veilRecyclerView, 4);
    sViewsWithIds.put(R.id.clSearchError, 5);
    sViewsWithIds.put(R.id.tvErrorDesc, 6);
    sViewsWithIds.put(com.garlero.riverpointdc.R.id.tvError, 7);
    sViewsWithIds.put(com.garlero.riverpointdc.R.id.tvNoResults, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentMarketPlaceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has nine slots: index 0 plus the eight ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentMarketPlaceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observed fields; the slot order must follow the parent constructor's parameter
    // order.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        , (com.garlero.riseliving.utils.views.InnerHorizontalRecyclerView) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (com.garlero.riseliving.ui.common.shimmerRecylerView.view.ShimmerRecyclerFrameView) bindings[4]
        , (android.view.View) bindings[2]
        );
    // The root is kept in a private field, and its tag is cleared once it has been found.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 only marks a pass as pending; executeBindings resets the flags to 0, so
        // hasPendingBindings turns false after that pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this always reports no change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
