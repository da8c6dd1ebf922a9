/*
 * Supplies ReservationDetailsViewModel_AssistedFactory objects to Dagger: create() hands back one
 * shared instance of this class, and each get() on it calls newInstance(), which constructs a new
 * assisted factory.
 */
package com.garlero.riseliving.ui.resident.reservations.details.viewModel;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class ReservationDetailsViewModel_AssistedFactory_Factory implements Factory<ReservationDetailsViewModel_AssistedFactory> {
  @Override
  public ReservationDetailsViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static ReservationDetailsViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReservationDetailsViewModel_AssistedFactory newInstance() {
    return new ReservationDetailsViewModel_AssistedFactory();
  }

  /**
   * The JVM initialises this holder on the first create() call, building the shared instance
   * lazily and exactly once, even when threads race.
   */
  private static final class InstanceHolder {
    private static final ReservationDetailsViewModel_AssistedFactory_Factory INSTANCE = new ReservationDetailsViewModel_AssistedFactory_Factory();
  }
}
