package com.garlero.riseliving.ui.resident.valet.viewmodel;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class ValetViewModel_AssistedFactory_Factory implements Factory<ValetViewModel_AssistedFactory> {
  @Override
  public ValetViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static ValetViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValetViewModel_AssistedFactory newInstance() {
    return new ValetViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final ValetViewModel_AssistedFactory_Factory INSTANCE = new ValetViewModel_AssistedFactory_Factory();
  }
}
