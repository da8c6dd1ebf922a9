package com.garlero.riseliving.ui.resident.discover.viewmodel;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class DiscoverViewModel_AssistedFactory_Factory implements Factory<DiscoverViewModel_AssistedFactory> {
  @Override
  public DiscoverViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static DiscoverViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiscoverViewModel_AssistedFactory newInstance() {
    return new DiscoverViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final DiscoverViewModel_AssistedFactory_Factory INSTANCE = new DiscoverViewModel_AssistedFactory_Factory();
  }
}
