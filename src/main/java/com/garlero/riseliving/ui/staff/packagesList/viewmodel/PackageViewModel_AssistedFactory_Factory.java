package com.garlero.riseliving.ui.staff.packagesList.viewmodel;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class PackageViewModel_AssistedFactory_Factory implements Factory<PackageViewModel_AssistedFactory> {
  @Override
  public PackageViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static PackageViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PackageViewModel_AssistedFactory newInstance() {
    return new PackageViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final PackageViewModel_AssistedFactory_Factory INSTANCE = new PackageViewModel_AssistedFactory_Factory();
  }
}
