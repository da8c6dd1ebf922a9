/*
 * Dagger's provider for the assisted factory: get hands out a new assisted factory on each call,
 * while create always returns the one shared provider.
 */
package com.garlero.riseliving.ui.common.change_language;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class ChangeLanguageViewModel_AssistedFactory_Factory implements Factory<ChangeLanguageViewModel_AssistedFactory> {
  @Override
  public ChangeLanguageViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static ChangeLanguageViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChangeLanguageViewModel_AssistedFactory newInstance() {
    return new ChangeLanguageViewModel_AssistedFactory();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE once, when create first touches this class, without any
   * locking.
   */
  private static final class InstanceHolder {
    private static final ChangeLanguageViewModel_AssistedFactory_Factory INSTANCE = new ChangeLanguageViewModel_AssistedFactory_Factory();
  }
}
