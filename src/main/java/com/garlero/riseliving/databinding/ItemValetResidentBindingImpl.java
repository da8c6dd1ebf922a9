/*
 * Wraps only the root view: RootOnlyBinding sets it as this binding's root, and its binding pass
 * just clears the dirty flag.
 */
package com.garlero.riseliving.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemValetResidentBindingImpl extends RootOnlyBinding {

  public ItemValetResidentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
