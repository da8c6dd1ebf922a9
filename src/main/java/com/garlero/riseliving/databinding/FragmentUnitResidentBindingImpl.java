/*
 * Binds the unit resident layout by finding six views once through mapBindings and handing five to
 * the base class. Its one variable, a click listener, is set on the back image. A dirty-flag word
 * guarded by the instance lock links setter and binder: bit 0x1 marks a new listener, and bit 0x2
 * marks a full invalidation.
 */
package com.garlero.riseliving.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlero.riseliving.BR;
import com.garlero.riseliving.R;

public class FragmentUnitResidentBindingImpl extends FragmentUnitResidentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views found by resource id, each mapped to its slot in the bindings array. Slot 0 (root) and
    // slot 1 (the back image, which has a binding expression) are found by layout tag instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvMyTenant, 2);
    sViewsWithIds.put(R.id.tvTenantCount, 3);
    sViewsWithIds.put(R.id.rvUnitTenant, 4);
    sViewsWithIds.put(R.id.tvNoResults, 5);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentUnitResidentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentUnitResidentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields, so onFieldChange has nothing to track. Each cast follows its
    // slot number, and changing sViewsWithIds without these indices would hand a field the wrong
    // view.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.ivBack.setTag(null);
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting flags with 0x2 and schedules the first bind, so the listener,
    // even a null one, is applied on the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    // Unknown ids return false, so the caller learns this layout lacks that variable. A value of
    // the wrong type throws ClassCastException at the cast.
    if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Flags are copied and zeroed under the lock, then views are updated outside it. A setter
      // called mid-bind sets a new bit and requests another pass.
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;
    // After setClickListener the flags are 0x1, and 0x1 & 0x3 = 1, so the listener is reattached.
    // With no bit set, the view is left untouched.
    if ((dirtyFlags & 0x3L) != 0) {
      this.ivBack.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
