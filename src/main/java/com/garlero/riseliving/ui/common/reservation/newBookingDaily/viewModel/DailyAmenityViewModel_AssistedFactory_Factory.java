/*
 * Supplies DailyAmenityViewModel_AssistedFactory objects to the dependency graph: create() hands
 * out one shared provider, and its get() builds a new assisted factory on each call.
 */
package com.garlero.riseliving.ui.common.reservation.newBookingDaily.viewModel;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class DailyAmenityViewModel_AssistedFactory_Factory implements Factory<DailyAmenityViewModel_AssistedFactory> {
  @Override
  public DailyAmenityViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static DailyAmenityViewModel_AssistedFactory_Factory create() {
    // The holder class is loaded on first access here, so the shared provider is built on the
    // first create() and reused afterwards.
    return InstanceHolder.INSTANCE;
  }

  public static DailyAmenityViewModel_AssistedFactory newInstance() {
    return new DailyAmenityViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final DailyAmenityViewModel_AssistedFactory_Factory INSTANCE = new DailyAmenityViewModel_AssistedFactory_Factory();
  }
}
