package com.garlero.riseliving.ui.common.workOrderDetails.viewModel;

import android.app.Application;

import com.garlero.riseliving.ui.staff.workordersManager.workorderDetails.IWorkorderManagerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new assisted factory around the same providers; nothing is resolved from
 * them here.
 */
public final class WorkOrderDetailViewModel_AssistedFactory_Factory implements Factory<WorkOrderDetailViewModel_AssistedFactory> {
  private final Provider<Application> contextProvider;

  private final Provider<IWorkorderManagerRepository> repoProvider;

  public WorkOrderDetailViewModel_AssistedFactory_Factory(Provider<Application> contextProvider,
      Provider<IWorkorderManagerRepository> repoProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public WorkOrderDetailViewModel_AssistedFactory get() {
    return newInstance(contextProvider, repoProvider);
  }

  public static WorkOrderDetailViewModel_AssistedFactory_Factory create(Provider<Application> contextProvider,
      Provider<IWorkorderManagerRepository> repoProvider) {
    return new WorkOrderDetailViewModel_AssistedFactory_Factory(contextProvider, repoProvider);
  }

  /**
   * Takes the providers themselves, not their values, so lookups stay deferred until create().
   */
  public static WorkOrderDetailViewModel_AssistedFactory newInstance(Provider<Application> context,
      Provider<IWorkorderManagerRepository> repo) {
    return new WorkOrderDetailViewModel_AssistedFactory(context, repo);
  }
}
