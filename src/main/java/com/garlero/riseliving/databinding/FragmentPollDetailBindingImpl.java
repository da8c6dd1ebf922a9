/*
 * Keeps the poll detail views in step with a click listener and a feed item by recording which of
 * them changed in a dirty-bit mask. Each setter stores its value, sets its own bit and asks for a
 * rebind; executeBindings later takes and clears the mask under the object lock, then updates only
 * the views tied to the set bits. invalidateAll sets a separate full-refresh bit that both update
 * blocks accept, which is how the first pass after construction fills every view.
 */
package com.garlero.riseliving.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garlero.riseliving.BR;
import com.garlero.riseliving.R;
import com.garlero.riseliving.models.common.UsersId;
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedItem;
import com.garlero.riseliving.utils.CircularImageView;
import com.garlero.riseliving.utils.views.ExpandCollapseTextView;

public class FragmentPollDetailBindingImpl extends FragmentPollDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 6 to 9 hold views that no expression updates; slots 0 to 5 hold the views whose tags
    // the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivAvatar, 6);
    sViewsWithIds.put(R.id.progressBarAvatar, 7);
    sViewsWithIds.put(R.id.tvPollQuestion, 8);
    sViewsWithIds.put(R.id.rvAnswer, 9);
  }

  public FragmentPollDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the slot count, one for each view this binding keeps (slots 0 to 9).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentPollDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[5]
        , (CircularImageView) bindings[6]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[0]
        , (ProgressBar) bindings[7]
        , (RecyclerView) bindings[9]
        , (TextView) bindings[4]
        , (ExpandCollapseTextView) bindings[8]
        , (TextView) bindings[3]
        );
    this.btnSubmit.setTag(null);
    this.ivBack.setTag(null);
    this.ivShare.setTag(null);
    this.mainLayout.setTag(null);
    this.tvDate.setTag(null);
    this.tvUserName.setTag(null);
    setRootTag(root);
    // Sets the full-refresh bit and requests a rebind, so the first pass writes the listener and
    // both texts even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 lies outside the setter bits 0x1 and 0x2, yet it falls inside both masks in
      // executeBindings, so it forces every update.
      mDirtyFlags = 0x4L;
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
    // Returns false for an id this layout does not declare; a value of the wrong type fails at the
    // cast.
    boolean variableSet = true;
    if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (BR.pollDetailData == variableId) {
      setPollDetailData((NewsFeedItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    // The lock guards the mask against a concurrent executeBindings, which reads and clears it.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  public void setPollDetailData(@Nullable NewsFeedItem PollDetailData) {
    this.mPollDetailData = PollDetailData;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.pollDetailData);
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
      // The mask is cleared before the updates run, so a setter called during them sets its bit
      // again and gets another pass instead of being lost.
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;
    NewsFeedItem pollDetailData = mPollDetailData;
    // 0x5 is the listener bit 0x1 plus the full-refresh bit 0x4. For example, after only
    // setPollDetailData the mask is 0x2, so this block is skipped.
    if ((dirtyFlags & 0x5L) != 0) {
      this.ivBack.setOnClickListener(clickListener);
      this.ivShare.setOnClickListener(clickListener);
      this.btnSubmit.setOnClickListener(clickListener);
    }
    // 0x6 is the data bit 0x2 plus the full-refresh bit 0x4, so a listener change alone leaves the
    // texts untouched.
    if ((dirtyFlags & 0x6L) != 0) {
      // A null item or a null author yields null text rather than a NullPointerException.
      UsersId pollDetailDataAuthor = pollDetailData != null ? pollDetailData.getAuthor() : null;
      TextViewBindingAdapter.setText(this.tvUserName, pollDetailDataAuthor != null ? pollDetailDataAuthor.getUserDisplayName() : null);
      TextViewBindingAdapter.setText(this.tvDate, pollDetailData != null ? pollDetailData.getCreatedDateInSleek() : null);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
