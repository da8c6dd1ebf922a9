package com.garlero.riseliving.ui.resident.home.viewmodel;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class QuickActionViewModel_AssistedFactory_Factory implements Factory<QuickActionViewModel_AssistedFactory> {
  @Override
  public QuickActionViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static QuickActionViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuickActionViewModel_AssistedFactory newInstance() {
    return new QuickActionViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final QuickActionViewModel_AssistedFactory_Factory INSTANCE = new QuickActionViewModel_AssistedFactory_Factory();
  }
}
