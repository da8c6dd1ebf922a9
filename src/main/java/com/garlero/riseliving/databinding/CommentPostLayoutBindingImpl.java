/*
 * Locates the five views of the comment block layout, a root frame and four children, and passes
 * the four children to CommentPostLayoutBinding. No variables are declared, so binding only
 * consumes the single dirty bit set at construction.
 */
package com.garlero.riseliving.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlero.riseliving.R;

public class CommentPostLayoutBindingImpl extends CommentPostLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These ids give the children slots 1 to 4. The root takes slot 0 and is found by its tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clCommentBlock, 1);
    sViewsWithIds.put(R.id.ivAddCommentImage, 2);
    sViewsWithIds.put(R.id.etComment, 3);
    sViewsWithIds.put(R.id.ivSendComment, 4);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;

  public CommentPostLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four mapped children.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CommentPostLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parent constructor's parameter order, so slot 3 becomes etComment and slot
    // 2 becomes ivAddCommentImage.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (EditText) bindings[3]
        , (ImageView) bindings[2]
        , (ImageView) bindings[4]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit suffices, since onFieldChange returns false and no variable is ever stored.
      mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound; clearing the flag is what lets hasPendingBindings report false afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
