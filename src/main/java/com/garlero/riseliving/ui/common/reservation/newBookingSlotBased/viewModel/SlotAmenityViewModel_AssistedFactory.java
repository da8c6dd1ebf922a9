/*
 * Builds SlotAmenityViewModel instances for Hilt's view model factory, which finds this class by
 * the key bound in SlotAmenityViewModel_HiltModule.
 */
package com.garlero.riseliving.ui.common.reservation.newBookingSlotBased.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * SlotAmenityViewModel takes no arguments, so this factory holds nothing.
 */
public final class SlotAmenityViewModel_AssistedFactory implements ViewModelAssistedFactory<SlotAmenityViewModel> {
  @Inject
  SlotAmenityViewModel_AssistedFactory() {
  }

  /**
   * The handle goes unused; each call returns a new view model.
   */
  @Override
  public SlotAmenityViewModel create(SavedStateHandle handle) {
    return new SlotAmenityViewModel();
  }
}
