package com.garlero.riseliving.ui.common.events.detail.viewModel;

import android.app.Application;

import com.garlero.riseliving.network.ServerAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new assisted factory around the same providers; nothing is resolved from
 * them here.
 */
public final class EventDetailViewModel_AssistedFactory_Factory implements Factory<EventDetailViewModel_AssistedFactory> {
  private final Provider<Application> appProvider;

  private final Provider<ServerAPI> serverAPIProvider;

  public EventDetailViewModel_AssistedFactory_Factory(Provider<Application> appProvider,
      Provider<ServerAPI> serverAPIProvider) {
    this.appProvider = appProvider;
    this.serverAPIProvider = serverAPIProvider;
  }

  @Override
  public EventDetailViewModel_AssistedFactory get() {
    return newInstance(appProvider, serverAPIProvider);
  }

  public static EventDetailViewModel_AssistedFactory_Factory create(Provider<Application> appProvider,
      Provider<ServerAPI> serverAPIProvider) {
    return new EventDetailViewModel_AssistedFactory_Factory(appProvider, serverAPIProvider);
  }

  /**
   * Takes the providers themselves, not their values, so lookups stay deferred until create().
   */
  public static EventDetailViewModel_AssistedFactory newInstance(Provider<Application> app,
      Provider<ServerAPI> serverAPI) {
    return new EventDetailViewModel_AssistedFactory(app, serverAPI);
  }
}
