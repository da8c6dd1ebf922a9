/*
 * Declares the six views of one poll option row and its single PollOptionData variable.
 * ItemPollAnwerBindingImpl writes the answer text, shows either the check box or the radio button,
 * and fills the progress bar and percentage from the option. getPollOptionData returns the value
 * last set.
 */
package com.garlero.riseliving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlero.riseliving.R;
import com.garlero.riseliving.models.resident.common.community.polls.PollOptionData;

/**
 * Holds the views of item_poll_anwer.
 */
public abstract class ItemPollAnwerBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAnswer;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton rbAnswer;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvPercentage;

  @Bindable
  protected PollOptionData mPollOptionData;

  protected ItemPollAnwerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAnswer,
      LinearLayout mainLayout,
      ProgressBar progressBar,
      RadioButton rbAnswer,
      TextView tvAnswer,
      TextView tvPercentage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAnswer = cbAnswer;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.rbAnswer = rbAnswer;
    this.tvAnswer = tvAnswer;
    this.tvPercentage = tvPercentage;
  }

  public abstract void setPollOptionData(@Nullable PollOptionData pollOptionData);

  @Nullable
  public PollOptionData getPollOptionData() {
    return mPollOptionData;
  }

  @NonNull
  public static ItemPollAnwerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates item_poll_anwer with the default component and returns its binding.
    return ViewDataBinding.<ItemPollAnwerBinding>inflateInternal(inflater, R.layout.item_poll_anwer, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
