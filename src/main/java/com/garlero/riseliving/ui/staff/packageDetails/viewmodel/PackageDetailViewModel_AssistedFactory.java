/*
 * Builds a new PackageDetailViewModel for the Hilt ViewModel factory, which finds this class
 * through the entry PackageDetailViewModel_HiltModule binds under the ViewModel's class name.
 */
package com.garlero.riseliving.ui.staff.packageDetails.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * PackageDetailViewModel takes no arguments, so this factory holds nothing.
 */
public final class PackageDetailViewModel_AssistedFactory implements ViewModelAssistedFactory<PackageDetailViewModel> {
  @Inject
  PackageDetailViewModel_AssistedFactory() {
  }

  @Override
  public PackageDetailViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is ignored, and each call returns a new instance.
    return new PackageDetailViewModel();
  }
}
