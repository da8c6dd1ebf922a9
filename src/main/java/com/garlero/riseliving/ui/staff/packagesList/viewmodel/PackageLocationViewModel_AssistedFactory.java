/*
 * Builds a new PackageLocationViewModel for the Hilt ViewModel factory, which finds this class
 * through the entry PackageLocationViewModel_HiltModule binds under the ViewModel's class name.
 */
package com.garlero.riseliving.ui.staff.packagesList.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * PackageLocationViewModel takes no arguments, so this factory holds nothing.
 */
public final class PackageLocationViewModel_AssistedFactory implements ViewModelAssistedFactory<PackageLocationViewModel> {
  @Inject
  PackageLocationViewModel_AssistedFactory() {
  }

  @Override
  public PackageLocationViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is ignored, and each call returns a new instance.
    return new PackageLocationViewModel();
  }
}
