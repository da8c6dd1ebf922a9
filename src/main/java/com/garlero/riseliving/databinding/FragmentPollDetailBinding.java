/*
 * Declares typed view references and two bindable variables for the poll detail layout, and leaves
 * the code that moves variables onto views to FragmentPollDetailBindingImpl. The static inflate
 * helper builds the view tree from R.layout.fragment_poll_detail and returns the binding tied to
 * it. Through the constructor, the subclass fills each final view field once, so callers read
 * views directly rather than looking them up by id.
 */
package com.garlero.riseliving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlero.riseliving.R;
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedItem;
import com.garlero.riseliving.utils.CircularImageView;
import com.garlero.riseliving.utils.views.ExpandCollapseTextView;

/**
 * Holds the views of fragment_poll_detail.
 */
public abstract class FragmentPollDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ProgressBar progressBarAvatar;

  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ExpandCollapseTextView tvPollQuestion;

  @NonNull
  public final TextView tvUserName;

  /**
   * Listener that the subclass attaches to the clickable views when bindings run. It is only read
   * here; the subclass setter writes it and flags the change for a rebind.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Feed item whose author display name and creation date are shown; null is accepted and leaves
   * those texts without a value.
   */
  @Bindable
  protected NewsFeedItem mPollDetailData;

  /**
   * Receives the views in the order the subclass reads them from its bindings array;
   * _localFieldCount is passed on to ViewDataBinding unchanged.
   */
  protected FragmentPollDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit,
      CircularImageView ivAvatar,
      ImageView ivBack,
      ImageView ivShare,
      LinearLayout mainLayout,
      ProgressBar progressBarAvatar,
      RecyclerView rvAnswer,
      TextView tvDate,
      ExpandCollapseTextView tvPollQuestion,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.mainLayout = mainLayout;
    this.progressBarAvatar = progressBarAvatar;
    this.rvAnswer = rvAnswer;
    this.tvDate = tvDate;
    this.tvPollQuestion = tvPollQuestion;
    this.tvUserName = tvUserName;
  }

  /**
   * Implemented by the subclass, which also sets a dirty bit and requests a rebind; assigning
   * mClickListener directly would skip both, so the views would keep the old listener.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Same contract as setClickListener: use the setter so that the name and date texts are
   * refreshed.
   */
  public abstract void setPollDetailData(@Nullable NewsFeedItem pollDetailData);

  @Nullable
  public NewsFeedItem getPollDetailData() {
    return mPollDetailData;
  }

  @NonNull
  public static FragmentPollDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; attachToRoot has the usual LayoutInflater
    // meaning for root.
    return ViewDataBinding.<FragmentPollDetailBinding>inflateInternal(inflater, R.layout.fragment_poll_detail, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
