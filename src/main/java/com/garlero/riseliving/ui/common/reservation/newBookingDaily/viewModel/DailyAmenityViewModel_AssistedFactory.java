/*
 * Builds DailyAmenityViewModel instances for Hilt's view model factory, which finds this class by
 * the key bound in DailyAmenityViewModel_HiltModule.
 */
package com.garlero.riseliving.ui.common.reservation.newBookingDaily.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * DailyAmenityViewModel takes no arguments, so this factory holds nothing.
 */
public final class DailyAmenityViewModel_AssistedFactory implements ViewModelAssistedFactory<DailyAmenityViewModel> {
  @Inject
  DailyAmenityViewModel_AssistedFactory() {
  }

  /**
   * The handle goes unused; each call returns a new view model.
   */
  @Override
  public DailyAmenityViewModel create(SavedStateHandle handle) {
    return new DailyAmenityViewModel();
  }
}
