/*
 * Creates ValetListViewModel objects for the map that ValetListViewModel_HiltModule binds this
 * factory into.
 */
package com.garlero.riseliving.ui.resident.valet.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * ValetListViewModel takes no arguments, so this factory holds nothing.
 */
public final class ValetListViewModel_AssistedFactory implements ViewModelAssistedFactory<ValetListViewModel> {
  @Inject
  ValetListViewModel_AssistedFactory() {
  }

  /**
   * Each call returns a new instance; the SavedStateHandle is not read.
   */
  @Override
  public ValetListViewModel create(SavedStateHandle handle) {
    return new ValetListViewModel();
  }
}
