/*
 * Hilt's ViewModel factory map holds this class under WorkOrderDetailViewModel's name, through
 * WorkOrderDetailViewModel_HiltModule, and WorkOrderDetailViewModel_AssistedFactory_Factory builds
 * it from the same two providers it keeps in its own fields.
 */
package com.garlero.riseliving.ui.common.workOrderDetails.viewModel;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.garlero.riseliving.ui.staff.workordersManager.workorderDetails.IWorkorderManagerRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Holds providers; context and repo are resolved only when create() runs.
 */
public final class WorkOrderDetailViewModel_AssistedFactory implements ViewModelAssistedFactory<WorkOrderDetailViewModel> {
  private final Provider<Application> context;

  private final Provider<IWorkorderManagerRepository> repo;

  @Inject
  WorkOrderDetailViewModel_AssistedFactory(Provider<Application> context, Provider<IWorkorderManagerRepository> repo) {
    this.context = context;
    this.repo = repo;
  }

  @Override
  public WorkOrderDetailViewModel create(SavedStateHandle handle) {
    // Each call builds a separate view model from what the application and repository providers
    // return at that moment.
    return new WorkOrderDetailViewModel(context.get(), repo.get());
  }
}
