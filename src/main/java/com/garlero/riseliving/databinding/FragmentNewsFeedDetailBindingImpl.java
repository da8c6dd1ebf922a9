/*
 * Concrete binding for the news feed detail layout, which includes a comment post layout. Three
 * setters store a click listener, a DataManager and a NewsFeedItem, each setting its own dirty bit
 * and requesting a rebind. executeBindings then applies the listener to six tappable views and
 * derives texts, icons and visibilities from the item, covering the like count, the CTA button and
 * whether the activity and comment views show. The included comment binding is invalidated,
 * queried and given the lifecycle owner together with this one, and is executed last in each pass.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.garlero.riseliving.BR;
import com.garlero.riseliving.R;
import com.garlero.riseliving.models.common.UsersId;
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedItem;
import com.garlero.riseliving.ui.common.carousel.view.indicator.ViewPageIndicator;
import com.garlero.riseliving.ui.util.data.DataManager;
import com.garlero.riseliving.utils.CircularImageView;
import com.garlero.riseliving.utils.views.NestedWebView;

/**
 * Pushes the click listener and the item into the views. The DataManager is only kept for the
 * getter; no view depends on it.
 */
public class FragmentNewsFeedDetailBindingImpl extends FragmentNewsFeedDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Thirty slots; the comment include is nested in slot 1, the LinearLayout kept as mboundView1,
    // and is given slot 29.
    sIncludes = new ViewDataBinding.IncludedLayouts(30);
    sIncludes.setIncludes(1,
        new String[] {"comment_post_layout"},
        new int[] {29},
        new int[] {R.layout.comment_post_layout});
    // Fourteen views are found by id into slots 15 to 28, leaving slots 0 to 14 for views not
    // listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clToolbar, 15);
    sViewsWithIds.put(R.id.pbLoader, 16);
    sViewsWithIds.put(R.id.nestedScroll, 17);
    sViewsWithIds.put(R.id.clNewsFeedHeader, 18);
    sViewsWithIds.put(R.id.ivAvatar, 19);
    sViewsWithIds.put(R.id.progressBarAvatar, 20);
    sViewsWithIds.put(R.id.constraintLayout, 21);
    sViewsWithIds.put(R.id.vpImages, 22);
    sViewsWithIds.put(R.id.indicator, 23);
    sViewsWithIds.put(R.id.tvNewsFeedDescription, 24);
    sViewsWithIds.put(R.id.webViewContent, 25);
    sViewsWithIds.put(R.id.viewDivider, 26);
    sViewsWithIds.put(R.id.tvCommentCountValue, 27);
    sViewsWithIds.put(R.id.viewDividerBottom, 28);
  }
  // views
  @NonNull
  private final LinearLayout mboundView1;

  public FragmentNewsFeedDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 30 covers slots 0 to 29.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }

  private FragmentNewsFeedDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the base constructor's parameter order; many neighbouring arguments share a
    // type (ImageView, TextView, ConstraintLayout), so a misplaced index compiles but wires the
    // wrong view.
    super(bindingComponent, root, 0
        , (Button) bindings[9]
        , (ConstraintLayout) bindings[10]
        , (ConstraintLayout) bindings[18]
        , (ConstraintLayout) bindings[15]
        , (CommentPostLayoutBinding) bindings[29]
        , (ConstraintLayout) bindings[21]
        , (FragmentContainerView) bindings[14]
        , (ViewPageIndicator) bindings[23]
        , (CircularImageView) bindings[19]
        , (ImageView) bindings[2]
        , (ImageView) bindings[13]
        , (ImageView) bindings[11]
        , (ImageView) bindings[7]
        , (ImageView) bindings[4]
        , (ImageView) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (NestedScrollView) bindings[17]
        , (ProgressBar) bindings[16]
        , (ProgressBar) bindings[20]
        , (TextView) bindings[27]
        , (TextView) bindings[6]
        , (TextView) bindings[12]
        , (TextView) bindings[24]
        , (TextView) bindings[8]
        , (TextView) bindings[5]
        , (View) bindings[26]
        , (View) bindings[28]
        , (ViewPager) bindings[22]
        , (NestedWebView) bindings[25]
        );
    // mboundView1 is not a base field; in this class its tag is cleared and nothing else is done
    // with it.
    this.mboundView1 = (LinearLayout) bindings[1];
    // Clears the tag on every view executeBindings writes to, plus mainLayout and mboundView1.
    this.btnCTA.setTag(null);
    this.clActivity.setTag(null);
    this.fcViewComment.setTag(null);
    this.ivBack.setTag(null);
    this.ivComment.setTag(null);
    this.ivLike.setTag(null);
    this.ivManagementPost.setTag(null);
    this.ivMenu.setTag(null);
    this.ivShare.setTag(null);
    this.mainLayout.setTag(null);
    this.mboundView1.setTag(null);
    this.tvDate.setTag(null);
    this.tvLikeCountValue.setTag(null);
    this.tvNewsFeedTitle.setTag(null);
    this.tvUserName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the invalidate-all bit, contained in both masks used by executeBindings (0x9 and
      // 0xc).
      mDirtyFlags = 0x8L;
    }
    // Invalidates the included comment binding as well, so it rewrites its views in the same pass.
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
    // Also true when only the comment binding has work, since each pass ends by executing it.
    if (commentLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids for other variables fall through and return false.
    if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (BR.dataManagerObject == variableId) {
      setDataManagerObject((DataManager) variable);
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
      // Dirty bits: 0x1 listener, 0x2 DataManager, 0x4 item; OR-ing keeps earlier unprocessed
      // bits.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  public void setDataManagerObject(@Nullable DataManager DataManagerObject) {
    this.mDataManagerObject = DataManagerObject;
    synchronized(this) {
      // Neither mask tests this bit (0x2 & 0x9 and 0x2 & 0xc are both 0), so the rebind it
      // requests only runs the comment binding.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.dataManagerObject);
    super.requestRebind();
  }

  public void setNewsFeedData(@Nullable NewsFeedItem NewsFeedData) {
    this.mNewsFeedData = NewsFeedData;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.newsFeedData);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the comment binding observes the same lifecycle.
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
      // Snapshot and clear under the lock; a setter running during the pass sets a new bit and
      // gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;
    DataManager dataManagerObject = mDataManagerObject;
    NewsFeedItem newsFeedData = mNewsFeedData;
    // Example: setNewsFeedData alone leaves 0x4; 0x4 & 0x9 is 0, so the listeners are skipped, and
    // 0x4 & 0xc is 4, so the item block runs.
    if ((dirtyFlags & 0x9L) != 0) {
      this.ivBack.setOnClickListener(clickListener);
      this.ivShare.setOnClickListener(clickListener);
      this.ivMenu.setOnClickListener(clickListener);
      this.btnCTA.setOnClickListener(clickListener);
      this.ivLike.setOnClickListener(clickListener);
      this.ivComment.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      UsersId newsFeedDataAuthor = newsFeedData != null ? newsFeedData.getAuthor() : null;
      TextViewBindingAdapter.setText(this.tvUserName, newsFeedDataAuthor != null ? newsFeedDataAuthor.getUserDisplayName() : null);
      TextViewBindingAdapter.setText(this.tvDate, newsFeedData != null ? newsFeedData.getCreatedDateInSleek() : null);
      TextViewBindingAdapter.setText(this.tvNewsFeedTitle, newsFeedData != null ? newsFeedData.getTitle() : null);
      // A null item counts as zero likes.
      int likesCount = newsFeedData != null ? newsFeedData.getLikesCount() : 0;
      TextViewBindingAdapter.setText(this.tvLikeCountValue, String.valueOf(likesCount));
      // INVISIBLE rather than GONE keeps the text's layout space: 3 likes shows "3", while 0 likes
      // hides the "0".
      this.tvLikeCountValue.setVisibility(likesCount > 0 ? View.VISIBLE : View.INVISIBLE);
      // The active heart needs both an item and isLiked() true; a null item shows the inactive
      // icon.
      this.ivLike.setImageResource(newsFeedData != null && newsFeedData.isLiked() ? R.drawable.ic_heart_active : R.drawable.ic_heart_inactive);
      this.ivManagementPost.setVisibility(newsFeedData != null && newsFeedData.isManagementUpdates() ? View.VISIBLE : View.GONE);
      boolean hasCta = newsFeedData != null && newsFeedData.isCtaButton();
      this.btnCTA.setVisibility(hasCta ? View.VISIBLE : View.GONE);
      // The label is read only when hasCta is true, which also guarantees newsFeedData is non-null
      // at that call; otherwise the text is set to null.
      TextViewBindingAdapter.setText(this.btnCTA, hasCta ? newsFeedData.getCtaButtonLabel() : null);
      // A pending post can be neither liked nor commented on.
      boolean isPending = newsFeedData != null && newsFeedData.isPending();
      this.clActivity.setVisibility(isPending ? View.GONE : View.VISIBLE);
      // Comments show only when the item exists, is not pending and allows comments; for example
      // an item that allows comments but is pending yields GONE.
      int commentVisibility = !isPending && newsFeedData != null && newsFeedData.getCommentAllowed() ? View.VISIBLE : View.GONE;
      // The comment icon, the comment fragment container and the included comment layout share one
      // visibility, so they appear and hide together.
      this.ivComment.setVisibility(commentVisibility);
      this.fcViewComment.setVisibility(commentVisibility);
      this.commentLayout.getRoot().setVisibility(commentVisibility);
    }
    // Runs the comment binding's pending bindings after this layout's updates, including the
    // visibility just set on its root.
    executeBindingsOn(commentLayout);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
