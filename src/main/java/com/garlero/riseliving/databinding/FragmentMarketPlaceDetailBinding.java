/*
 * Gives typed, non-null access to each view with an id in the market place detail layout, and
 * holds the two variables that layout binds: a click listener and a news feed item. The setters
 * are abstract, so a subclass decides how a new value reaches the views. The getters only return
 * the last value stored in the protected fields. Every inflate and bind overload ends in the data
 * binding library with the fragment_market_place_detail layout id, so the returned object is tied
 * to that layout.
 */
package com.garlero.riseliving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlero.riseliving.R;
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedItem;
import com.garlero.riseliving.utils.CircularImageView;
import com.garlero.riseliving.utils.views.ExpandCollapseTextView;

public abstract class FragmentMarketPlaceDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContactSeller;

  @NonNull
  public final Button btnMarkSold;

  @NonNull
  public final ConstraintLayout clMarketPlaceHeader;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View divider;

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
  public final ConstraintLayout mainLayout;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final ProgressBar progressBarAvatar;

  @NonNull
  public final RecyclerView rvSellerThread;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvConversations;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateChat;

  @NonNull
  public final ExpandCollapseTextView tvMarketPlaceDescription;

  @NonNull
  public final TextView tvMarketPlacePrice;

  @NonNull
  public final TextView tvMarketPlaceTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Last listener passed to setClickListener, or null until one is set; getClickListener returns
   * it unchanged.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Item whose fields supply the detail texts; it stays null until setNewsFeedData is called.
   */
  @Bindable
  protected NewsFeedItem mNewsFeedData;

  /**
   * Receives views the subclass has already found, in the same order as the fields, and only
   * stores them. _localFieldCount goes to the base class, which sizes its table of watched
   * observable fields from it.
   */
  protected FragmentMarketPlaceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnContactSeller, Button btnMarkSold,
      ConstraintLayout clMarketPlaceHeader, ConstraintLayout clToolbar,
      ConstraintLayout constraintLayout, View divider, FrameLayout flCarouselImage,
      CircularImageView ivAvatar, ImageView ivBack, ImageView ivMenu, ImageView ivShare,
      ConstraintLayout mainLayout, NestedScrollView nestedScroll, ProgressBar pbLoader,
      ProgressBar progressBarAvatar, RecyclerView rvSellerThread, TextView tvCategory,
      TextView tvConversations, TextView tvDate, TextView tvDateChat,
      ExpandCollapseTextView tvMarketPlaceDescription, TextView tvMarketPlacePrice,
      TextView tvMarketPlaceTitle, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContactSeller = btnContactSeller;
    this.btnMarkSold = btnMarkSold;
    this.clMarketPlaceHeader = clMarketPlaceHeader;
    this.clToolbar = clToolbar;
    this.constraintLayout = constraintLayout;
    this.divider = divider;
    this.flCarouselImage = flCarouselImage;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.ivShare = ivShare;
    this.mainLayout = mainLayout;
    this.nestedScroll = nestedScroll;
    this.pbLoader = pbLoader;
    this.progressBarAvatar = progressBarAvatar;
    this.rvSellerThread = rvSellerThread;
    this.tvCategory = tvCategory;
    this.tvConversations = tvConversations;
    this.tvDate = tvDate;
    this.tvDateChat = tvDateChat;
    this.tvMarketPlaceDescription = tvMarketPlaceDescription;
    this.tvMarketPlacePrice = tvMarketPlacePrice;
    this.tvMarketPlaceTitle = tvMarketPlaceTitle;
    this.tvUserName = tvUserName;
  }

  /**
   * Abstract so the implementing class can record the change and schedule a rebind; writing
   * mClickListener directly would leave the views untouched.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setNewsFeedData(@Nullable NewsFeedItem newsFeedData);

  @Nullable
  public NewsFeedItem getNewsFeedData() {
    return mNewsFeedData;
  }

  /**
   * Default-component form of inflate. The view is attached to root only when attachToRoot is
   * true; with a non-null root and false, root still supplies the layout parameters.
   */
  @NonNull
  public static FragmentMarketPlaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketPlaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_market_place_detail through the given inflater
    // and then binds the result. root may be null, and then attachToRoot has no parent to attach
    // to.
    return ViewDataBinding.<FragmentMarketPlaceDetailBinding>inflateInternal(inflater, R.layout.fragment_market_place_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout parameters are applied and the caller must
   * add the root view itself.
   */
  @NonNull
  public static FragmentMarketPlaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketPlaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMarketPlaceDetailBinding>inflateInternal(inflater, R.layout.fragment_market_place_detail, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_market_place_detail, using the default binding
   * component.
   */
  public static FragmentMarketPlaceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarketPlaceDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for this layout id.
    return (FragmentMarketPlaceDetailBinding)bind(component, view, R.layout.fragment_market_place_detail);
  }
}
