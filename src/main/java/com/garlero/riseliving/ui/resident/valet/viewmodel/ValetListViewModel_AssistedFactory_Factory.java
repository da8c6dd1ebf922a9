package com.garlero.riseliving.ui.resident.valet.viewmodel;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class ValetListViewModel_AssistedFactory_Factory implements Factory<ValetListViewModel_AssistedFactory> {
  @Override
  public ValetListViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static ValetListViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValetListViewModel_AssistedFactory newInstance() {
    return new ValetListViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final ValetListViewModel_AssistedFactory_Factory INSTANCE = new ValetListViewModel_AssistedFactory_Factory();
  }
}
