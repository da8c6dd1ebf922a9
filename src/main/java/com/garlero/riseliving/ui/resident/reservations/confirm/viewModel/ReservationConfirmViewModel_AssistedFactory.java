/*
 * Creates ReservationConfirmViewModel objects for the ViewModel map that
 * ReservationConfirmViewModel_HiltModule binds this factory into.
 */
package com.garlero.riseliving.ui.resident.reservations.confirm.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * ReservationConfirmViewModel takes no arguments, so this factory holds nothing.
 */
public final class ReservationConfirmViewModel_AssistedFactory implements ViewModelAssistedFactory<ReservationConfirmViewModel> {
  @Inject
  ReservationConfirmViewModel_AssistedFactory() {
  }

  /**
   * Returns a new instance on every call and ignores the SavedStateHandle it is given.
   */
  @Override
  public ReservationConfirmViewModel create(SavedStateHandle handle) {
    return new ReservationConfirmViewModel();
  }
}
