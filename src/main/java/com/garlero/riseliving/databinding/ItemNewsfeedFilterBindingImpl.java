/*
 * Writes the name of a NewsFeedFilter into a filter row. Bit 0x1 marks a changed filter and bit
 * 0x2 a full rebind. The setter raises its bit and requests a rebind, and executeBindings takes
 * and clears the bits before updating the text. The remove icon is located by id and receives
 * nothing here.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garlero.riseliving.BR;
import com.garlero.riseliving.R;
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedFilter;

public class ItemNewsfeedFilterBindingImpl extends ItemNewsfeedFilterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The remove icon takes slot 2, after the root at 0 and the tagged name view at 1.
    sViewsWithIds.put(R.id.ivRemove, 2);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ItemNewsfeedFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemNewsfeedFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvFilterName.setTag(null);
    setRootTag(root);
    // Raises the full-rebind bit 0x2 so the first pass sets the name, using null if no filter has
    // been set.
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
    if (BR.newsFeedFilterItem == variableId) {
      setNewsFeedFilterItem((NewsFeedFilter) variable);
    }
    else {
      // Any other id returns false, so a caller can tell that this layout declares no such
      // variable.
      variableSet = false;
    }
    return variableSet;
  }

  public void setNewsFeedFilterItem(@Nullable NewsFeedFilter NewsFeedFilterItem) {
    this.mNewsFeedFilterItem = NewsFeedFilterItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.newsFeedFilterItem);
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
      // The bits are cleared here, so a later pass does nothing until setNewsFeedFilterItem or
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
    NewsFeedFilter newsFeedFilterItem = mNewsFeedFilterItem;
    // Mask 0x3 passes when the filter changed or a full rebind was requested; for example, flags
    // 0x1 after the setter.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null filter sets null text.
      TextViewBindingAdapter.setText(this.tvFilterName, newsFeedFilterItem != null ? newsFeedFilterItem.getFilterName() : null);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
