/*
 * Creates PaymentsViewModel objects for the map that PaymentsViewModel_HiltModule binds this
 * factory into.
 */
package com.garlero.riseliving.ui.resident.rent.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * PaymentsViewModel takes no arguments, so this factory holds nothing.
 */
public final class PaymentsViewModel_AssistedFactory implements ViewModelAssistedFactory<PaymentsViewModel> {
  @Inject
  PaymentsViewModel_AssistedFactory() {
  }

  /**
   * Each call builds a new instance; the SavedStateHandle is not used.
   */
  @Override
  public PaymentsViewModel create(SavedStateHandle handle) {
    return new PaymentsViewModel();
  }
}
