/*
 * Binds one View.OnClickListener variable to three views of the add-news-feed screen. The
 * constructor maps the inflated tree into a 17-slot array, passes the typed views to the parent,
 * clears their binding tags and marks the binding dirty. setClickListener, or setVariable with
 * BR.clickListener, stores the listener and raises bit 0x1, while invalidateAll sets bit 0x2.
 * Either bit makes the next executeBindings attach the listener to ivBack, ivSend and clAddImage.
 * mDirtyFlags holds this state and is read and written only while synchronized on this.
 */
package com.garlero.riseliving.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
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

public class FragmentAddNewsFeedBindingImpl extends FragmentAddNewsFeedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps layout ids to array slots 4 to 16. Slots 1 to 3 are not listed and are filled from
    // binding tags on the three views whose tags the constructor later clears. Slot 0 is the root
    // LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivAvatar, 4);
    sViewsWithIds.put(R.id.progressBarAvatar, 5);
    sViewsWithIds.put(R.id.tvUserName, 6);
    sViewsWithIds.put(R.id.clMakePost, 7);
    sViewsWithIds.put(R.id.tvMakePostVisible, 8);
    sViewsWithIds.put(R.id.rbEntireProperty, 9);
    sViewsWithIds.put(R.id.rbMyTenant, 10);
    sViewsWithIds.put(R.id.tvVisiblePeopleCount, 11);
    sViewsWithIds.put(R.id.etTitle, 12);
    sViewsWithIds.put(R.id.tvTitleTextCount, 13);
    sViewsWithIds.put(R.id.etDescription, 14);
    sViewsWithIds.put(R.id.tvDescriptionTextCount, 15);
    sViewsWithIds.put(R.id.rvPhoto, 16);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentAddNewsFeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is the slot count, one more than the highest index, 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private FragmentAddNewsFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view that mapBindings put at that slot. Moving a view to another
    // slot or type in the layout makes this throw ClassCastException.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[3]
        , (LinearLayout) bindings[7]
        , (EditText) bindings[14]
        , (EditText) bindings[12]
        , (CircularImageView) bindings[4]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ProgressBar) bindings[5]
        , (RadioButton) bindings[9]
        , (RadioButton) bindings[10]
        , (RecyclerView) bindings[16]
        , (TextView) bindings[15]
        , (TextView) bindings[8]
        , (TextView) bindings[13]
        , (TextView) bindings[6]
        , (TextView) bindings[11]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.clAddImage.setTag(null);
    this.ivBack.setTag(null);
    this.ivSend.setTag(null);
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Makes executeBindings run at least once, applying the current listener, which is null until
    // setClickListener is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 means rebind everything. It replaces the flags rather than OR-ing, because a full
      // rebind also covers bit 0x1.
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
    // Only the clickListener id is recognised, and any other id returns false and leaves state
    // unchanged. A value of another type throws ClassCastException on the cast.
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
      // Copies and clears the flags under the lock before touching any view. A setClickListener
      // that arrives during this pass raises its bit again and gets a pass of its own instead of
      // being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;
    // Mask 0x3 covers both bits. For example, after setClickListener the flags are 0x1, 0x1 & 0x3
    // = 1, and all three views get the listener. When nothing has changed the flags are 0 and the
    // views are left alone.
    if ((dirtyFlags & 0x3L) != 0) {
      this.ivBack.setOnClickListener(clickListener);
      this.ivSend.setOnClickListener(clickListener);
      this.clAddImage.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
