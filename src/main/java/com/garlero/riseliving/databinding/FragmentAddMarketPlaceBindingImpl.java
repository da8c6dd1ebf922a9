/*
 * Builds the marketplace form binding by locating its linear layout root and fifteen children. It
 * routes one click listener to the back arrow, category value, add-image area and submit button.
 * setClickListener, reached directly or via setVariable, stores the listener, raises bit 0x1,
 * notifies property observers and requests a rebind. executeBindings then swaps the flags out
 * under the lock and applies the listener when bit 0x1 or the initial bit 0x2 is set.
 */
package com.garlero.riseliving.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlero.riseliving.BR;
import com.garlero.riseliving.R;
import com.garlero.riseliving.utils.CircularImageView;

public class FragmentAddMarketPlaceBindingImpl extends FragmentAddMarketPlaceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The ids cover slots 5 to 15. The root at 0 and the four clickable views at 1 to 4 are
    // located by tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivAvatar, 5);
    sViewsWithIds.put(R.id.progressBarAvatar, 6);
    sViewsWithIds.put(R.id.tvUserName, 7);
    sViewsWithIds.put(R.id.etTitle, 8);
    sViewsWithIds.put(R.id.tvTitleTextCount, 9);
    sViewsWithIds.put(R.id.etDescription, 10);
    sViewsWithIds.put(R.id.tvDescriptionTextCount, 11);
    sViewsWithIds.put(R.id.tvPrice, 12);
    sViewsWithIds.put(R.id.etPrice, 13);
    sViewsWithIds.put(R.id.tvCategoroy, 14);
    sViewsWithIds.put(R.id.rvPhoto, 15);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentAddMarketPlaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Sixteen slots, indices 0 to 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private FragmentAddMarketPlaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[4]
        , (ConstraintLayout) bindings[3]
        , (EditText) bindings[10]
        , (EditText) bindings[13]
        , (EditText) bindings[8]
        , (CircularImageView) bindings[5]
        , (ImageView) bindings[1]
        , (ProgressBar) bindings[6]
        , (RecyclerView) bindings[15]
        , (TextView) bindings[14]
        , (TextView) bindings[2]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[9]
        , (TextView) bindings[7]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tags of the five tag-located views once they are mapped.
    this.btnSubmit.setTag(null);
    this.clAddImage.setTag(null);
    this.ivBack.setTag(null);
    this.mboundView0.setTag(null);
    this.tvCategoryValue.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the initial bit 0x2, which the 0x3 mask in executeBindings accepts.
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
    // Any other id returns false, telling the caller that this layout has no such variable.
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
    // Observers of the binding hear the clickListener change before the rebind is scheduled.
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
      // Taking and zeroing the flags together under the lock keeps a listener set mid-pass from
      // being dropped, because its bit survives for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;
    // Example: flags of 0x2 after construction, or 0x1 after setClickListener, both give a nonzero
    // result. In either case all four views receive the current listener, which may be null.
    if ((dirtyFlags & 0x3L) != 0) {
      this.ivBack.setOnClickListener(clickListener);
      this.tvCategoryValue.setOnClickListener(clickListener);
      this.clAddImage.setOnClickListener(clickListener);
      this.btnSubmit.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
