/*
 * Exposes fifteen views of the marketplace listing form and a bindable click listener. The views
 * include title, description and price inputs with their counters, a photo list and a category
 * picker. The protected constructor stores the resolved views. setClickListener is left to a
 * subclass, which records the listener in mClickListener and applies it to views, while
 * getClickListener reads it back. A static inflate builds the binding from the layout.
 */
package com.garlero.riseliving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
 * Holds the views of fragment_add_market_place.
 */
public abstract class FragmentAddMarketPlaceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clAddImage;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBarAvatar;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvCategoroy;

  @NonNull
  public final TextView tvCategoryValue;

  @NonNull
  public final TextView tvDescriptionTextCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitleTextCount;

  @NonNull
  public final TextView tvUserName;

  /**
   * Holds the listener a subclass applies during binding. It is null until set, and protected so
   * the subclass can write it.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Parameters are in field order; FragmentAddMarketPlaceBindingImpl passes zero as
   * _localFieldCount.
   */
  protected FragmentAddMarketPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit,
      ConstraintLayout clAddImage,
      EditText etDescription,
      EditText etPrice,
      EditText etTitle,
      CircularImageView ivAvatar,
      ImageView ivBack,
      ProgressBar progressBarAvatar,
      RecyclerView rvPhoto,
      TextView tvCategoroy,
      TextView tvCategoryValue,
      TextView tvDescriptionTextCount,
      TextView tvPrice,
      TextView tvTitleTextCount,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.clAddImage = clAddImage;
    this.etDescription = etDescription;
    this.etPrice = etPrice;
    this.etTitle = etTitle;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.progressBarAvatar = progressBarAvatar;
    this.rvPhoto = rvPhoto;
    this.tvCategoroy = tvCategoroy;
    this.tvCategoryValue = tvCategoryValue;
    this.tvDescriptionTextCount = tvDescriptionTextCount;
    this.tvPrice = tvPrice;
    this.tvTitleTextCount = tvTitleTextCount;
    this.tvUserName = tvUserName;
  }

  /**
   * FragmentAddMarketPlaceBindingImpl stores the listener, marks itself dirty and requests a
   * rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentAddMarketPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates fragment_add_market_place under root, attaching only when attachToRoot is true, and
    // uses the default component from DataBindingUtil.
    return ViewDataBinding.<FragmentAddMarketPlaceBinding>inflateInternal(inflater, R.layout.fragment_add_market_place, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
