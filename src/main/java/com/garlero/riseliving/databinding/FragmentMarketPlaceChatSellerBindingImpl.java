/*
 * Concrete binding for the seller chat layout. Setting either variable stores it, sets its dirty
 * bit, notifies observers and asks for a rebind. On the next pass executeBindings snapshots and
 * clears the flags under the lock, writes the listener to three image views and the item's fields
 * to four text views, then runs the included comment binding. invalidateAll, hasPendingBindings
 * and setLifecycleOwner each also forward to the comment binding so both stay in step.
 */
package com.garlero.riseliving.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.garlero.riseliving.BR;
import com.garlero.riseliving.R;
import com.garlero.riseliving.models.common.UsersId;
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedItem;
import com.garlero.riseliving.utils.CircularImageView;

public class FragmentMarketPlaceChatSellerBindingImpl extends FragmentMarketPlaceChatSellerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Fifteen slots; the comment_post_layout include sits inside the root view (slot 0) and is
    // given slot 14.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(0,
        new String[] {"comment_post_layout"},
        new int[] {14},
        new int[] {R.layout.comment_post_layout});
    // Views found only by id take slots 8 to 13; slots 1 to 7 hold the views executeBindings
    // writes to.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nestedScroll, 8);
    sViewsWithIds.put(R.id.ivAvatar, 9);
    sViewsWithIds.put(R.id.progressBarAvatar, 10);
    sViewsWithIds.put(R.id.flCarouselImage, 11);
    sViewsWithIds.put(R.id.tvMarketPlaceChatHeading, 12);
    sViewsWithIds.put(R.id.fcViewComment, 13);
  }

  public FragmentMarketPlaceChatSellerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentMarketPlaceChatSellerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, e.g. bindings[1] is ivBack,
    // bindings[3] ivMenu and bindings[2] ivShare; swapping two casts of the same type would still
    // compile but bind the wrong view.
    super(bindingComponent, root, 0
        , (CommentPostLayoutBinding) bindings[14]
        , (FragmentContainerView) bindings[13]
        , (FrameLayout) bindings[11]
        , (CircularImageView) bindings[9]
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[0]
        , (NestedScrollView) bindings[8]
        , (ProgressBar) bindings[10]
        , (TextView) bindings[5]
        , (TextView) bindings[12]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        );
    // Resets the tag on the root layout and on each view executeBindings writes to.
    this.ivBack.setTag(null);
    this.ivMenu.setTag(null);
    this.ivShare.setTag(null);
    this.mainLayout.setTag(null);
    this.tvDate.setTag(null);
    this.tvMarketPlacePrice.setTag(null);
    this.tvMarketPlaceTitle.setTag(null);
    this.tvUserName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the invalidate-all bit; it is part of both masks in executeBindings (0x5 and 0x6),
      // so every view is rewritten.
      mDirtyFlags = 0x4L;
    }
    // Invalidates the included binding too, so the comment layout is rewritten in the same pass.
    commentLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending rebind of the comment binding also counts, since executeBindings ends by running
    // it.
    if (commentLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Unknown ids return false so the caller can tell the variable does not belong to this layout.
    if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (BR.newsFeedData == variableId) {
      setNewsFeedData((NewsFeedItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // OR-ing keeps bits set by earlier setters until the next pass consumes them.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  public void setNewsFeedData(@Nullable NewsFeedItem NewsFeedData) {
    this.mNewsFeedData = NewsFeedData;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.newsFeedData);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included binding observes the same lifecycle owner.
    commentLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setter running during this pass sets a fresh
      // bit and triggers another rebind rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;
    NewsFeedItem newsFeedData = mNewsFeedData;
    // Example: after setClickListener alone the flags are 0x1; 0x1 & 0x5 is non-zero so the
    // listeners are reapplied, while 0x1 & 0x6 is zero and the texts are left alone.
    if ((dirtyFlags & 0x5L) != 0) {
      this.ivBack.setOnClickListener(clickListener);
      this.ivShare.setOnClickListener(clickListener);
      this.ivMenu.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Each text falls back to null when the item or its author is null, so clearing the item
      // empties the fields instead of throwing.
      UsersId newsFeedDataAuthor = newsFeedData != null ? newsFeedData.getAuthor() : null;
      TextViewBindingAdapter.setText(this.tvUserName, newsFeedDataAuthor != null ? newsFeedDataAuthor.getUserDisplayName() : null);
      TextViewBindingAdapter.setText(this.tvDate, newsFeedData != null ? newsFeedData.getCreatedDateInSleek() : null);
      TextViewBindingAdapter.setText(this.tvMarketPlaceTitle, newsFeedData != null ? newsFeedData.getTitle() : null);
      TextViewBindingAdapter.setText(this.tvMarketPlacePrice, newsFeedData != null ? newsFeedData.getMarketPlacePrice() : null);
    }
    // Runs the comment binding's pending bindings after this layout's own.
    executeBindingsOn(commentLayout);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
