/*
 * Declares the views of a poll row and its single NewsFeedItem variable. ItemPollsBindingImpl
 * writes the author's display name, the date and the question from the item into the three text
 * views. getNewsFeedItem returns the value last set.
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
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedItem;
import com.garlero.riseliving.utils.CircularImageView;

/**
 * Holds the views of item_polls.
 */
public abstract class ItemPollsBinding extends ViewDataBinding {
  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ProgressBar progressBarAvatar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPollQuestion;

  @NonNull
  public final TextView tvUserName;

  @Bindable
  protected NewsFeedItem mNewsFeedItem;

  protected ItemPollsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularImageView ivAvatar,
      ProgressBar progressBarAvatar,
      TextView tvDate,
      TextView tvPollQuestion,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.progressBarAvatar = progressBarAvatar;
    this.tvDate = tvDate;
    this.tvPollQuestion = tvPollQuestion;
    this.tvUserName = tvUserName;
  }

  public abstract void setNewsFeedItem(@Nullable NewsFeedItem newsFeedItem);

  @Nullable
  public NewsFeedItem getNewsFeedItem() {
    return mNewsFeedItem;
  }

  @NonNull
  public static ItemPollsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates item_polls with the default component and returns its binding.
    return ViewDataBinding.<ItemPollsBinding>inflateInternal(inflater, R.layout.item_polls, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
