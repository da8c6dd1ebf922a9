/*
 * Fills one chat row from a ChatSeller item: the username, message and time texts come from the
 * item, while the avatar and its progress bar are only exposed. Calling setChatSellerItem or
 * invalidateAll sets a bit in the dirty-flag word and requests a rebind. executeBindings then
 * reads and clears those bits under the instance lock and rewrites the three texts. Bit 0x1 means
 * a new item, and bit 0x2 means everything is invalid.
 */
package com.garlero.riseliving.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garlero.riseliving.BR;
import com.garlero.riseliving.R;
import com.garlero.riseliving.ui.resident.helper.coments.ChatSeller;
import com.garlero.riseliving.utils.CircularImageView;

public class ItemChatSellerBindingImpl extends ItemChatSellerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The avatar and progress bar have no binding expressions, so they are found by id at slots 4
    // and 5. The three text views at slots 1 to 3 and the root at slot 0 are found by tag.
    sViewsWithIds.put(R.id.ivAvatar, 4);
    sViewsWithIds.put(R.id.progressBarAvatar, 5);
  }

  @NonNull
  private final android.view.ViewGroup mboundView0;

  public ItemChatSellerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots, indices 0 to 5; the count must be one more than the highest index mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemChatSellerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields are tracked, so onFieldChange always returns false. The casts reorder
    // slots into the base constructor's order: avatar 4, progress bar 5, message 2, time 3, user
    // name 1.
    super(bindingComponent, root, 0
        , (CircularImageView) bindings[4]
        , (ProgressBar) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (android.view.ViewGroup) bindings[0];
    // Only the views that carried binding tags have their tag cleared; the avatar and progress bar
    // were found by id and keep theirs.
    this.mboundView0.setTag(null);
    this.tvChatMessage.setTag(null);
    this.tvChatTime.setTag(null);
    this.tvUserName.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones starting flags with 0x2 and schedules the first bind, so the texts
    // are set once even if no item is ever given.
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
    // Returns false for any other id so the caller knows this layout lacks that variable; a
    // non-ChatSeller value fails at the cast.
    if (BR.chatSellerItem == variableId) {
      setChatSellerItem((ChatSeller) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setChatSellerItem(@Nullable ChatSeller ChatSellerItem) {
    this.mChatSellerItem = ChatSellerItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.chatSellerItem);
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
      // Taking and zeroing the flags in one locked step means a setter running during binding sets
      // a fresh bit and triggers another pass.
      mDirtyFlags = 0;
    }
    ChatSeller chatSellerItem = mChatSellerItem;
    String chatSellerItemUsername = null;
    String chatSellerItemMessage = null;
    String chatSellerItemTime = null;
    // The 0x3 mask matches either a new item (0x1) or invalidation (0x2). For example, after
    // setChatSellerItem the flags are 0x1, 0x1 & 0x3 = 1, and all three texts are rewritten.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null item the three locals stay null, and null is passed to every text view.
      if (chatSellerItem != null) {
        chatSellerItemUsername = chatSellerItem.getUsername();
        chatSellerItemMessage = chatSellerItem.getMessage();
        chatSellerItemTime = chatSellerItem.getTime();
      }
      TextViewBindingAdapter.setText(this.tvUserName, chatSellerItemUsername);
      TextViewBindingAdapter.setText(this.tvChatMessage, chatSellerItemMessage);
      TextViewBindingAdapter.setText(this.tvChatTime, chatSellerItemTime);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
