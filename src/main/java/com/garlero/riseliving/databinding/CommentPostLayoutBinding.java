/*
 * Declares the comment block's container, comment text field and two image views as public final
 * fields. A subclass resolves these views and passes them to the protected constructor, which
 * stores each one once.
 */
package com.garlero.riseliving.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of comment_post_layout, the comment block a detail screen includes as
 * commentLayout.
 */
public abstract class CommentPostLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCommentBlock;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivAddCommentImage;

  @NonNull
  public final ImageView ivSendComment;

  /**
   * Parameters come in field order. CommentPostLayoutBindingImpl passes zero as _localFieldCount,
   * so no observable fields are tracked.
   */
  protected CommentPostLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCommentBlock,
      EditText etComment,
      ImageView ivAddCommentImage,
      ImageView ivSendComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCommentBlock = clCommentBlock;
    this.etComment = etComment;
    this.ivAddCommentImage = ivAddCommentImage;
    this.ivSendComment = ivSendComment;
  }
}
