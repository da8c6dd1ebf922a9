/*
 * Declares the binding for layout_resident_item. It exposes the name TextView that its subclass
 * passes to the constructor, and keeps the nullable UserContact that a concrete setter stores and
 * binds. The getter returns that stored object, and inflate builds the binding from the layout
 * with the default binding component.
 */
package com.garlero.riseliving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlero.riseliving.R;
import com.garlero.riseliving.models.common.UserContact;

/**
 * Holds the views of layout_resident_item.
 */
public abstract class LayoutResidentItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @Bindable
  protected UserContact mUserContact;

  protected LayoutResidentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public abstract void setUserContact(@Nullable UserContact userContact);

  @Nullable
  public UserContact getUserContact() {
    return mUserContact;
  }

  @NonNull
  public static LayoutResidentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is passed through unchanged. With false, the root only supplies layout
    // parameters and the caller adds the view itself.
    return ViewDataBinding.<LayoutResidentItemBinding>inflateInternal(inflater, R.layout.layout_resident_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
