/*
 * A Dagger factory that keeps providers for the application and the labor repository and returns a
 * new AddEditLaborViewModel_AssistedFactory on each get call. The providers pass through
 * unresolved, so the application and repository are fetched only when that assisted factory
 * creates a view model.
 */
package com.garlero.riseliving.ui.staff.workordersManager.workorderDetails.labors.viewModel;

import android.app.Application;

import com.garlero.riseliving.ui.staff.workordersManager.workorderDetails.labors.repository.IAddEditLaborRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddEditLaborViewModel_AssistedFactory_Factory implements Factory<AddEditLaborViewModel_AssistedFactory> {
  private final Provider<Application> contextProvider;

  private final Provider<IAddEditLaborRepository> repoProvider;

  public AddEditLaborViewModel_AssistedFactory_Factory(Provider<Application> contextProvider,
      Provider<IAddEditLaborRepository> repoProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public AddEditLaborViewModel_AssistedFactory get() {
    // There is no caching, so each get builds a separate assisted factory that shares the same
    // providers.
    return newInstance(contextProvider, repoProvider);
  }

  public static AddEditLaborViewModel_AssistedFactory_Factory create(
      Provider<Application> contextProvider, Provider<IAddEditLaborRepository> repoProvider) {
    return new AddEditLaborViewModel_AssistedFactory_Factory(contextProvider, repoProvider);
  }

  /**
   * Called by get, and also callable directly when providers are already at hand.
   */
  public static AddEditLaborViewModel_AssistedFactory newInstance(Provider<Application> context,
      Provider<IAddEditLaborRepository> repo) {
    return new AddEditLaborViewModel_AssistedFactory(context, repo);
  }
}
