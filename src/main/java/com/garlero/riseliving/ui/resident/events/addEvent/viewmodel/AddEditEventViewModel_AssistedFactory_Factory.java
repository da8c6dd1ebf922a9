package com.garlero.riseliving.ui.resident.events.addEvent.viewmodel;

import android.app.Application;

import com.garlero.riseliving.network.ServerAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new assisted factory around the same providers; nothing is resolved from
 * them here.
 */
public final class AddEditEventViewModel_AssistedFactory_Factory implements Factory<AddEditEventViewModel_AssistedFactory> {
  private final Provider<Application> appProvider;

  private final Provider<ServerAPI> serverAPIProvider;

  public AddEditEventViewModel_AssistedFactory_Factory(Provider<Application> appProvider,
      Provider<ServerAPI> serverAPIProvider) {
    this.appProvider = appProvider;
    this.serverAPIProvider = serverAPIProvider;
  }

  @Override
  public AddEditEventViewModel_AssistedFactory get() {
    return newInstance(appProvider, serverAPIProvider);
  }

  public static AddEditEventViewModel_AssistedFactory_Factory create(Provider<Application> appProvider,
      Provider<ServerAPI> serverAPIProvider) {
    return new AddEditEventViewModel_AssistedFactory_Factory(appProvider, serverAPIProvider);
  }

  /**
   * Takes the providers themselves, not their values, so lookups stay deferred until create().
   */
  public static AddEditEventViewModel_AssistedFactory newInstance(Provider<Application> app,
      Provider<ServerAPI> serverAPI) {
    return new AddEditEventViewModel_AssistedFactory(app, serverAPI);
  }
}
