/*
 * Declares the binding for list_item_slot_date. It exposes only the tvDate TextView that its
 * subclass passes in and has no bindable variables. inflate builds the binding from the layout
 * with the default binding component.
 */
package com.garlero.riseliving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlero.riseliving.R;

/**
 * Holds the views of list_item_slot_date.
 */
public abstract class ListItemSlotDateBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor; no binding expression in this type writes to it.
   */
  @NonNull
  public final TextView tvDate;

  protected ListItemSlotDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
  }

  @NonNull
  public static ListItemSlotDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ListItemSlotDateBinding>inflateInternal(inflater, R.layout.list_item_slot_date, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
