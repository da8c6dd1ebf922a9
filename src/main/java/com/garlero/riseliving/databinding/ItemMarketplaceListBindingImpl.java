/*
 * Binds one marketplace list row to a single nullable NewsFeedItem variable. Setting the item
 * raises dirty bit 0x1 and requests a rebind, and invalidateAll raises bit 0x2. executeBindings
 * later takes and clears these bits under the lock, then copies the item's title and price into
 * their text views. The pending label is located by id but never written here.
 */
package com.garlero.riseliving.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garlero.riseliving.BR;
import com.garlero.riseliving.R;
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedItem;

public class ItemMarketplaceListBindingImpl extends ItemMarketplaceListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the pending label is placed by id, in slot 3; slots 1 and 2 hold the title and price
    // views, which are found through their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvMarketPlacePending, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ItemMarketplaceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root layout at 0, the title at 1, the price at 2 and the pending label at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemMarketplaceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the tags that mapBindings used to place these views. The pending label was found by
    // id, so it carries no such tag.
    this.tvMarketPlaceTitle.setTag(null);
    this.tvPrice.setTag(null);
    setRootTag(root);
    // Raises the full-rebind bit so the first pass fills both text views even if no item is ever
    // set; in that case both show null text.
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
    if (BR.marketPlaceItem == variableId) {
      setMarketPlaceItem((NewsFeedItem) variable);
    }
    else {
      // Any other id returns false, so a caller can tell that this layout declares no such
      // variable.
      variableSet = false;
    }
    return variableSet;
  }

  public void setMarketPlaceItem(@Nullable NewsFeedItem MarketPlaceItem) {
    this.mMarketPlaceItem = MarketPlaceItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.marketPlaceItem);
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
      // Reading and clearing under the same lock means a setter that runs during this pass leaves
      // its bit set for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NewsFeedItem marketPlaceItem = mMarketPlaceItem;
    // Mask 0x3 covers the item bit and the full-rebind bit. For example, flags 0x1 after
    // setMarketPlaceItem pass this test, and so do flags 0x2 after invalidateAll.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null item sets null text on both the title and the price.
      TextViewBindingAdapter.setText(this.tvMarketPlaceTitle, marketPlaceItem != null ? marketPlaceItem.getTitle() : null);
      TextViewBindingAdapter.setText(this.tvPrice, marketPlaceItem != null ? marketPlaceItem.getMarketPlacePrice() : null);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
