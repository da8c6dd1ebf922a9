/*
 * create always returns one shared instance of this Dagger factory, built lazily through
 * InstanceHolder. get and newInstance, by contrast, build a new assisted factory on every call.
 */
package com.garlero.riseliving.ui.staff.taskManager.sharedTasks.sharedViewModel;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class SharedTaskViewModel_AssistedFactory_Factory implements Factory<SharedTaskViewModel_AssistedFactory> {
  @Override
  public SharedTaskViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static SharedTaskViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SharedTaskViewModel_AssistedFactory newInstance() {
    return new SharedTaskViewModel_AssistedFactory();
  }

  /**
   * The holder class loads on the first call to create, so the JVM builds INSTANCE once, at that
   * point.
   */
  private static final class InstanceHolder {
    private static final SharedTaskViewModel_AssistedFactory_Factory INSTANCE = new SharedTaskViewModel_AssistedFactory_Factory();
  }
}
