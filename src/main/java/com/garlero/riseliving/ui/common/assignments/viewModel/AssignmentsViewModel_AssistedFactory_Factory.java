/*
 * Dagger provider for AssignmentsViewModel_AssistedFactory. create() returns one shared provider,
 * and each get() builds a new assisted factory through newInstance().
 */
package com.garlero.riseliving.ui.common.assignments.viewModel;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class AssignmentsViewModel_AssistedFactory_Factory implements Factory<AssignmentsViewModel_AssistedFactory> {
  @Override
  public AssignmentsViewModel_AssistedFactory get() {
    // The provider is shared but its product is not: two get() calls give two distinct factories.
    return newInstance();
  }

  public static AssignmentsViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AssignmentsViewModel_AssistedFactory newInstance() {
    return new AssignmentsViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    /**
     * The nested holder class builds the instance only when create() first reads it, and class
     * initialization makes that happen once across threads.
     */
    private static final AssignmentsViewModel_AssistedFactory_Factory INSTANCE = new AssignmentsViewModel_AssistedFactory_Factory();
  }
}
