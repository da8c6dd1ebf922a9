/*
 * Shows the poster, date and question of a poll, all read from one NewsFeedItem. The setter stores
 * the item, raises bit 0x1 and requests a rebind, and invalidateAll raises bit 0x2.
 * executeBindings takes and clears both bits under the lock and rewrites the three texts when
 * either was set. The avatar and its progress bar are located by id and receive nothing here.
 */
package com.garlero.riseliving.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garlero.riseliving.BR;
import com.garlero.riseliving.R;
import com.garlero.riseliving.models.common.UsersId;
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedItem;
import com.garlero.riseliving.utils.CircularImageView;

public class ItemPollsBindingImpl extends ItemPollsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The views placed by id take slots 4 and 5, after the root at 0 and the three tagged text
    // views at 1 to 3.
    sViewsWithIds.put(R.id.ivAvatar, 4);
    sViewsWithIds.put(R.id.progressBarAvatar, 5);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ItemPollsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 root, 1 user name, 2 date, 3 question, 4 avatar, 5 avatar progress.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemPollsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CircularImageView) bindings[4]
        , (ProgressBar) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tags that mapBindings used to place the bound views. The avatar views were found
    // by id and carry no such tag.
    this.mboundView0.setTag(null);
    this.tvDate.setTag(null);
    this.tvPollQuestion.setTag(null);
    this.tvUserName.setTag(null);
    setRootTag(root);
    // The full-rebind bit makes the first pass write all three texts, as null if no item has been
    // set.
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
    if (BR.newsFeedItem == variableId) {
      setNewsFeedItem((NewsFeedItem) variable);
    }
    else {
      // Any other id returns false, so a caller can tell that this layout declares no such
      // variable.
      variableSet = false;
    }
    return variableSet;
  }

  public void setNewsFeedItem(@Nullable NewsFeedItem NewsFeedItem) {
    this.mNewsFeedItem = NewsFeedItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.newsFeedItem);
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
      // Clearing under the lock means a setter that runs during this pass keeps its bit for the
      // next pass.
      mDirtyFlags = 0;
    }
    NewsFeedItem newsFeedItem = mNewsFeedItem;
    // For example, construction leaves 0x2 and setNewsFeedItem adds 0x1, giving 0x3. One pass then
    // writes all three texts and resets the flags to 0.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null item, or an item without an author, leaves the user name null.
      UsersId newsFeedItemAuthor = newsFeedItem != null ? newsFeedItem.getAuthor() : null;
      TextViewBindingAdapter.setText(this.tvUserName, newsFeedItemAuthor != null ? newsFeedItemAuthor.getUserDisplayName() : null);
      TextViewBindingAdapter.setText(this.tvDate, newsFeedItem != null ? newsFeedItem.getCreatedDateInSleek() : null);
      TextViewBindingAdapter.setText(this.tvPollQuestion, newsFeedItem != null ? newsFeedItem.getQuestions() : null);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
