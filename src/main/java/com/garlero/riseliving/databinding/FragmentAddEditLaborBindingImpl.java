/*
 * Resolves the labor screen's scroll view root and seventeen child views in one pass, then passes
 * the children to FragmentAddEditLaborBinding in its parameter order. No variables or observables
 * exist, so the dirty flag only drives a single empty binding pass.
 */
package com.garlero.riseliving.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlero.riseliving.R;
import com.garlero.riseliving.utils.CircularImageView;

public class FragmentAddEditLaborBindingImpl extends FragmentAddEditLaborBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Every child is found by id and given a slot from 1 to 17; only the root at slot 0 is found
    // by its tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivAvatar, 1);
    sViewsWithIds.put(R.id.progressBarAvatar, 2);
    sViewsWithIds.put(R.id.tvUserName, 3);
    sViewsWithIds.put(R.id.etLaborRate, 4);
    sViewsWithIds.put(R.id.ivLaborRate, 5);
    sViewsWithIds.put(R.id.actHour, 6);
    sViewsWithIds.put(R.id.ivHour, 7);
    sViewsWithIds.put(R.id.actMinute, 8);
    sViewsWithIds.put(R.id.ivMinute, 9);
    sViewsWithIds.put(R.id.switchBillable, 10);
    sViewsWithIds.put(R.id.switchBasicTax, 11);
    sViewsWithIds.put(R.id.switchMarkupTaxRate, 12);
    sViewsWithIds.put(R.id.etNotes, 13);
    sViewsWithIds.put(R.id.tvCost, 14);
    sViewsWithIds.put(R.id.tvBasicTask, 15);
    sViewsWithIds.put(R.id.tvMarkUpTax, 16);
    sViewsWithIds.put(R.id.tvTotalCost, 17);
  }
  // views
  @NonNull
  private final ScrollView mboundView0;

  public FragmentAddEditLaborBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eighteen slots, the root plus seventeen children, so the largest index used is 17.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private FragmentAddEditLaborBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example: the first parameter, actHour, is slot 6. switchBasicTax comes before switchBillable
    // among the parameters, although its slot, 11, is after switchBillable's 10.
    super(bindingComponent, root, 0
        , (AutoCompleteTextView) bindings[6]
        , (AutoCompleteTextView) bindings[8]
        , (AutoCompleteTextView) bindings[4]
        , (EditText) bindings[13]
        , (CircularImageView) bindings[1]
        , (ImageView) bindings[7]
        , (ImageView) bindings[5]
        , (ImageView) bindings[9]
        , (ProgressBar) bindings[2]
        , (SwitchCompat) bindings[11]
        , (SwitchCompat) bindings[10]
        , (SwitchCompat) bindings[12]
        , (TextView) bindings[15]
        , (TextView) bindings[14]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (ScrollView) bindings[0];
    // Only the root carried a tag, so it is the only tag cleared.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit covers the initial pass requested here.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock as the writers, so a concurrent invalidateAll or binding pass is
    // seen consistently.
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is applied; zeroing the flag ends the pending state that hasPendingBindings reports.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
