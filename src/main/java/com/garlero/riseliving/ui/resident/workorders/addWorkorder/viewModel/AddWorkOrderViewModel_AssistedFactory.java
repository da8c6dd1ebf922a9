/*
 * Builds a new AddWorkOrderViewModel for the Hilt ViewModel factory, which finds this class
 * through the map entry that AddWorkOrderViewModel_HiltModule binds under the ViewModel's class
 * name.
 */
package com.garlero.riseliving.ui.resident.workorders.addWorkorder.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * AddWorkOrderViewModel takes no arguments, so this factory holds nothing.
 */
public final class AddWorkOrderViewModel_AssistedFactory implements ViewModelAssistedFactory<AddWorkOrderViewModel> {
  @Inject
  AddWorkOrderViewModel_AssistedFactory() {
  }

  @Override
  public AddWorkOrderViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is ignored, and each call returns a new instance.
    return new AddWorkOrderViewModel();
  }
}
