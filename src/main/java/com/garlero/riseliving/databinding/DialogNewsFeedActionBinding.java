/*
 * Declares the edit, delete and cancel text views of the news feed action dialog as public final
 * fields, which the protected constructor sets once. A static inflate builds the binding for that
 * layout.
 */
package com.garlero.riseliving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlero.riseliving.R;

/**
 * Holds the views of dialog_news_feed_action.
 */
public abstract class DialogNewsFeedActionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  protected DialogNewsFeedActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel,
      TextView tvDelete,
      TextView tvEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
  }

  @NonNull
  public static DialogNewsFeedActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, leaving the caller to place the root view,
    // and uses DataBindingUtil's default component.
    return ViewDataBinding.<DialogNewsFeedActionBinding>inflateInternal(inflater, R.layout.dialog_news_feed_action, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
