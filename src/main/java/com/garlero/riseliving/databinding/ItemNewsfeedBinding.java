/*
 * Declares the views and variables that a news feed row exposes, and the setters that
 * ItemNewsfeedBindingImpl implements. Callers create it through inflate, then pass in a click
 * listener, a DataManager, a DBHelper and a NewsFeedItem. The Impl's setters store each value in
 * the matching protected field, and each getter returns that field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlero.riseliving.R;
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedItem;
import com.garlero.riseliving.ui.util.data.DBHelper;
import com.garlero.riseliving.ui.util.data.DataManager;
import com.garlero.riseliving.utils.CircularImageView;
import com.garlero.riseliving.utils.views.NonScrollingTextView;

/**
 * Holds the views of item_newsfeed.
 */
public abstract class ItemNewsfeedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCommentLike;

  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivNewsFeedImage;

  @NonNull
  public final ProgressBar progressBarAvatar;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final NonScrollingTextView tvNewsFeedDescription;

  @NonNull
  public final TextView tvNewsFeedPending;

  @NonNull
  public final TextView tvNewsFeedTitle;

  @NonNull
  public final TextView tvUserName;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected DataManager mDataManager;

  @Bindable
  protected DBHelper mDbHelper;

  @Bindable
  protected NewsFeedItem mNewsFeedItem;

  /**
   * _localFieldCount is the number of observable fields this binding watches; the Impl passes 0.
   */
  protected ItemNewsfeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCommentLike,
      CircularImageView ivAvatar,
      ImageView ivLike,
      ImageView ivNewsFeedImage,
      ProgressBar progressBarAvatar,
      TextView tvCommentCount,
      TextView tvDate,
      TextView tvLikeCount,
      NonScrollingTextView tvNewsFeedDescription,
      TextView tvNewsFeedPending,
      TextView tvNewsFeedTitle,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCommentLike = clCommentLike;
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.ivNewsFeedImage = ivNewsFeedImage;
    this.progressBarAvatar = progressBarAvatar;
    this.tvCommentCount = tvCommentCount;
    this.tvDate = tvDate;
    this.tvLikeCount = tvLikeCount;
    this.tvNewsFeedDescription = tvNewsFeedDescription;
    this.tvNewsFeedPending = tvNewsFeedPending;
    this.tvNewsFeedTitle = tvNewsFeedTitle;
    this.tvUserName = tvUserName;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setDataManager(@Nullable DataManager dataManager);

  @Nullable
  public DataManager getDataManager() {
    return mDataManager;
  }

  public abstract void setDbHelper(@Nullable DBHelper dbHelper);

  @Nullable
  public DBHelper getDbHelper() {
    return mDbHelper;
  }

  public abstract void setNewsFeedItem(@Nullable NewsFeedItem newsFeedItem);

  @Nullable
  public NewsFeedItem getNewsFeedItem() {
    return mNewsFeedItem;
  }

  @NonNull
  public static ItemNewsfeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates item_newsfeed with the default DataBindingComponent and returns its binding. With
    // attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ItemNewsfeedBinding>inflateInternal(inflater, R.layout.item_newsfeed, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
