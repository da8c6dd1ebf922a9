/*
 * Supplies the assisted factory to Dagger. create returns the one shared Factory, while get and
 * newInstance each return a new HomePageFeedViewModel_AssistedFactory.
 */
package com.garlero.riseliving.ui.resident.home.viewmodel;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class HomePageFeedViewModel_AssistedFactory_Factory implements Factory<HomePageFeedViewModel_AssistedFactory> {
  @Override
  public HomePageFeedViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static HomePageFeedViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomePageFeedViewModel_AssistedFactory newInstance() {
    return new HomePageFeedViewModel_AssistedFactory();
  }

  /**
   * The holder class loads only on first use of create, so INSTANCE is built lazily, once, and
   * without locking.
   */
  private static final class InstanceHolder {
    private static final HomePageFeedViewModel_AssistedFactory_Factory INSTANCE = new HomePageFeedViewModel_AssistedFactory_Factory();
  }
}
