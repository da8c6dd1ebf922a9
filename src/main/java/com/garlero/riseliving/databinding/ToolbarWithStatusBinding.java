/*
 * Holds the seven views of toolbar_with_status as public final fields. Each field is filled once
 * by the protected constructor from arguments a concrete subclass supplies. There are no bindable
 * variables, setters or inflate method here, so instances come only from subclasses.
 */
package com.garlero.riseliving.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garlero.riseliving.utils.CircularImageView;

/**
 * Holds the views of toolbar_with_status, the task toolbar fragment_task_details includes.
 */
public abstract class ToolbarWithStatusBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clTopBar;

  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBarAvatar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUserName;

  /**
   * The view arguments follow the fields in alphabetical order, so a subclass must pass them in
   * that order. Each is stored as given, with no null check.
   */
  protected ToolbarWithStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clTopBar,
      CircularImageView ivAvatar,
      ImageView ivBack,
      ProgressBar progressBarAvatar,
      TextView tvDate,
      TextView tvStatus,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTopBar = clTopBar;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.progressBarAvatar = progressBarAvatar;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.tvUserName = tvUserName;
  }
}
