/*
 * Builds a new PackageViewModel for the Hilt ViewModel factory, which finds this class through the
 * entry PackageViewModel_HiltModule binds under the ViewModel's class name.
 */
package com.garlero.riseliving.ui.staff.packagesList.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * PackageViewModel takes no arguments, so this factory holds nothing.
 */
public final class PackageViewModel_AssistedFactory implements ViewModelAssistedFactory<PackageViewModel> {
  @Inject
  PackageViewModel_AssistedFactory() {
  }

  @Override
  public PackageViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is ignored, and each call returns a new instance.
    return new PackageViewModel();
  }
}
