/*
 * Concrete fragment_events binding with no variables. The constructor finds all six child views by
 * id in slots 1 to 6, takes the root ConstraintLayout from slot 0, clears the root's tag and sets
 * one dirty bit. executeBindings only clears that bit, because nothing is bound, so the class
 * serves to hand out typed view references.
 */
package com.garlero.riseliving.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlero.riseliving.R;
import com.garlero.riseliving.utils.views.InnerHorizontalRecyclerView;

public class FragmentEventsBindingImpl extends FragmentEventsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Every child view is listed here, and only slot 0, the root, is not.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvFilterChipView, 1);
    sViewsWithIds.put(R.id.viewDivider, 2);
    sViewsWithIds.put(R.id.refreshLayout, 3);
    sViewsWithIds.put(R.id.rvData, 4);
    sViewsWithIds.put(R.id.tvNoResults, 5);
    sViewsWithIds.put(R.id.clSearchError, 6);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentEventsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentEventsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: for example, bindings[6] goes
    // first and bindings[1] fourth.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[6]
        , (SwipeRefreshLayout) bindings[3]
        , (RecyclerView) bindings[4]
        , (InnerHorizontalRecyclerView) bindings[1]
        , (TextView) bindings[5]
        , (View) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Bit 0x1 keeps hasPendingBindings true until the first executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any variable id is accepted and ignored, and reported as set.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag under the same lock that hasPendingBindings uses keeps the two
      // consistent.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
