/*
 * Binds the views of its layout to typed fields. The constructor maps the inflated tree into an
 * array of eight slots, with the root in slot 0 and the seven views with ids in the slots given by
 * the static table, then hands those views to the parent. The layout has no variables and no
 * observed fields, so a rebind only clears the dirty flag. invalidateAll sets the flag, and
 * hasPendingBindings reports true until executeBindings clears it.
 */
package com.garlero.riseliving.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlero.riseliving.R;
import com.garlero.riseliving.utils.CircularImageView;

public class ToolbarWithStatusBindingImpl extends ToolbarWithStatusBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is taken by the root
    // LinearLayout, so the table starts at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.clTopBar, 2);
    sViewsWithIds.put(R.id.ivAvatar, 3);
    sViewsWithIds.put(R.id.progressBarAvatar, 4);
    sViewsWithIds.put(R.id.tvUserName, 5);
    sViewsWithIds.put(R.id.tvDate, 6);
    sViewsWithIds.put(R.id.tvStatus, 7);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ToolbarWithStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is one slot for the root plus the seven ids in sViewsWithIds; adding an id to the table
    // needs this count raised with it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ToolbarWithStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields. Views are passed in the parent's parameter order, not slot order:
    // clTopBar from slot 2 goes first and ivBack from slot 1 goes third.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (CircularImageView) bindings[3]
        , (ImageView) bindings[1]
        , (ProgressBar) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so the library can find it again from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0 is used, since the layout has no variables to give further flags.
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
    // Stores nothing for any id and still reports the variable as set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields were registered, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to write into the views; clearing the flag is the whole rebind and makes
      // hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
