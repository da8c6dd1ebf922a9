/*
 * Dagger provider for AddAssignmentsViewModel_AssistedFactory. create() returns one shared
 * provider, and each get() builds a new assisted factory through newInstance().
 */
package com.garlero.riseliving.ui.common.assignments.viewModel;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class AddAssignmentsViewModel_AssistedFactory_Factory implements Factory<AddAssignmentsViewModel_AssistedFactory> {
  @Override
  public AddAssignmentsViewModel_AssistedFactory get() {
    // The provider is shared but its product is not: two get() calls give two distinct factories.
    return newInstance();
  }

  public static AddAssignmentsViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddAssignmentsViewModel_AssistedFactory newInstance() {
    return new AddAssignmentsViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    /**
     * The nested holder class builds the instance only when create() first reads it, and class
     * initialization makes that happen once across threads.
     */
    private static final AddAssignmentsViewModel_AssistedFactory_Factory INSTANCE = new AddAssignmentsViewModel_AssistedFactory_Factory();
  }
}
