/*
 * Builds SharedViewModel instances for Hilt's view model factory, which finds this class by the
 * key bound in SharedViewModel_HiltModule.
 */
package com.garlero.riseliving.ui.common.shared;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * SharedViewModel takes no arguments, so this factory holds nothing.
 */
public final class SharedViewModel_AssistedFactory implements ViewModelAssistedFactory<SharedViewModel> {
  @Inject
  SharedViewModel_AssistedFactory() {
  }

  /**
   * The handle goes unused; each call returns a new view model.
   */
  @Override
  public SharedViewModel create(SavedStateHandle handle) {
    return new SharedViewModel();
  }
}
