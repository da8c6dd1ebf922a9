/*
 * Keeps one dirty bit per variable: listener 0x1, DataManager 0x2, DBHelper 0x4 and item 0x8, plus
 * 0x10 for a full rebind. Each setter stores its value, raises its bit and requests a rebind;
 * executeBindings takes and clears the bits under the lock. Three masks then choose which groups
 * of views to rewrite, so changing one variable redraws only the views that read it. The avatar
 * and its progress bar are located by id and never written here.
 */
package com.garlero.riseliving.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garlero.riseliving.BR;
import com.garlero.riseliving.R;
import com.garlero.riseliving.models.common.Image;
import com.garlero.riseliving.models.common.UsersId;
import com.garlero.riseliving.models.common.community.newsfeed.NewsFeedItem;
import com.garlero.riseliving.models.common.newsfeed.PmApprovalStatus;
import com.garlero.riseliving.ui.common.community.newsfeed.bindview.NewsFeedBindingKt;
import com.garlero.riseliving.ui.util.data.DBHelper;
import com.garlero.riseliving.ui.util.data.DataManager;
import com.garlero.riseliving.utils.CircularImageView;
import com.garlero.riseliving.utils.views.NonScrollingTextView;

/**
 * Fills a news feed row through the binding adapters of NewsFeedBinding.kt. The approval adapters
 * run once the row has both the DBHelper and, for the pending label, the DataManager.
 */
public class ItemNewsfeedBindingImpl extends ItemNewsfeedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The two views placed by id take slots 11 and 12, after slots 0 to 10, which hold the root
    // and the tagged views.
    sViewsWithIds.put(R.id.ivAvatar, 11);
    sViewsWithIds.put(R.id.progressBarAvatar, 12);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ItemNewsfeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots: 0 root, 1 user name, 2 date, 3 pending label, 4 title, 5 description, 6
    // image, 7 comment and like row, 8 like icon, 9 like count, 10 comment count, 11 avatar, 12
    // avatar progress.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ItemNewsfeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[7]
        , (CircularImageView) bindings[11]
        , (ImageView) bindings[8]
        , (ImageView) bindings[6]
        , (ProgressBar) bindings[12]
        , (TextView) bindings[10]
        , (TextView) bindings[2]
        , (TextView) bindings[9]
        , (NonScrollingTextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tags that mapBindings used to place the bound views. The avatar views were found
    // by id and carry no such tag.
    this.clCommentLike.setTag(null);
    this.ivLike.setTag(null);
    this.ivNewsFeedImage.setTag(null);
    this.mboundView0.setTag(null);
    this.tvCommentCount.setTag(null);
    this.tvDate.setTag(null);
    this.tvLikeCount.setTag(null);
    this.tvNewsFeedDescription.setTag(null);
    this.tvNewsFeedPending.setTag(null);
    this.tvNewsFeedTitle.setTag(null);
    this.tvUserName.setTag(null);
    setRootTag(root);
    // Raises the full-rebind bit so the first pass runs all three groups, even before any variable
    // is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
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
    if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (BR.dataManager == variableId) {
      setDataManager((DataManager) variable);
    }
    else if (BR.dbHelper == variableId) {
      setDbHelper((DBHelper) variable);
    }
    else if (BR.newsFeedItem == variableId) {
      setNewsFeedItem((NewsFeedItem) variable);
    }
    else {
      // Any other id returns false, so a caller can tell that this layout declares no such
      // variable.
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  public void setDataManager(@Nullable DataManager DataManager) {
    this.mDataManager = DataManager;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.dataManager);
    super.requestRebind();
  }

  public void setDbHelper(@Nullable DBHelper DbHelper) {
    this.mDbHelper = DbHelper;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.dbHelper);
    super.requestRebind();
  }

  public void setNewsFeedItem(@Nullable NewsFeedItem NewsFeedItem) {
    this.mNewsFeedItem = NewsFeedItem;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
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
      // Reading and clearing under the same lock means a setter that runs during this pass leaves
      // its bit set for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;
    DataManager dataManager = mDataManager;
    DBHelper dbHelper = mDbHelper;
    NewsFeedItem newsFeedItem = mNewsFeedItem;
    // Mask 0x11 passes when the listener changed or a full rebind was requested.
    if ((dirtyFlags & 0x11L) != 0) {
      this.ivLike.setOnClickListener(clickListener);
    }
    // Mask 0x18 passes when the item changed or a full rebind was requested. A null item leaves
    // the texts null, hides the image, shows the inactive heart and shows "0" for both counts.
    if ((dirtyFlags & 0x18L) != 0) {
      UsersId newsFeedItemAuthor = newsFeedItem != null ? newsFeedItem.getAuthor() : null;
      TextViewBindingAdapter.setText(this.tvUserName, newsFeedItemAuthor != null ? newsFeedItemAuthor.getUserDisplayName() : null);
      TextViewBindingAdapter.setText(this.tvDate, newsFeedItem != null ? newsFeedItem.getCreatedDateInSleek() : null);
      TextViewBindingAdapter.setText(this.tvNewsFeedTitle, newsFeedItem != null ? newsFeedItem.getTitle() : null);
      NewsFeedBindingKt.bindNewsFeedDescription(this.tvNewsFeedDescription, newsFeedItem != null ? newsFeedItem.getContent() : null);
      // getFromList yields null when the image list is null or has no first entry, so a post
      // without images ends up with a null URL.
      Image firstImage = newsFeedItem != null ? getFromList(newsFeedItem.getImages(), 0) : null;
      String imageUrl = firstImage != null ? firstImage.getUrl() : null;
      // For example, a first image whose URL is "" counts as empty: the image view is hidden and
      // the loader below is not called.
      this.ivNewsFeedImage.setVisibility(TextUtils.isEmpty(imageUrl) ? View.GONE : View.VISIBLE);
      if (!TextUtils.isEmpty(imageUrl)) {
        NewsFeedBindingKt.bindNewsFeedImage(this.ivNewsFeedImage, imageUrl);
      }
      // Both a null item and an item that is not liked show the inactive heart.
      this.ivLike.setImageResource(newsFeedItem != null && newsFeedItem.isLiked() ? R.drawable.ic_heart_active : R.drawable.ic_heart_inactive);
      TextViewBindingAdapter.setText(this.tvLikeCount, String.valueOf(newsFeedItem != null ? newsFeedItem.getLikesCount() : 0));
      TextViewBindingAdapter.setText(this.tvCommentCount, String.valueOf(newsFeedItem != null ? newsFeedItem.getCommentsCount() : 0));
    }
    // Mask 0x1e passes for a DataManager, DBHelper, item or full-rebind change; the listener bit
    // alone never reaches this block. For example, calling only setDbHelper raises 0x4, which
    // passes here but not at mask 0x18, so only the approval views are redone.
    if ((dirtyFlags & 0x1eL) != 0) {
      PmApprovalStatus approvalStatus = newsFeedItem != null ? newsFeedItem.getPmApprovalStatus() : null;
      // A missing approval status is passed on as 0.
      int isApproved = approvalStatus != null ? approvalStatus.getIsApproved() : 0;
      // With no DBHelper, neither adapter runs and both views keep their current state. With a
      // DBHelper but no DataManager, only the comment and like row is bound.
      if (dbHelper != null) {
        if (dataManager != null) {
          NewsFeedBindingKt.bindNewsFeedApproval(this.tvNewsFeedPending, isApproved, dbHelper, dataManager);
        }
        NewsFeedBindingKt.bindNewsFeedCommentLikeView(this.clCommentLike, isApproved, dbHelper);
      }
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
