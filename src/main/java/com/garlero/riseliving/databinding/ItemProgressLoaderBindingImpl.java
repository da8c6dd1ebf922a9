/*
 * Binds the isLoader flag to the progress bar's visibility in item_progress_loader. The setter
 * stores the value and sets a dirty bit, and invalidateAll sets another. executeBindings takes and
 * clears both bits under the lock, then shows the bar for true and hides it (GONE) for false or
 * null. The views come from mapBindings once, in the constructor, before any binding pass runs.
 */
package com.garlero.riseliving.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlero.riseliving.BR;

public class ItemProgressLoaderBindingImpl extends ItemProgressLoaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final ProgressBar mboundView1;

  public ItemProgressLoaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns two views: the root FrameLayout at index 0 and the ProgressBar at index
    // 1, which the private constructor casts in that order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemProgressLoaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView1 = (ProgressBar) bindings[1];
    this.mboundView0.setTag(null);
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 means rebind everything. It replaces any other bits, and executeBindings' 0x3 mask
      // still matches it.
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
    if (BR.isLoader == variableId) {
      setIsLoader((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIsLoader(@Nullable Boolean IsLoader) {
    this.mIsLoader = IsLoader;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isLoader);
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
      mDirtyFlags = 0;
    }
    Boolean isLoader = mIsLoader;
    if ((dirtyFlags & 0x3L) != 0) {
      // safeUnbox turns null into false, so setIsLoader(null) sets bit 0x1 and leaves the bar
      // GONE; only a true value shows it.
      this.mboundView1.setVisibility(safeUnbox(isLoader) ? View.VISIBLE : View.GONE);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
