package com.garlero.riseliving.ui.resident.rent.viewModel;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class StripeViewModel_AssistedFactory_Factory implements Factory<StripeViewModel_AssistedFactory> {
  @Override
  public StripeViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static StripeViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StripeViewModel_AssistedFactory newInstance() {
    return new StripeViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final StripeViewModel_AssistedFactory_Factory INSTANCE = new StripeViewModel_AssistedFactory_Factory();
  }
}
