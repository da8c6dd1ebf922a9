/*
 * Builds SaltoSvnViewModel for the map entry that SaltoSvnViewModel_HiltModule binds. Each create
 * call returns a new instance and does not use the SavedStateHandle.
 */
package com.garlero.riseliving.ui.resident.automation.saltoSvn.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * SaltoSvnViewModel takes no arguments, so this factory holds nothing.
 */
public final class SaltoSvnViewModel_AssistedFactory implements ViewModelAssistedFactory<SaltoSvnViewModel> {
  @Inject
  SaltoSvnViewModel_AssistedFactory() {
  }

  @Override
  public SaltoSvnViewModel create(SavedStateHandle handle) {
    return new SaltoSvnViewModel();
  }
}
