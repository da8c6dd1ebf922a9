/*
 * Gives typed access to the views of the news feed detail layout, including a nested binding for
 * the comment post section. It holds three bound variables: a click listener, a DataManager and a
 * news feed item. The setters are abstract and left to a subclass, and each getter returns the
 * value last stored. Every inflate and bind overload ends in the data binding library with the
 * fragment_news_feed_detail layout id.
 */
package com.garlero.riseliving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager.widget.ViewPager;

import com.garlero.riseliving.R;
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedItem;
import com.garlero.riseliving.ui.common.carousel.view.indicator.ViewPageIndicator;
import com.garlero.riseliving.ui.util.data.DataManager;
import com.garlero.riseliving.utils.CircularImageView;
import com.garlero.riseliving.utils.views.NestedWebView;

public abstract class FragmentNewsFeedDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCTA;

  @NonNull
  public final ConstraintLayout clActivity;

  @NonNull
  public final ConstraintLayout clNewsFeedHeader;

  @NonNull
  public final ConstraintLayout clToolbar;

  /**
   * Binding of an included layout rather than a plain view; the comment section's own views are
   * reached through this object.
   */
  @NonNull
  public final CommentPostLayoutBinding commentLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FragmentContainerView fcViewComment;

  @NonNull
  public final ViewPageIndicator indicator;

  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivManagementPost;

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
  public final TextView tvCommentCountValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLikeCountValue;

  @NonNull
  public final TextView tvNewsFeedDescription;

  @NonNull
  public final TextView tvNewsFeedTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDividerBottom;

  @NonNull
  public final ViewPager vpImages;

  @NonNull
  public final NestedWebView webViewContent;

  /**
   * Listener last given to setClickListener, or null until one is set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Last DataManager given to setDataManagerObject, or null; the getter returns it unchanged.
   */
  @Bindable
  protected DataManager mDataManagerObject;

  /**
   * Item last given to setNewsFeedData, or null before any call.
   */
  @Bindable
  protected NewsFeedItem mNewsFeedData;

  /**
   * Stores the views found by the subclass in parameter order; each is assigned without further
   * checks, so the order must line up with the field types.
   */
  protected FragmentNewsFeedDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCTA, ConstraintLayout clActivity,
      ConstraintLayout clNewsFeedHeader, ConstraintLayout clToolbar,
      CommentPostLayoutBinding commentLayout, ConstraintLayout constraintLayout,
      FragmentContainerView fcViewComment, ViewPageIndicator indicator, CircularImageView ivAvatar,
      ImageView ivBack, ImageView ivComment, ImageView ivLike, ImageView ivManagementPost,
      ImageView ivMenu, ImageView ivShare, ConstraintLayout mainLayout,
      NestedScrollView nestedScroll, ProgressBar pbLoader, ProgressBar progressBarAvatar,
      TextView tvCommentCountValue, TextView tvDate, TextView tvLikeCountValue,
      TextView tvNewsFeedDescription, TextView tvNewsFeedTitle, TextView tvUserName,
      View viewDivider, View viewDividerBottom, ViewPager vpImages, NestedWebView webViewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCTA = btnCTA;
    this.clActivity = clActivity;
    this.clNewsFeedHeader = clNewsFeedHeader;
    this.clToolbar = clToolbar;
    this.commentLayout = commentLayout;
    // setContainedBinding makes this binding the container of the comment layout binding, so the
    // child's rebinds run through this binding's pass. The call must follow the assignment because
    // it reads the field.
    setContainedBinding(this.commentLayout);
    this.constraintLayout = constraintLayout;
    this.fcViewComment = fcViewComment;
    this.indicator = indicator;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.ivManagementPost = ivManagementPost;
    this.ivMenu = ivMenu;
    this.ivShare = ivShare;
    this.mainLayout = mainLayout;
    this.nestedScroll = nestedScroll;
    this.pbLoader = pbLoader;
    this.progressBarAvatar = progressBarAvatar;
    this.tvCommentCountValue = tvCommentCountValue;
    this.tvDate = tvDate;
    this.tvLikeCountValue = tvLikeCountValue;
    this.tvNewsFeedDescription = tvNewsFeedDescription;
    this.tvNewsFeedTitle = tvNewsFeedTitle;
    this.tvUserName = tvUserName;
    this.viewDivider = viewDivider;
    this.viewDividerBottom = viewDividerBottom;
    this.vpImages = vpImages;
    this.webViewContent = webViewContent;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Abstract like the other setters, so the subclass can record the change and schedule a rebind.
   */
  public abstract void setDataManagerObject(@Nullable DataManager dataManagerObject);

  @Nullable
  public DataManager getDataManagerObject() {
    return mDataManagerObject;
  }

  public abstract void setNewsFeedData(@Nullable NewsFeedItem newsFeedData);

  @Nullable
  public NewsFeedItem getNewsFeedData() {
    return mNewsFeedData;
  }

  /**
   * Attaches the layout to root only when attachToRoot is true; otherwise a non-null root only
   * supplies layout parameters. It then binds the result with the default component.
   */
  @NonNull
  public static FragmentNewsFeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsFeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; the overloads without a component pass
    // DataBindingUtil.getDefaultComponent() into this path.
    return ViewDataBinding.<FragmentNewsFeedDetailBinding>inflateInternal(inflater, R.layout.fragment_news_feed_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static FragmentNewsFeedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsFeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsFeedDetailBinding>inflateInternal(inflater, R.layout.fragment_news_feed_detail, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_news_feed_detail, using the default binding
   * component.
   */
  public static FragmentNewsFeedDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsFeedDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for this layout id.
    return (FragmentNewsFeedDetailBinding)bind(component, view, R.layout.fragment_news_feed_detail);
  }
}
