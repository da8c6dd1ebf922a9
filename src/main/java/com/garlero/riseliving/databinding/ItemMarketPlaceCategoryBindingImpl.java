/*
 * Binds one category to a row whose root is itself the CheckedTextView. The name text and the
 * checked state both come from the category. Setting the category or calling invalidateAll sets a
 * bit in the locked dirty-flag word and requests a rebind, and executeBindings clears the bits and
 * updates the view.
 */
package com.garlero.riseliving.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garlero.riseliving.BR;
import com.garlero.riseliving.models.common.community.marketplace.MarketPlaceCategoryResult;

public class ItemMarketPlaceCategoryBindingImpl extends ItemMarketPlaceCategoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No views need lookup by id, because the only view is the root, found at slot 0.
    sViewsWithIds = null;
  }

  public ItemMarketPlaceCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot: the root CheckedTextView is both the layout root and the bound view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemMarketPlaceCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CheckedTextView) bindings[0]
        );
    // Clears the binding tag on the root view, which is also tvCategoryName.
    this.tvCategoryName.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting flags with 0x2 so the first bind runs even if no category is
    // set.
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
    // Other ids return false; a non-MarketPlaceCategoryResult value throws at the cast.
    if (BR.marketPlaceCategoryItem == variableId) {
      setMarketPlaceCategoryItem((MarketPlaceCategoryResult) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMarketPlaceCategoryItem(@Nullable MarketPlaceCategoryResult MarketPlaceCategoryItem) {
    this.mMarketPlaceCategoryItem = MarketPlaceCategoryItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.marketPlaceCategoryItem);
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
      // The flags are read and reset in one locked step, so a setter that runs mid-bind sets a new
      // bit and requests another pass.
      mDirtyFlags = 0;
    }
    MarketPlaceCategoryResult marketPlaceCategoryItem = mMarketPlaceCategoryItem;
    // Matches a new category (0x1) or invalidation (0x2): after the setter, 0x1 & 0x3 = 1, so both
    // text and check state are refreshed.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.tvCategoryName, marketPlaceCategoryItem != null ? marketPlaceCategoryItem.getName() : null);
      // A null category leaves the view unchecked, and isSelected is never called on null because
      // && short-circuits.
      this.tvCategoryName.setChecked(marketPlaceCategoryItem != null && marketPlaceCategoryItem.isSelected());
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
