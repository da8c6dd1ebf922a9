/*
 * Builds OfferDetailsViewModel for the ViewModel factory map. create ignores the SavedStateHandle
 * and returns a new instance on each call.
 */
package com.garlero.riseliving.ui.resident.leaseRenewal.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * OfferDetailsViewModel takes no arguments, so this factory holds nothing.
 */
public final class OfferDetailsViewModel_AssistedFactory implements ViewModelAssistedFactory<OfferDetailsViewModel> {
  @Inject
  OfferDetailsViewModel_AssistedFactory() {
  }

  @Override
  public OfferDetailsViewModel create(SavedStateHandle handle) {
    return new OfferDetailsViewModel();
  }
}
