/*
 * Implements the market place detail binding. It finds every view in one scan of the tree, then
 * pushes the click listener and the news feed item into those views. A setter records which
 * variable changed as a bit in mDirtyFlags and asks for a rebind; executeBindings later takes and
 * clears those bits under the lock and touches only the views tied to the changed bits. Bit 0x1 is
 * the listener, 0x2 the item and 0x4 a full refresh, so mask 0x5 means "listener or all" and 0x6
 * means "item or all".
 */
package com.garlero.riseliving.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlero.riseliving.BR;
import com.garlero.riseliving.R;

public class FragmentMarketPlaceDetailBindingImpl extends FragmentMarketPlaceDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots 11 to 23 of the bindings array. These views carry no binding
    // expressions and are found only by id, while slots 0 to 10 are the tagged views that receive
    // bound values.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clToolbar, 11);
    sViewsWithIds.put(R.id.clMarketPlaceHeader, 12);
    sViewsWithIds.put(com.garlero.riverpointdc.R.id.ivAvatar, 13);
    sViewsWithIds.put(com.garlero.riverpointdc.R.id.progressBarAvatar, 14);
    sViewsWithIds.put(com.garlero.riverpointdc.R.id.nestedScroll, 15);
    sViewsWithIds.put(R.id.constraintLayout, 16);
    sViewsWithIds.put(R.id.flCarouselImage, 17);
    sViewsWithIds.put(R.id.tvMarketPlaceDescription, 18);
    sViewsWithIds.put(R.id.tvConversations, 19);
    sViewsWithIds.put(com.garlero.riverpointdc.R.id.divider, 20);
    sViewsWithIds.put(R.id.rvSellerThread, 21);
    sViewsWithIds.put(com.garlero.riverpointdc.R.id.pbLoader, 22);
    sViewsWithIds.put(R.id.tvDateChat, 23);
  }

  public FragmentMarketPlaceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view once and fills a 24-element array, one slot per kept view;
    // the private constructor then casts each slot to its field type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private FragmentMarketPlaceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 as the observed field count because no bound expression reads an observable field.
    // The slot order here must match the parameter order of the parent constructor.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[9]
        , (android.widget.Button) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (android.view.View) bindings[20]
        , (android.widget.FrameLayout) bindings[17]
        , (com.garlero.riseliving.utils.CircularImageView) bindings[13]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.core.widget.NestedScrollView) bindings[15]
        , (android.widget.ProgressBar) bindings[22]
        , (android.widget.ProgressBar) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[21]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[23]
        , (com.garlero.riseliving.utils.views.ExpandCollapseTextView) bindings[18]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags mapBindings used to find the bound views, so those views keep no layout
    // markers afterwards.
    this.btnContactSeller.setTag(null);
    this.btnMarkSold.setTag(null);
    this.ivBack.setTag(null);
    this.ivMenu.setTag(null);
    this.ivShare.setTag(null);
    this.mainLayout.setTag(null);
    this.tvCategory.setTag(null);
    this.tvDate.setTag(null);
    this.tvMarketPlacePrice.setTag(null);
    this.tvMarketPlaceTitle.setTag(null);
    this.tvUserName.setTag(null);
    // setRootTag stores this binding on the root view, so a later lookup of the binding from that
    // view returns this same object. invalidateAll then schedules the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than ORing them: 0x4 alone satisfies both the 0x5 and 0x6
        // masks, so the next pass rewrites the listeners and all the texts.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BR.clickListener and BR.newsFeedData map to the two variables. Any other id returns false, so
    // the caller learns the variable is not part of this layout.
    if (BR.clickListener == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.newsFeedData == variableId) {
      setNewsFeedData((com.garlero.riseliving.models.common.community.newsfeed.NewsFeedItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The field is stored before the bit is set, so a pass that sees bit 0x1 also sees the new
   * listener. notifyPropertyChanged lets observers of this binding react.
   */
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }
  /**
   * Example: an item with no category info sets the flags to 0x2. 0x2 & 0x6 is nonzero, so the
   * texts are refreshed and tvCategory becomes GONE; 0x2 & 0x5 is zero, so the click listeners are
   * left alone.
   */
  public void setNewsFeedData(@Nullable com.garlero.riseliving.models.common.community.newsfeed.NewsFeedItem NewsFeedData) {
    this.mNewsFeedData = NewsFeedData;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.newsFeedData);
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
      // Snapshot and reset happen together under the lock. A setter that runs during the pass sets
      // fresh bits, which lead to another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;
    com.garlero.riseliving.models.common.community.newsfeed.NewsFeedItem newsFeedData = mNewsFeedData;
    com.garlero.riseliving.models.common.UsersId newsFeedDataAuthor = null;
    java.lang.String newsFeedDataMarketPlacePrice = null;
    java.lang.String newsFeedDataAuthorUserDisplayName = null;
    java.lang.String newsFeedDataMarketPlaceCategoryInfoName = null;
    com.garlero.riseliving.models.common.community.marketplace.MarketPlaceCategoryResult newsFeedDataMarketPlaceCategoryInfo = null;
    java.lang.String newsFeedDataCreatedDateInSleek = null;
    java.lang.String newsFeedDataTitle = null;
    boolean hasCategoryInfo = false;
    int categoryVisibility = 0;

    if ((dirtyFlags & 0x6L) != 0) {



            // A null item leaves every derived string null, which clears the five text views and
            // hides the category.
            if (newsFeedData != null) {
                    // read newsFeedData.marketPlacePrice
                    newsFeedDataMarketPlacePrice = newsFeedData.getMarketPlacePrice();
                    // read newsFeedData.author
                    newsFeedDataAuthor = newsFeedData.getAuthor();
                    // read newsFeedData.marketPlaceCategoryInfo
                    newsFeedDataMarketPlaceCategoryInfo = newsFeedData.getMarketPlaceCategoryInfo();
                    // read newsFeedData.createdDateInSleek
                    newsFeedDataCreatedDateInSleek = newsFeedData.getCreatedDateInSleek();
                    // read newsFeedData.title
                    newsFeedDataTitle = newsFeedData.getTitle();
            }


            if (newsFeedDataAuthor != null) {
                    // read newsFeedData.author.userDisplayName
                    newsFeedDataAuthorUserDisplayName = newsFeedDataAuthor.getUserDisplayName();
            }
            // the category label is only shown when the item has category info
            hasCategoryInfo = newsFeedDataMarketPlaceCategoryInfo != null;
        if((dirtyFlags & 0x6L) != 0) {
            if(hasCategoryInfo) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


            // The name is read only when category info exists, so with no category tvCategory gets
            // null text as well as GONE visibility.
            if (newsFeedDataMarketPlaceCategoryInfo != null) {
                    // read newsFeedData.marketPlaceCategoryInfo.name
                    newsFeedDataMarketPlaceCategoryInfoName = newsFeedDataMarketPlaceCategoryInfo.getName();
            }

        categoryVisibility = ((hasCategoryInfo) ? (View.VISIBLE) : (View.GONE));
    }
    // Example: after setClickListener the flags are 0x1, and 0x1 & 0x5 is nonzero, so the same
    // listener goes on all five clickable views; passing null removes it from each.
    if ((dirtyFlags & 0x5L) != 0) {

        this.btnContactSeller.setOnClickListener(clickListener);
        this.btnMarkSold.setOnClickListener(clickListener);
        this.ivBack.setOnClickListener(clickListener);
        this.ivMenu.setOnClickListener(clickListener);
        this.ivShare.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        this.tvCategory.setVisibility(categoryVisibility);
        // TextViewBindingAdapter.setText skips the update when the new text equals the current
        // one.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategory, newsFeedDataMarketPlaceCategoryInfoName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, newsFeedDataCreatedDateInSleek);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMarketPlacePrice, newsFeedDataMarketPlacePrice);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMarketPlaceTitle, newsFeedDataTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, newsFeedDataAuthorUserDisplayName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
