/*
 * Wires one click listener onto the reset and submit text views and the two arrow icons of the
 * news feed filter sheet; its other views are only looked up. Setting the listener, either
 * directly or through setVariable, raises a dirty bit and requests a rebind. executeBindings later
 * takes and clears the bits under the object lock. If the listener bit or the full-refresh bit is
 * set, it hands the current listener to all four views.
 */
package com.garlero.riseliving.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlero.riseliving.BR;
import com.garlero.riseliving.R;

public class BottomsheetNewsFeedFilterBindingImpl extends BottomsheetNewsFeedFilterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. The root at slot 0 and the four
    // listener-bound views at slots 1 to 4 are absent, because mapBindings finds them by their
    // layout tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvPostTypeValue, 5);
    sViewsWithIds.put(R.id.llPostTypeFilter, 6);
    sViewsWithIds.put(R.id.tvSortByValue, 7);
    sViewsWithIds.put(R.id.clSortByFilter, 8);
    sViewsWithIds.put(R.id.rgSortBy, 9);
    sViewsWithIds.put(R.id.rbNewToOld, 10);
    sViewsWithIds.put(R.id.rbOldToNew, 11);
    sViewsWithIds.put(R.id.rbMostLiked, 12);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public BottomsheetNewsFeedFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private BottomsheetNewsFeedFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[8]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[6]
        , (RadioButton) bindings[12]
        , (RadioButton) bindings[10]
        , (RadioButton) bindings[11]
        , (RadioGroup) bindings[9]
        , (TextView) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[7]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tags of the root and the four tag-located views once they have been mapped.
    this.ivPostTypeArrow.setTag(null);
    this.ivSortByArrow.setTag(null);
    this.mboundView0.setTag(null);
    this.tvReset.setTag(null);
    this.tvSubmit.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x2 is set, so the first executeBindings still passes the 0x3 mask and applies
      // the listener, even a null one.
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
      // Copying and zeroing the flags under one lock means a listener set while a pass runs leaves
      // a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;
    // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so all four
    // views get the listener. A later setClickListener sets 0x1, which passes the same test.
    if ((dirtyFlags & 0x3L) != 0) {
      this.tvReset.setOnClickListener(clickListener);
      this.tvSubmit.setOnClickListener(clickListener);
      this.ivPostTypeArrow.setOnClickListener(clickListener);
      this.ivSortByArrow.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
