/*
 * Adds no views, variables or flags of its own: the constructor passes the binding component and
 * root view unchanged to RootOnlyBinding.
 */
package com.garlero.riseliving.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentNotificationsBindingImpl extends RootOnlyBinding {

  public FragmentNotificationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
