/*
 * Each setPollOptionData call stores the option, raises dirty bit 0x1 and requests a rebind, and
 * invalidateAll raises bit 0x2. executeBindings takes and clears the bits under the lock. It then
 * rewrites every bound view from the one option in a single block, so there is no partial update.
 */
package com.garlero.riseliving.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garlero.riseliving.BR;
import com.garlero.riseliving.models.resident.common.community.polls.PollOptionData;

/**
 * A multiple-choice poll shows a check box per option, a single-choice poll a radio button. The
 * share of votes is shown once the option has a percentage.
 */
public class ItemPollAnwerBindingImpl extends ItemPollAnwerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view is placed by id, so all six views are found through their tags and each one is bound
    // below.
    sViewsWithIds = null;
  }

  public ItemPollAnwerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 root layout, 1 radio button, 2 check box, 3 answer text, 4 percentage text, 5
    // progress bar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemPollAnwerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CheckBox) bindings[2]
        , (LinearLayout) bindings[0]
        , (ProgressBar) bindings[5]
        , (RadioButton) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    this.cbAnswer.setTag(null);
    this.mainLayout.setTag(null);
    this.progressBar.setTag(null);
    this.rbAnswer.setTag(null);
    this.tvAnswer.setTag(null);
    this.tvPercentage.setTag(null);
    setRootTag(root);
    // The full-rebind bit makes the first pass set visibility even when no option has been set.
    // That pass shows the radio button and hides the check box and both result views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.pollOptionData == variableId) {
      setPollOptionData((PollOptionData) variable);
    }
    else {
      // Any other id returns false, so a caller can tell that this layout declares no such
      // variable.
      variableSet = false;
    }
    return variableSet;
  }

  public void setPollOptionData(@Nullable PollOptionData PollOptionData) {
    this.mPollOptionData = PollOptionData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.pollOptionData);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing under the same lock keeps a setter that runs during this pass queued
      // for the next pass.
      mDirtyFlags = 0;
    }
    PollOptionData pollOptionData = mPollOptionData;
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.tvAnswer, pollOptionData != null ? pollOptionData.getAnswer() : null);
      // A null option counts as single choice: the radio button is shown and the check box hidden.
      boolean multiple = pollOptionData != null && pollOptionData.isMultiple();
      this.rbAnswer.setVisibility(multiple ? View.GONE : View.VISIBLE);
      this.cbAnswer.setVisibility(multiple ? View.VISIBLE : View.GONE);
      // For example, a percentage of 40 gives progress 40 and the text "40%", with both views
      // shown. A null percentage gives progress 0, null text, and both views hidden.
      Integer percentage = pollOptionData != null ? pollOptionData.getPercentage() : null;
      int resultVisibility = percentage != null ? View.VISIBLE : View.GONE;
      // safeUnbox turns a null percentage into 0 instead of throwing during unboxing.
      this.progressBar.setProgress(safeUnbox(percentage));
      this.progressBar.setVisibility(resultVisibility);
      TextViewBindingAdapter.setText(this.tvPercentage, percentage != null ? percentage + "%" : null);
      this.tvPercentage.setVisibility(resultVisibility);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
