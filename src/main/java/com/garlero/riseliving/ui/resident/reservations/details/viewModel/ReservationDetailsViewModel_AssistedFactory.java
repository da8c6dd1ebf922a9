/*
 * Creates ReservationDetailsViewModel objects for the ViewModel map that
 * ReservationDetailsViewModel_HiltModule binds this factory into.
 */
package com.garlero.riseliving.ui.resident.reservations.details.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * ReservationDetailsViewModel takes no arguments, so this factory holds nothing.
 */
public final class ReservationDetailsViewModel_AssistedFactory implements ViewModelAssistedFactory<ReservationDetailsViewModel> {
  @Inject
  ReservationDetailsViewModel_AssistedFactory() {
  }

  /**
   * Every call yields a new instance; the SavedStateHandle passed in is left unused.
   */
  @Override
  public ReservationDetailsViewModel create(SavedStateHandle handle) {
    return new ReservationDetailsViewModel();
  }
}
