package com.garlero.riseliving.ui.staff.features.viewModel;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class FeatureViewModel_AssistedFactory_Factory implements Factory<FeatureViewModel_AssistedFactory> {
  @Override
  public FeatureViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static FeatureViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeatureViewModel_AssistedFactory newInstance() {
    return new FeatureViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final FeatureViewModel_AssistedFactory_Factory INSTANCE = new FeatureViewModel_AssistedFactory_Factory();
  }
}
