/*
 * Declares the views of an outgoing marketplace message row and the message data bound to it.
 * These are the delete and retry icons, an avatar, a loading bar, an image list, and the comment
 * and time texts, with no user name view. The generated subclass implements the setter, and
 * inflate produces that subclass through ViewDataBinding with the default component. Setting the
 * message lets the subclass refresh the two texts.
 */
package com.garlero.riseliving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlero.riseliving.R;
import com.garlero.riseliving.models.common.marketplace.MarketPlaceMessageData;
import com.garlero.riseliving.utils.CircularImageView;

/**
 * Holds the views of item_market_place_outgoing_message.
 */
public abstract class ItemMarketPlaceOutgoingMessageBinding extends ViewDataBinding {
  /**
   * The icons, avatar, progress bar and image list have no binding expressions, so code outside
   * the binding must drive them.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivRetry;

  @NonNull
  public final CircularImageView ivUserProfile;

  @NonNull
  public final ProgressBar pbCommentLoading;

  @NonNull
  public final RecyclerView rvCommentImages;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentTime;

  /**
   * Written only through the subclass setter, which marks it dirty and requests a rebind.
   */
  @Bindable
  protected MarketPlaceMessageData mMessageItem;

  protected ItemMarketPlaceOutgoingMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete,
      ImageView ivRetry,
      CircularImageView ivUserProfile,
      ProgressBar pbCommentLoading,
      RecyclerView rvCommentImages,
      TextView tvComment,
      TextView tvCommentTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivRetry = ivRetry;
    this.ivUserProfile = ivUserProfile;
    this.pbCommentLoading = pbCommentLoading;
    this.rvCommentImages = rvCommentImages;
    this.tvComment = tvComment;
    this.tvCommentTime = tvCommentTime;
  }

  /**
   * Implemented by the subclass; passing null clears the comment text.
   */
  public abstract void setMessageItem(@Nullable MarketPlaceMessageData messageItem);

  @Nullable
  public MarketPlaceMessageData getMessageItem() {
    return mMessageItem;
  }

  @NonNull
  public static ItemMarketPlaceOutgoingMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Follows LayoutInflater: root may be null only when attachToRoot is false.
    return ViewDataBinding.<ItemMarketPlaceOutgoingMessageBinding>inflateInternal(inflater, R.layout.item_market_place_outgoing_message, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
