/*
 * A Dagger factory that hands out SaltoSvnViewModel assisted factories. Only this outer factory is
 * shared; get() still builds a new assisted factory on every call.
 */
package com.garlero.riseliving.ui.resident.automation.saltoSvn.viewModel;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class SaltoSvnViewModel_AssistedFactory_Factory implements Factory<SaltoSvnViewModel_AssistedFactory> {
  @Override
  public SaltoSvnViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static SaltoSvnViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SaltoSvnViewModel_AssistedFactory newInstance() {
    return new SaltoSvnViewModel_AssistedFactory();
  }

  /**
   * Lazy holder: the shared instance is built on the first call to create(), and class
   * initialization makes that happen exactly once, even across threads.
   */
  private static final class InstanceHolder {
    private static final SaltoSvnViewModel_AssistedFactory_Factory INSTANCE = new SaltoSvnViewModel_AssistedFactory_Factory();
  }
}
