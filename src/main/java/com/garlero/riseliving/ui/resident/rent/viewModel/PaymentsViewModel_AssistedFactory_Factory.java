package com.garlero.riseliving.ui.resident.rent.viewModel;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class PaymentsViewModel_AssistedFactory_Factory implements Factory<PaymentsViewModel_AssistedFactory> {
  @Override
  public PaymentsViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static PaymentsViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentsViewModel_AssistedFactory newInstance() {
    return new PaymentsViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final PaymentsViewModel_AssistedFactory_Factory INSTANCE = new PaymentsViewModel_AssistedFactory_Factory();
  }
}
