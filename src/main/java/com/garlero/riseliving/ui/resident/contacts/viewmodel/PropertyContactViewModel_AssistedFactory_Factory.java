/*
 * A Dagger factory for the PropertyContactViewModel assisted factory. The create method returns
 * one shared instance of this class, while each get() still returns a newly built assisted
 * factory.
 */
package com.garlero.riseliving.ui.resident.contacts.viewmodel;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class PropertyContactViewModel_AssistedFactory_Factory implements Factory<PropertyContactViewModel_AssistedFactory> {
  @Override
  public PropertyContactViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static PropertyContactViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PropertyContactViewModel_AssistedFactory newInstance() {
    return new PropertyContactViewModel_AssistedFactory();
  }

  /**
   * The holder class is initialized on the first create() call, which makes INSTANCE lazily and
   * exactly once, even when threads race.
   */
  private static final class InstanceHolder {
    private static final PropertyContactViewModel_AssistedFactory_Factory INSTANCE = new PropertyContactViewModel_AssistedFactory_Factory();
  }
}
