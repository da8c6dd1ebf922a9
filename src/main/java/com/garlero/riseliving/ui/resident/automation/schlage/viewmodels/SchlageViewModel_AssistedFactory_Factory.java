package com.garlero.riseliving.ui.resident.automation.schlage.viewmodels;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class SchlageViewModel_AssistedFactory_Factory implements Factory<SchlageViewModel_AssistedFactory> {
  @Override
  public SchlageViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static SchlageViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SchlageViewModel_AssistedFactory newInstance() {
    return new SchlageViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final SchlageViewModel_AssistedFactory_Factory INSTANCE = new SchlageViewModel_AssistedFactory_Factory();
  }
}
