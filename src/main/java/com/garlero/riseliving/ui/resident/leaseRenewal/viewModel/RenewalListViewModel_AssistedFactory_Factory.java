/*
 * Supplies this assisted factory to Dagger. create returns one shared Factory, while get and
 * newInstance each build a new RenewalListViewModel_AssistedFactory.
 */
package com.garlero.riseliving.ui.resident.leaseRenewal.viewModel;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class RenewalListViewModel_AssistedFactory_Factory implements Factory<RenewalListViewModel_AssistedFactory> {
  @Override
  public RenewalListViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static RenewalListViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RenewalListViewModel_AssistedFactory newInstance() {
    return new RenewalListViewModel_AssistedFactory();
  }

  /**
   * The holder class loads only when create first runs, so INSTANCE is built lazily, once, and
   * without locking.
   */
  private static final class InstanceHolder {
    private static final RenewalListViewModel_AssistedFactory_Factory INSTANCE = new RenewalListViewModel_AssistedFactory_Factory();
  }
}
