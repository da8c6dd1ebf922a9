/*
 * Builds AddAssignmentsViewModel instances for the Hilt ViewModel factory, which finds this class
 * through the map binding in AddAssignmentsViewModel_HiltModule.
 */
package com.garlero.riseliving.ui.common.assignments.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * AddAssignmentsViewModel takes no arguments, so this factory holds nothing.
 */
public final class AddAssignmentsViewModel_AssistedFactory implements ViewModelAssistedFactory<AddAssignmentsViewModel> {
  @Inject
  AddAssignmentsViewModel_AssistedFactory() {
  }

  @Override
  public AddAssignmentsViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is ignored, and every call returns a new ViewModel.
    return new AddAssignmentsViewModel();
  }
}
