/*
 * Declares the typed view fields and the bound chat item for this row, leaving the setter to the
 * generated subclass. inflate builds the row through ViewDataBinding with the default component,
 * which yields that subclass. Callers then set the item, and the subclass schedules the text
 * updates.
 */
package com.garlero.riseliving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlero.riseliving.R;
import com.garlero.riseliving.ui.resident.helper.coments.ChatSeller;
import com.garlero.riseliving.utils.CircularImageView;

/**
 * Holds the views of item_chat_seller: one buyer conversation of a listing.
 */
public abstract class ItemChatSellerBinding extends ViewDataBinding {
  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ProgressBar progressBarAvatar;

  @NonNull
  public final TextView tvChatMessage;

  @NonNull
  public final TextView tvChatTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Written only by the subclass setter, which also flags a rebind; assigning it directly would
   * leave the views stale.
   */
  @Bindable
  protected ChatSeller mChatSellerItem;

  protected ItemChatSellerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularImageView ivAvatar, ProgressBar progressBarAvatar, TextView tvChatMessage, TextView tvChatTime,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.progressBarAvatar = progressBarAvatar;
    this.tvChatMessage = tvChatMessage;
    this.tvChatTime = tvChatTime;
    this.tvUserName = tvUserName;
  }

  /**
   * Implemented by the subclass, which stores the item, marks it dirty and requests a rebind; null
   * is allowed and blanks the three texts.
   */
  public abstract void setChatSellerItem(@Nullable ChatSeller chatSellerItem);

  @Nullable
  public ChatSeller getChatSellerItem() {
    return mChatSellerItem;
  }

  @NonNull
  public static ItemChatSellerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules, so root may be null only when attachToRoot is
    // false.
    return ViewDataBinding.<ItemChatSellerBinding>inflateInternal(inflater, R.layout.item_chat_seller, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
