/*
 * Binds nothing beyond the root view; every call is handled by RootOnlyBinding, whose setVariable
 * returns true for any id.
 */
package com.garlero.riseliving.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemResidentBindingImpl extends RootOnlyBinding {

  public ItemResidentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
