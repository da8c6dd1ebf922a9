/*
 * Dagger provider for SelectUnitViewModel_AssistedFactory. create returns the one shared provider,
 * while get and newInstance each construct a new assisted factory.
 */
package com.garlero.riseliving.ui.staff.common.selectUnit.viewModel;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class SelectUnitViewModel_AssistedFactory_Factory implements Factory<SelectUnitViewModel_AssistedFactory> {
  /**
   * Nothing is cached here, so each injection gets its own assisted factory.
   */
  @Override
  public SelectUnitViewModel_AssistedFactory get() {
    return newInstance();
  }

  /**
   * The holder class is initialized on the first create call, so INSTANCE is built once, lazily,
   * under the JVM's class-initialization lock.
   */
  public static SelectUnitViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Public route to the package-private constructor for callers outside this package.
   */
  public static SelectUnitViewModel_AssistedFactory newInstance() {
    return new SelectUnitViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final SelectUnitViewModel_AssistedFactory_Factory INSTANCE = new SelectUnitViewModel_AssistedFactory_Factory();
  }
}
