/*
 * Supplies EventCacheViewModel_AssistedFactory instances: create() hands out one shared factory,
 * while get() and newInstance() build a new assisted factory on each call.
 */
package com.garlero.riseliving.ui.common.events.list.viewModel;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class EventCacheViewModel_AssistedFactory_Factory implements Factory<EventCacheViewModel_AssistedFactory> {
  @Override
  public EventCacheViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static EventCacheViewModel_AssistedFactory_Factory create() {
    // InstanceHolder is initialized on first use, so the shared factory is built lazily and only
    // once.
    return InstanceHolder.INSTANCE;
  }

  public static EventCacheViewModel_AssistedFactory newInstance() {
    return new EventCacheViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final EventCacheViewModel_AssistedFactory_Factory INSTANCE = new EventCacheViewModel_AssistedFactory_Factory();
  }
}
