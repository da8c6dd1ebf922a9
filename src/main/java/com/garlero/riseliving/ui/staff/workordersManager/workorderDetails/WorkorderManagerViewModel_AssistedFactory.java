/*
 * Supplies WorkorderManagerViewModel to Hilt's view model lookup, where
 * WorkorderManagerViewModel_HiltModule keys this class by the view model's fully qualified name.
 */
package com.garlero.riseliving.ui.staff.workordersManager.workorderDetails;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Holds providers; context and repo are resolved only when create() runs.
 */
public final class WorkorderManagerViewModel_AssistedFactory implements ViewModelAssistedFactory<WorkorderManagerViewModel> {
  private final Provider<Application> context;

  private final Provider<IWorkorderManagerRepository> repo;

  @Inject
  WorkorderManagerViewModel_AssistedFactory(Provider<Application> context, Provider<IWorkorderManagerRepository> repo) {
    this.context = context;
    this.repo = repo;
  }

  @Override
  public WorkorderManagerViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is dropped, and the binding of IWorkorderManagerRepository decides
    // which implementation each new view model gets and whether it is shared.
    return new WorkorderManagerViewModel(context.get(), repo.get());
  }
}
