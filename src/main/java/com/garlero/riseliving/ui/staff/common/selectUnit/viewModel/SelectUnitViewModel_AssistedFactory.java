/*
 * Builds a new SelectUnitViewModel for the Hilt ViewModel factory, which finds this class through
 * the entry SelectUnitViewModel_HiltModule binds under the ViewModel's class name.
 */
package com.garlero.riseliving.ui.staff.common.selectUnit.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * SelectUnitViewModel takes no arguments, so this factory holds nothing.
 */
public final class SelectUnitViewModel_AssistedFactory implements ViewModelAssistedFactory<SelectUnitViewModel> {
  @Inject
  SelectUnitViewModel_AssistedFactory() {
  }

  @Override
  public SelectUnitViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is ignored, and each call returns a new instance.
    return new SelectUnitViewModel();
  }
}
