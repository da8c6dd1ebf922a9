package com.garlero.riseliving.ui.common.settings;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class SettingsViewModel_AssistedFactory_Factory implements Factory<SettingsViewModel_AssistedFactory> {
  @Override
  public SettingsViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static SettingsViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingsViewModel_AssistedFactory newInstance() {
    return new SettingsViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final SettingsViewModel_AssistedFactory_Factory INSTANCE = new SettingsViewModel_AssistedFactory_Factory();
  }
}
