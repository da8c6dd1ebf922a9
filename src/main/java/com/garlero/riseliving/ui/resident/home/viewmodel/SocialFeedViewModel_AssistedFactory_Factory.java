/*
 * Supplies this assisted factory to Dagger. create returns one shared Factory, while get and
 * newInstance each build a new SocialFeedViewModel_AssistedFactory.
 */
package com.garlero.riseliving.ui.resident.home.viewmodel;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class SocialFeedViewModel_AssistedFactory_Factory implements Factory<SocialFeedViewModel_AssistedFactory> {
  @Override
  public SocialFeedViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static SocialFeedViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SocialFeedViewModel_AssistedFactory newInstance() {
    return new SocialFeedViewModel_AssistedFactory();
  }

  /**
   * Loaded on first use of create, so INSTANCE is made once, lazily, without locking.
   */
  private static final class InstanceHolder {
    private static final SocialFeedViewModel_AssistedFactory_Factory INSTANCE = new SocialFeedViewModel_AssistedFactory_Factory();
  }
}
