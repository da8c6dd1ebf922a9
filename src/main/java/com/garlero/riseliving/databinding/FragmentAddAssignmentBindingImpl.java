/*
 * Creates the add assignment screen binding by handing the component and root view to
 * RootOnlyBinding, with nothing added.
 */
package com.garlero.riseliving.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentAddAssignmentBindingImpl extends RootOnlyBinding {

  public FragmentAddAssignmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
