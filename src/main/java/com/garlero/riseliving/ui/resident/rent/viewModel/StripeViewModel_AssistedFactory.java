/*
 * Creates StripeViewModel objects for the map that StripeViewModel_HiltModule binds this factory
 * into, under that class's name.
 */
package com.garlero.riseliving.ui.resident.rent.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * StripeViewModel takes no arguments, so this factory holds nothing.
 */
public final class StripeViewModel_AssistedFactory implements ViewModelAssistedFactory<StripeViewModel> {
  @Inject
  StripeViewModel_AssistedFactory() {
  }

  /**
   * A new instance per call; the handle is ignored.
   */
  @Override
  public StripeViewModel create(SavedStateHandle handle) {
    return new StripeViewModel();
  }
}
