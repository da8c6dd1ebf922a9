package com.garlero.riseliving.ui.common.shared;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class SharedViewModel_AssistedFactory_Factory implements Factory<SharedViewModel_AssistedFactory> {
  @Override
  public SharedViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static SharedViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SharedViewModel_AssistedFactory newInstance() {
    return new SharedViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final SharedViewModel_AssistedFactory_Factory INSTANCE = new SharedViewModel_AssistedFactory_Factory();
  }
}
