/*
 * Fills an incoming marketplace message row from a MarketPlaceMessageData. The user name and
 * comment come straight from the message, and the time text is formatted by TimeUtil from its
 * creation value. The avatar, image list, progress bar, retry and delete views are only located,
 * found by id at slots 4 to 8. setMessageItem and invalidateAll set bits in a lock-guarded
 * dirty-flag word and request a rebind, and executeBindings consumes the bits and updates the
 * texts.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garlero.riseliving.BR;
import com.garlero.riseliving.R;
import com.garlero.riseliving.models.common.marketplace.MarketPlaceMessageData;
import com.garlero.riseliving.utils.CircularImageView;
import com.garlero.riseliving.utils.TimeUtil;

public class ItemMarketPlaceIncomingMessageBindingImpl extends ItemMarketPlaceIncomingMessageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views without binding expressions, located by id. The three text views at slots 1 to 3 and
    // the root at slot 0 are located by binding tag.
    sViewsWithIds.put(R.id.ivUserProfile, 4);
    sViewsWithIds.put(R.id.rvCommentImages, 5);
    sViewsWithIds.put(R.id.pbCommentLoading, 6);
    sViewsWithIds.put(R.id.ivRetry, 7);
    sViewsWithIds.put(R.id.ivDelete, 8);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ItemMarketPlaceIncomingMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots, indices 0 to 8; the count must exceed the highest index mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ItemMarketPlaceIncomingMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields, so onFieldChange always returns false. Casts follow the base
    // constructor's order: delete 8, retry 7, avatar 4, progress 6, images 5, comment 2, time 3,
    // user name 1.
    super(bindingComponent, root, 0
        , (ImageView) bindings[8]
        , (ImageView) bindings[7]
        , (CircularImageView) bindings[4]
        , (ProgressBar) bindings[6]
        , (RecyclerView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Only views that carried binding tags are cleared here; the id-mapped views keep their tags.
    this.mboundView0.setTag(null);
    this.tvComment.setTag(null);
    this.tvCommentTime.setTag(null);
    this.tvUserName.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2 in place of the all-ones start and schedules a first bind, so the
    // texts are written even before any message is set.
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
    // Any other id returns false; a value of another type throws at the cast.
    if (BR.messageItem == variableId) {
      setMessageItem((MarketPlaceMessageData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMessageItem(@Nullable MarketPlaceMessageData MessageItem) {
    this.mMessageItem = MessageItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.messageItem);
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
      // Reading and clearing the flags in one locked step means a setter racing the bind sets a
      // fresh bit and triggers another pass.
      mDirtyFlags = 0;
    }
    MarketPlaceMessageData messageItem = mMessageItem;
    // Either a new message (0x1) or invalidation (0x2) passes: after setMessageItem, 0x1 & 0x3 =
    // 1, so all three texts are rewritten.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.tvUserName, messageItem != null ? messageItem.getUsername() : null);
      TextViewBindingAdapter.setText(this.tvComment, messageItem != null ? messageItem.getCommentMessage() : null);
      // For a null message, null is passed to getDateFromLists and whatever it returns becomes the
      // time text.
      TextViewBindingAdapter.setText(this.tvCommentTime, TimeUtil.INSTANCE.getDateFromLists(messageItem != null ? messageItem.getCreated() : null));
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
