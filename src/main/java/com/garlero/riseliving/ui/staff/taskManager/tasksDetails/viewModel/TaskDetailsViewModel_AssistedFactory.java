/*
 * Supplies TaskDetailsViewModel to Hilt's view model lookup, where TaskDetailsViewModel_HiltModule
 * keys this class by the view model's fully qualified name.
 */
package com.garlero.riseliving.ui.staff.taskManager.tasksDetails.viewModel;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.garlero.riseliving.ui.staff.taskManager.repository.TaskRepository;
import com.garlero.riseliving.ui.util.data.DataManager;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Holds providers; context and repo and dataManager are resolved only when create() runs.
 */
public final class TaskDetailsViewModel_AssistedFactory implements ViewModelAssistedFactory<TaskDetailsViewModel> {
  private final Provider<Application> context;

  private final Provider<TaskRepository> repo;

  private final Provider<DataManager> dataManager;

  @Inject
  TaskDetailsViewModel_AssistedFactory(Provider<Application> context, Provider<TaskRepository> repo, Provider<DataManager> dataManager) {
    this.context = context;
    this.repo = repo;
    this.dataManager = dataManager;
  }

  @Override
  public TaskDetailsViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is dropped, and all three providers are asked again on each call, so
    // whether view models share a TaskRepository or DataManager depends on how those are bound.
    return new TaskDetailsViewModel(context.get(), repo.get(), dataManager.get());
  }
}
