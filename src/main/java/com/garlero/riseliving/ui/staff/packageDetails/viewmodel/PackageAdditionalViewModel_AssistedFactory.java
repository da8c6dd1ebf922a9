/*
 * Builds a new PackageAdditionalViewModel for the Hilt ViewModel factory, which finds this class
 * through the entry PackageAdditionalViewModel_HiltModule binds under the ViewModel's class name.
 */
package com.garlero.riseliving.ui.staff.packageDetails.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * PackageAdditionalViewModel takes no arguments, so this factory holds nothing.
 */
public final class PackageAdditionalViewModel_AssistedFactory implements ViewModelAssistedFactory<PackageAdditionalViewModel> {
  @Inject
  PackageAdditionalViewModel_AssistedFactory() {
  }

  @Override
  public PackageAdditionalViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is ignored, and each call returns a new instance.
    return new PackageAdditionalViewModel();
  }
}
