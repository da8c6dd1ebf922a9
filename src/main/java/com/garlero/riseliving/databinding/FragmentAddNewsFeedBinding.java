/*
 * Exposes sixteen views of the news feed post form, along with a bindable click listener. The
 * views include title and description inputs with counters, a photo list, two audience radio
 * buttons with a visible-count label, and back and send icons. The protected constructor only
 * stores the resolved views. setClickListener is abstract, getClickListener returns the stored
 * listener, and a static inflate creates the binding for fragment_add_news_feed.
 */
package com.garlero.riseliving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlero.riseliving.R;
import com.garlero.riseliving.utils.CircularImageView;

/**
 * Holds the views of fragment_add_news_feed.
 */
public abstract class FragmentAddNewsFeedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAddImage;

  @NonNull
  public final LinearLayout clMakePost;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ProgressBar progressBarAvatar;

  @NonNull
  public final RadioButton rbEntireProperty;

  @NonNull
  public final RadioButton rbMyTenant;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvDescriptionTextCount;

  @NonNull
  public final TextView tvMakePostVisible;

  @NonNull
  public final TextView tvTitleTextCount;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVisiblePeopleCount;

  /**
   * Written by a subclass's setClickListener and null until then.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Parameters follow the field order, so a subclass must hand over views in this sequence. The
   * two RadioButtons, rbEntireProperty then rbMyTenant, share a type, so swapping them would still
   * compile.
   */
  protected FragmentAddNewsFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAddImage,
      LinearLayout clMakePost,
      EditText etDescription,
      EditText etTitle,
      CircularImageView ivAvatar,
      ImageView ivBack,
      ImageView ivSend,
      ProgressBar progressBarAvatar,
      RadioButton rbEntireProperty,
      RadioButton rbMyTenant,
      RecyclerView rvPhoto,
      TextView tvDescriptionTextCount,
      TextView tvMakePostVisible,
      TextView tvTitleTextCount,
      TextView tvUserName,
      TextView tvVisiblePeopleCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAddImage = clAddImage;
    this.clMakePost = clMakePost;
    this.etDescription = etDescription;
    this.etTitle = etTitle;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivSend = ivSend;
    this.progressBarAvatar = progressBarAvatar;
    this.rbEntireProperty = rbEntireProperty;
    this.rbMyTenant = rbMyTenant;
    this.rvPhoto = rvPhoto;
    this.tvDescriptionTextCount = tvDescriptionTextCount;
    this.tvMakePostVisible = tvMakePostVisible;
    this.tvTitleTextCount = tvTitleTextCount;
    this.tvUserName = tvUserName;
    this.tvVisiblePeopleCount = tvVisiblePeopleCount;
  }

  /**
   * Left to a subclass, which must store the listener in mClickListener and apply it to views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentAddNewsFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates under root, attaching only if attachToRoot is true, with DataBindingUtil's default
    // component.
    return ViewDataBinding.<FragmentAddNewsFeedBinding>inflateInternal(inflater, R.layout.fragment_add_news_feed, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
