/*
 * Supplies this assisted factory to Dagger. create returns one shared Factory, while get and
 * newInstance each build a new OfferDetailsViewModel_AssistedFactory.
 */
package com.garlero.riseliving.ui.resident.leaseRenewal.viewModel;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class OfferDetailsViewModel_AssistedFactory_Factory implements Factory<OfferDetailsViewModel_AssistedFactory> {
  @Override
  public OfferDetailsViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static OfferDetailsViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OfferDetailsViewModel_AssistedFactory newInstance() {
    return new OfferDetailsViewModel_AssistedFactory();
  }

  /**
   * The holder class loads only when create first runs, so INSTANCE is built lazily, once, and
   * without locking.
   */
  private static final class InstanceHolder {
    private static final OfferDetailsViewModel_AssistedFactory_Factory INSTANCE = new OfferDetailsViewModel_AssistedFactory_Factory();
  }
}
