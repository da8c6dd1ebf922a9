/*
 * Builds RenewalListViewModel for the ViewModel factory map. create ignores the SavedStateHandle
 * and returns a new instance on each call.
 */
package com.garlero.riseliving.ui.resident.leaseRenewal.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * RenewalListViewModel takes no arguments, so this factory holds nothing.
 */
public final class RenewalListViewModel_AssistedFactory implements ViewModelAssistedFactory<RenewalListViewModel> {
  @Inject
  RenewalListViewModel_AssistedFactory() {
  }

  @Override
  public RenewalListViewModel create(SavedStateHandle handle) {
    return new RenewalListViewModel();
  }
}
