/*
 * Supplies UserProfileViewModel_AssistedFactory objects to the dependency graph: create() hands
 * out one shared provider, and its get() builds a new assisted factory on each call.
 */
package com.garlero.riseliving.ui.common.userProfile;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class UserProfileViewModel_AssistedFactory_Factory implements Factory<UserProfileViewModel_AssistedFactory> {
  @Override
  public UserProfileViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static UserProfileViewModel_AssistedFactory_Factory create() {
    // The holder class is loaded on first access here, so the shared provider is built on the
    // first create() and reused afterwards.
    return InstanceHolder.INSTANCE;
  }

  public static UserProfileViewModel_AssistedFactory newInstance() {
    return new UserProfileViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final UserProfileViewModel_AssistedFactory_Factory INSTANCE = new UserProfileViewModel_AssistedFactory_Factory();
  }
}
