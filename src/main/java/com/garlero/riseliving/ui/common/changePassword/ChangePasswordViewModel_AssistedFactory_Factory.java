/*
 * Dagger's provider for the assisted factory: get hands out a new assisted factory on each call,
 * while create always returns the one shared provider.
 */
package com.garlero.riseliving.ui.common.changePassword;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class ChangePasswordViewModel_AssistedFactory_Factory implements Factory<ChangePasswordViewModel_AssistedFactory> {
  @Override
  public ChangePasswordViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static ChangePasswordViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChangePasswordViewModel_AssistedFactory newInstance() {
    return new ChangePasswordViewModel_AssistedFactory();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE once, when create first touches this class, without any
   * locking.
   */
  private static final class InstanceHolder {
    private static final ChangePasswordViewModel_AssistedFactory_Factory INSTANCE = new ChangePasswordViewModel_AssistedFactory_Factory();
  }
}
