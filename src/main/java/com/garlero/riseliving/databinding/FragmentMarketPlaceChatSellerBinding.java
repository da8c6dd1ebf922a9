/*
 * Abstract binding for the seller chat layout of a market place post: it holds fourteen views, the
 * included comment layout's own binding, and two bindable inputs, a click listener and a
 * NewsFeedItem. Callers set the inputs through the abstract setters, which the implementing class
 * turns into dirty flags and view updates; the getters here just return the stored fields. inflate
 * builds the whole tree, include and all, from the layout resource.
 */
package com.garlero.riseliving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.garlero.riseliving.R;
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedItem;
import com.garlero.riseliving.utils.CircularImageView;

/**
 * Holds the views of fragment_market_place_chat_seller.
 */
public abstract class FragmentMarketPlaceChatSellerBinding extends ViewDataBinding {
  /**
   * Binding of the included comment post layout rather than a plain view; the constructor
   * registers it as a child of this binding.
   */
  @NonNull
  public final CommentPostLayoutBinding commentLayout;

  @NonNull
  public final FragmentContainerView fcViewComment;

  @NonNull
  public final FrameLayout flCarouselImage;

  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ProgressBar progressBarAvatar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMarketPlaceChatHeading;

  @NonNull
  public final TextView tvMarketPlacePrice;

  @NonNull
  public final TextView tvMarketPlaceTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Stored by the subclass setter before it flags a rebind; may be null, in which case null is set
   * as the listener on the tappable views.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Item whose author name, date, title and price the subclass copies into the text views; null
   * empties those texts.
   */
  @Bindable
  protected NewsFeedItem mNewsFeedData;

  protected FragmentMarketPlaceChatSellerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommentPostLayoutBinding commentLayout,
      FragmentContainerView fcViewComment,
      FrameLayout flCarouselImage,
      CircularImageView ivAvatar,
      ImageView ivBack,
      ImageView ivMenu,
      ImageView ivShare,
      LinearLayout mainLayout,
      NestedScrollView nestedScroll,
      ProgressBar progressBarAvatar,
      TextView tvDate,
      TextView tvMarketPlaceChatHeading,
      TextView tvMarketPlacePrice,
      TextView tvMarketPlaceTitle,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentLayout = commentLayout;
    // Makes this binding the container of the included comment binding, so the child is rebound as
    // part of this one.
    setContainedBinding(this.commentLayout);
    this.fcViewComment = fcViewComment;
    this.flCarouselImage = flCarouselImage;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.ivShare = ivShare;
    this.mainLayout = mainLayout;
    this.nestedScroll = nestedScroll;
    this.progressBarAvatar = progressBarAvatar;
    this.tvDate = tvDate;
    this.tvMarketPlaceChatHeading = tvMarketPlaceChatHeading;
    this.tvMarketPlacePrice = tvMarketPlacePrice;
    this.tvMarketPlaceTitle = tvMarketPlaceTitle;
    this.tvUserName = tvUserName;
  }

  /**
   * Implemented by the subclass, which stores the listener, sets dirty bit 0x1 and requests a
   * rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Implemented by the subclass, which stores the item, sets dirty bit 0x2 and requests a rebind.
   */
  public abstract void setNewsFeedData(@Nullable NewsFeedItem newsFeedData);

  @Nullable
  public NewsFeedItem getNewsFeedData() {
    return mNewsFeedData;
  }

  @NonNull
  public static FragmentMarketPlaceChatSellerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentMarketPlaceChatSellerBinding>inflateInternal(inflater, R.layout.fragment_market_place_chat_seller, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
