/*
 * Concrete binding for bottomsheet_market_place_filter that finds all fifteen mapped views once
 * and copies the click listener onto the reset and submit texts and the two arrow images.
 * setClickListener sets dirty bit 0x1, invalidateAll sets 0x2, both request a rebind, and
 * executeBindings clears the flags and re-applies the listener when either bit was present.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlero.riseliving.BR;
import com.garlero.riseliving.R;

public class BottomsheetMarketPlaceFilterBindingImpl extends BottomsheetMarketPlaceFilterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views found by id take slots 5 to 14; slot 0 is the root and slots 1 to 4 are the listener
    // targets, so mapBindings fills an array of 15.
    sViewsWithIds.put(R.id.switchMyListing, 5);
    sViewsWithIds.put(R.id.tvCategoryValue, 6);
    sViewsWithIds.put(R.id.llCategoryFilter, 7);
    sViewsWithIds.put(R.id.tvSortByValue, 8);
    sViewsWithIds.put(R.id.clSortByFilter, 9);
    sViewsWithIds.put(R.id.rgSortBy, 10);
    sViewsWithIds.put(R.id.rbNewToOld, 11);
    sViewsWithIds.put(R.id.rbOldToNew, 12);
    sViewsWithIds.put(R.id.rbLowToHigh, 13);
    sViewsWithIds.put(R.id.rbHighToLow, 14);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public BottomsheetMarketPlaceFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private BottomsheetMarketPlaceFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's alphabetical parameter order, so slot numbers jump:
    // rbHighToLow comes from slot 14 and rbLowToHigh from slot 13.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[9]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[7]
        , (RadioButton) bindings[14]
        , (RadioButton) bindings[13]
        , (RadioButton) bindings[11]
        , (RadioButton) bindings[12]
        , (RadioGroup) bindings[10]
        , (SwitchCompat) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[1]
        , (TextView) bindings[8]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Only the root and the four listener targets had binding tags; those are cleared now that
    // mapping is done.
    this.ivCategoryArrow.setTag(null);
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
      // Replaces the all-ones start value with the single full-rebind bit so the first pass
      // applies the listener even if none was set.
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
    // Only BR.clickListener is accepted; for any other id the value is ignored and false is
    // returned.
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
    // The bit is set under the same lock executeBindings uses, so a change made while a pass runs
    // leaves the bit for the next pass.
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
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;
    // Worked case: after the first pass, setClickListener(l) leaves 0x1, and 0x1 & 0x3 is nonzero,
    // so all four views get l; a null listener is applied as null too.
    if ((dirtyFlags & 0x3L) != 0) {
      this.tvReset.setOnClickListener(clickListener);
      this.tvSubmit.setOnClickListener(clickListener);
      this.ivCategoryArrow.setOnClickListener(clickListener);
      this.ivSortByArrow.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
