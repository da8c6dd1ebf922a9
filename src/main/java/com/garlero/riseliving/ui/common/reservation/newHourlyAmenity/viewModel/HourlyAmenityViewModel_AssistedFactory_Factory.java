package com.garlero.riseliving.ui.common.reservation.newHourlyAmenity.viewModel;

import android.app.Application;

import com.garlero.riseliving.ui.common.reservation.newHourlyAmenity.repository.HourlyAmenityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new assisted factory around the same providers; nothing is resolved from
 * them here.
 */
public final class HourlyAmenityViewModel_AssistedFactory_Factory implements Factory<HourlyAmenityViewModel_AssistedFactory> {
  private final Provider<Application> contextProvider;

  private final Provider<HourlyAmenityRepository> repoProvider;

  public HourlyAmenityViewModel_AssistedFactory_Factory(Provider<Application> contextProvider,
      Provider<HourlyAmenityRepository> repoProvider) {
    this.contextProvider = contextProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public HourlyAmenityViewModel_AssistedFactory get() {
    return newInstance(contextProvider, repoProvider);
  }

  public static HourlyAmenityViewModel_AssistedFactory_Factory create(Provider<Application> contextProvider,
      Provider<HourlyAmenityRepository> repoProvider) {
    return new HourlyAmenityViewModel_AssistedFactory_Factory(contextProvider, repoProvider);
  }

  /**
   * Takes the providers themselves, not their values, so lookups stay deferred until create().
   */
  public static HourlyAmenityViewModel_AssistedFactory newInstance(Provider<Application> context,
      Provider<HourlyAmenityRepository> repo) {
    return new HourlyAmenityViewModel_AssistedFactory(context, repo);
  }
}
