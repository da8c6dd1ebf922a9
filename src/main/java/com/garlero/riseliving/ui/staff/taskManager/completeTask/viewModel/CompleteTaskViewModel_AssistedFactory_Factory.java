package com.garlero.riseliving.ui.staff.taskManager.completeTask.viewModel;

import android.app.Application;

import com.garlero.riseliving.ui.staff.taskManager.repository.TaskRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new assisted factory around the same providers; nothing is resolved from
 * them here.
 */
public final class CompleteTaskViewModel_AssistedFactory_Factory implements Factory<CompleteTaskViewModel_AssistedFactory> {
  private final Provider<Application> contextProvider;

  private final Provider<TaskRepository> repoProvider;

  public CompleteTaskViewModel_AssistedFactory_Factory(Provider<Application> contextProvider,
      Provider<TaskRepository> repoProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public CompleteTaskViewModel_AssistedFactory get() {
    return newInstance(contextProvider, repoProvider);
  }

  public static CompleteTaskViewModel_AssistedFactory_Factory create(Provider<Application> contextProvider,
      Provider<TaskRepository> repoProvider) {
    return new CompleteTaskViewModel_AssistedFactory_Factory(contextProvider, repoProvider);
  }

  /**
   * Takes the providers themselves, not their values, so lookups stay deferred until create().
   */
  public static CompleteTaskViewModel_AssistedFactory newInstance(Provider<Application> context,
      Provider<TaskRepository> repo) {
    return new CompleteTaskViewModel_AssistedFactory(context, repo);
  }
}
