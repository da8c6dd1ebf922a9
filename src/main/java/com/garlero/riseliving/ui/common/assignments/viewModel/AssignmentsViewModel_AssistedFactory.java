/*
 * Builds AssignmentsViewModel instances for the Hilt ViewModel factory, which finds this class
 * through the map binding in AssignmentsViewModel_HiltModule.
 */
package com.garlero.riseliving.ui.common.assignments.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * AssignmentsViewModel takes no arguments, so this factory holds nothing.
 */
public final class AssignmentsViewModel_AssistedFactory implements ViewModelAssistedFactory<AssignmentsViewModel> {
  @Inject
  AssignmentsViewModel_AssistedFactory() {
  }

  @Override
  public AssignmentsViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is ignored, and every call returns a new ViewModel.
    return new AssignmentsViewModel();
  }
}
