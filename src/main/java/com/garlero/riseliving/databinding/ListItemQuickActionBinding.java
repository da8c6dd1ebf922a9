/*
 * Declares the binding for list_item_quick_action. It exposes the tvName TextView passed in by its
 * concrete subclass, and holds the nullable QuickActions item that the subclass's setter stores
 * and binds. The getter returns the stored item unchanged, which is null before any set. inflate
 * creates the binding from the layout using the default binding component.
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
import com.garlero.riseliving.models.resident.home.property.QuickActions;

/**
 * Holds the views of list_item_quick_action.
 */
public abstract class ListItemQuickActionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @Bindable
  protected QuickActions mQuickActionItem;

  protected ListItemQuickActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  /**
   * Implementations store the item and schedule a rebind that writes its name into tvName.
   */
  public abstract void setQuickActionItem(@Nullable QuickActions quickActionItem);

  @Nullable
  public QuickActions getQuickActionItem() {
    return mQuickActionItem;
  }

  @NonNull
  public static ListItemQuickActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ListItemQuickActionBinding>inflateInternal(inflater, R.layout.list_item_quick_action, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
