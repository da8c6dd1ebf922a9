/*
 * Dagger provider for the assisted factory: create hands out one shared provider, while get and
 * newInstance build a new assisted factory on every call.
 */
package com.garlero.riseliving.ui.common.editProfile;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class EditProfileViewModel_AssistedFactory_Factory implements Factory<EditProfileViewModel_AssistedFactory> {
  @Override
  public EditProfileViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static EditProfileViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EditProfileViewModel_AssistedFactory newInstance() {
    return new EditProfileViewModel_AssistedFactory();
  }

  /**
   * The JVM initialises this holder once, on create's first call, so every caller gets the same
   * INSTANCE.
   */
  private static final class InstanceHolder {
    private static final EditProfileViewModel_AssistedFactory_Factory INSTANCE = new EditProfileViewModel_AssistedFactory_Factory();
  }
}
