package com.garlero.riseliving.ui.staff.workordersManager.workorderDetails;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new assisted factory around the same providers; nothing is resolved from
 * them here.
 */
public final class WorkorderManagerViewModel_AssistedFactory_Factory implements Factory<WorkorderManagerViewModel_AssistedFactory> {
  private final Provider<Application> contextProvider;

  private final Provider<IWorkorderManagerRepository> repoProvider;

  public WorkorderManagerViewModel_AssistedFactory_Factory(Provider<Application> contextProvider,
      Provider<IWorkorderManagerRepository> repoProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public WorkorderManagerViewModel_AssistedFactory get() {
    return newInstance(contextProvider, repoProvider);
  }

  public static WorkorderManagerViewModel_AssistedFactory_Factory create(Provider<Application> contextProvider,
      Provider<IWorkorderManagerRepository> repoProvider) {
    return new WorkorderManagerViewModel_AssistedFactory_Factory(contextProvider, repoProvider);
  }

  /**
   * Takes the providers themselves, not their values, so lookups stay deferred until create().
   */
  public static WorkorderManagerViewModel_AssistedFactory newInstance(Provider<Application> context,
      Provider<IWorkorderManagerRepository> repo) {
    return new WorkorderManagerViewModel_AssistedFactory(context, repo);
  }
}
