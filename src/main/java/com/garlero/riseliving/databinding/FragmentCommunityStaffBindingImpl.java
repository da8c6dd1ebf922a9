/*
 * Wires one click listener into fragment_community_staff. The constructor maps seven slots, passes
 * the four icons, the tabs and the pager to the parent, clears the icons' binding tags and marks
 * the binding dirty. Setting the listener raises bit 0x1 and invalidateAll sets bit 0x2. On the
 * next executeBindings, either bit makes the same listener go onto all four icons. mDirtyFlags
 * carries this state and is accessed only while holding the lock on this.
 */
package com.garlero.riseliving.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.garlero.riseliving.BR;
import com.garlero.riseliving.R;

public class FragmentCommunityStaffBindingImpl extends FragmentCommunityStaffBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the tab layout and the pager are found by id. Slots 1 to 4 hold the icons, whose
    // binding tags the constructor clears afterwards.
    sViewsWithIds.put(R.id.tlTabs, 5);
    sViewsWithIds.put(R.id.vpPager, 6);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentCommunityStaffBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentCommunityStaffBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: bindings[4] is passed first and bindings[1] second.
    // Each cast must stay paired with the slot the layout gives that view.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (ImageView) bindings[2]
        , (TabLayout) bindings[5]
        , (ViewPager) bindings[6]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.ivAdd.setTag(null);
    this.ivBack.setTag(null);
    this.ivFilter.setTag(null);
    this.ivSearch.setTag(null);
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    // Observers of this binding learn of the change before the rebind is scheduled.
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
    // One listener serves all four icons, so it must tell them apart by the View it receives. For
    // example, flags 0x1 after setClickListener give 0x1 & 0x3 = 1, and all four are rebound.
    // Copying and clearing the flags first keeps a listener set mid-pass from being lost.
    if ((dirtyFlags & 0x3L) != 0) {
      this.ivBack.setOnClickListener(clickListener);
      this.ivSearch.setOnClickListener(clickListener);
      this.ivFilter.setOnClickListener(clickListener);
      this.ivAdd.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
