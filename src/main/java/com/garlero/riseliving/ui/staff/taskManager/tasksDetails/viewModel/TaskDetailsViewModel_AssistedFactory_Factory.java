/*
 * Makes TaskDetailsViewModel_AssistedFactory from three providers. create stores them, and get
 * passes the same three to newInstance each time. Only the assisted factory's create calls their
 * get methods, when it builds the view model.
 */
package com.garlero.riseliving.ui.staff.taskManager.tasksDetails.viewModel;

import android.app.Application;

import com.garlero.riseliving.ui.staff.taskManager.repository.TaskRepository;
import com.garlero.riseliving.ui.util.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new assisted factory around the same providers; nothing is resolved from
 * them here.
 */
public final class TaskDetailsViewModel_AssistedFactory_Factory implements Factory<TaskDetailsViewModel_AssistedFactory> {
  private final Provider<Application> contextProvider;

  private final Provider<TaskRepository> repoProvider;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * The providers keep the order context, repository, data manager, the same order as the assisted
   * factory's constructor and TaskDetailsViewModel's.
   */
  public TaskDetailsViewModel_AssistedFactory_Factory(Provider<Application> contextProvider,
      Provider<TaskRepository> repoProvider,
      Provider<DataManager> dataManagerProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public TaskDetailsViewModel_AssistedFactory get() {
    return newInstance(contextProvider, repoProvider, dataManagerProvider);
  }

  /**
   * Unlike the dependency-free factories, which share one instance, this returns a new object on
   * each call because each one carries its own providers.
   */
  public static TaskDetailsViewModel_AssistedFactory_Factory create(Provider<Application> contextProvider,
      Provider<TaskRepository> repoProvider,
      Provider<DataManager> dataManagerProvider) {
    return new TaskDetailsViewModel_AssistedFactory_Factory(contextProvider, repoProvider, dataManagerProvider);
  }

  /**
   * Takes the providers themselves, not their values, so lookups stay deferred until create().
   */
  public static TaskDetailsViewModel_AssistedFactory newInstance(Provider<Application> context,
      Provider<TaskRepository> repo,
      Provider<DataManager> dataManager) {
    return new TaskDetailsViewModel_AssistedFactory(context, repo, dataManager);
  }
}
