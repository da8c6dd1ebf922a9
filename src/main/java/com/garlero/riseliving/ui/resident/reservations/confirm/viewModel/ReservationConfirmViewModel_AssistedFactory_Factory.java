/*
 * Dagger's provider for ReservationConfirmViewModel_AssistedFactory: create() always returns the
 * single shared instance held below, while get() makes a new assisted factory on each call through
 * newInstance().
 */
package com.garlero.riseliving.ui.resident.reservations.confirm.viewModel;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class ReservationConfirmViewModel_AssistedFactory_Factory implements Factory<ReservationConfirmViewModel_AssistedFactory> {
  @Override
  public ReservationConfirmViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static ReservationConfirmViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReservationConfirmViewModel_AssistedFactory newInstance() {
    return new ReservationConfirmViewModel_AssistedFactory();
  }

  /**
   * Loaded on the first create() call, so the JVM builds the shared instance lazily and only once,
   * even across threads.
   */
  private static final class InstanceHolder {
    private static final ReservationConfirmViewModel_AssistedFactory_Factory INSTANCE = new ReservationConfirmViewModel_AssistedFactory_Factory();
  }
}
