/*
 * Gives Dagger NotificationsViewModel_AssistedFactory objects: create() returns one shared
 * provider, and each get() builds a new assisted factory through newInstance().
 */
package com.garlero.riseliving.ui.resident.notifications.viewmodel;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class NotificationsViewModel_AssistedFactory_Factory implements Factory<NotificationsViewModel_AssistedFactory> {
  @Override
  public NotificationsViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static NotificationsViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationsViewModel_AssistedFactory newInstance() {
    return new NotificationsViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialised on the first create() call, so this instance is built then,
     * once, under the JVM's class-initialisation lock.
     */
    private static final NotificationsViewModel_AssistedFactory_Factory INSTANCE = new NotificationsViewModel_AssistedFactory_Factory();
  }
}
