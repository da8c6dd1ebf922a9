/*
 * Builds AddEditLaborViewModel instances for Hilt's ViewModel factory from injected providers of
 * the application and the labor repository.
 */
package com.garlero.riseliving.ui.staff.workordersManager.workorderDetails.labors.viewModel;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.garlero.riseliving.ui.staff.workordersManager.workorderDetails.labors.repository.IAddEditLaborRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AddEditLaborViewModel_AssistedFactory implements ViewModelAssistedFactory<AddEditLaborViewModel> {
  /**
   * Despite the field name, this holds a Provider of the Application, and create unwraps it with
   * get.
   */
  private final Provider<Application> context;

  private final Provider<IAddEditLaborRepository> repo;

  @Inject
  AddEditLaborViewModel_AssistedFactory(Provider<Application> context,
      Provider<IAddEditLaborRepository> repo) {
    this.context = context;
    this.repo = repo;
  }

  @Override
  public AddEditLaborViewModel create(SavedStateHandle handle) {
    // The handle is unused, and both providers are asked again on every call, so each view model
    // gets whatever they return then.
    return new AddEditLaborViewModel(context.get(), repo.get());
  }
}
