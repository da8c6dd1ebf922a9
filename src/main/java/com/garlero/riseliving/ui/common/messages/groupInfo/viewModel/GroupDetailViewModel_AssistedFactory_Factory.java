/*
 * Supplies GroupDetailViewModel_AssistedFactory objects to the dependency graph: create() hands
 * out one shared provider, and its get() builds a new assisted factory on each call.
 */
package com.garlero.riseliving.ui.common.messages.groupInfo.viewModel;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class GroupDetailViewModel_AssistedFactory_Factory implements Factory<GroupDetailViewModel_AssistedFactory> {
  @Override
  public GroupDetailViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static GroupDetailViewModel_AssistedFactory_Factory create() {
    // The holder class is loaded on first access here, so the shared provider is built on the
    // first create() and reused afterwards.
    return InstanceHolder.INSTANCE;
  }

  public static GroupDetailViewModel_AssistedFactory newInstance() {
    return new GroupDetailViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final GroupDetailViewModel_AssistedFactory_Factory INSTANCE = new GroupDetailViewModel_AssistedFactory_Factory();
  }
}
