/*
 * Concrete binding for bottomsheet_event_filter that finds the sheet's views once and copies the
 * click listener onto four of them. Two dirty bits drive the work: 0x1 means the listener changed
 * and 0x2 means everything must rebind; setClickListener and invalidateAll set them and request a
 * rebind, and executeBindings clears them and re-applies the listener when either was set.
 */
package com.garlero.riseliving.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlero.riseliving.BR;
import com.garlero.riseliving.R;

public class BottomsheetEventFilterBindingImpl extends BottomsheetEventFilterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views found by id take slots 5 to 10; slots 1 to 4 belong to views that carry binding tags
    // and slot 0 to the root, so the array needs 11 entries.
    sViewsWithIds.put(R.id.tvChooseDateValue, 5);
    sViewsWithIds.put(R.id.tvEventTypeValue, 6);
    sViewsWithIds.put(R.id.clEventTypeFilter, 7);
    sViewsWithIds.put(R.id.cbAttending, 8);
    sViewsWithIds.put(R.id.cbPastEvent, 9);
    sViewsWithIds.put(R.id.cbMySubmission, 10);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public BottomsheetEventFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private BottomsheetEventFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: cbMySubmission comes from
    // slot 10 though it is the second argument.
    super(bindingComponent, root, 0
        , (CheckBox) bindings[8]
        , (CheckBox) bindings[10]
        , (CheckBox) bindings[9]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[7]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.clChooseDate.setTag(null);
    this.ivEventTypeArrow.setTag(null);
    this.mboundView0.setTag(null);
    this.tvReset.setTag(null);
    this.tvSubmit.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Starts from only the full-rebind bit, overwriting the all-ones start value so the first
      // pass still applies the listener.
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
    // Any other id returns false; a value that is not an OnClickListener throws ClassCastException
    // from the cast.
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
      // Flags are copied and cleared under the lock, so a listener set while the pass runs leaves
      // its bit for a fresh rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;
    // 0x3 covers both bits: setClickListener alone (0x1) or invalidateAll alone (0x2) each
    // re-applies the listener; a null listener is set as null on all four views.
    if ((dirtyFlags & 0x3L) != 0) {
      this.tvReset.setOnClickListener(clickListener);
      this.tvSubmit.setOnClickListener(clickListener);
      this.clChooseDate.setOnClickListener(clickListener);
      this.ivEventTypeArrow.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
