/*
 * Declares the three views of the search layout (the root LinearLayout, an EditText and an
 * ImageView) and no bindable variables. inflate builds R.layout.fragment_search with the default
 * binding component and returns the binding tied to the new views.
 */
package com.garlero.riseliving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlero.riseliving.R;

/**
 * Holds the views of fragment_search.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clMainLayout;

  @NonNull
  public final EditText etSearchQuery;

  @NonNull
  public final ImageView ivClear;

  /**
   * The subclass supplies these from its bindings array; they are only stored, in this order.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clMainLayout,
      EditText etSearchQuery,
      ImageView ivClear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMainLayout = clMainLayout;
    this.etSearchQuery = etSearchQuery;
    this.ivClear = ivClear;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
