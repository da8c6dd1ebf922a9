/*
 * Creates ValetViewModel objects for the map that ValetViewModel_HiltModule binds this factory
 * into, under that class's name.
 */
package com.garlero.riseliving.ui.resident.valet.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * ValetViewModel takes no arguments, so this factory holds nothing.
 */
public final class ValetViewModel_AssistedFactory implements ViewModelAssistedFactory<ValetViewModel> {
  @Inject
  ValetViewModel_AssistedFactory() {
  }

  /**
   * A new instance per call; the handle is ignored.
   */
  @Override
  public ValetViewModel create(SavedStateHandle handle) {
    return new ValetViewModel();
  }
}
