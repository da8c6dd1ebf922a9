/*
 * Supplies CompleteTaskViewModel to Hilt's view model lookup, where
 * CompleteTaskViewModel_HiltModule keys this class by the view model's fully qualified name.
 */
package com.garlero.riseliving.ui.staff.taskManager.completeTask.viewModel;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.garlero.riseliving.ui.staff.taskManager.repository.TaskRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Holds providers; context and repo are resolved only when create() runs.
 */
public final class CompleteTaskViewModel_AssistedFactory implements ViewModelAssistedFactory<CompleteTaskViewModel> {
  private final Provider<Application> context;

  private final Provider<TaskRepository> repo;

  @Inject
  CompleteTaskViewModel_AssistedFactory(Provider<Application> context, Provider<TaskRepository> repo) {
    this.context = context;
    this.repo = repo;
  }

  @Override
  public CompleteTaskViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is dropped, and both providers are asked again on each call, so whether
    // view models share a TaskRepository depends on how it is bound.
    return new CompleteTaskViewModel(context.get(), repo.get());
  }
}
