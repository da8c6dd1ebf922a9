/*
 * Dagger's provider for SchindlerViewModel_AssistedFactory: create() keeps the Application and
 * ServerAPI providers, and each get() passes them, unresolved, to newInstance(), which builds a
 * new assisted factory.
 */
package com.garlero.riseliving.ui.resident.schindler.viewmodel;

import android.app.Application;

import com.garlero.riseliving.network.ServerAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchindlerViewModel_AssistedFactory_Factory implements Factory<SchindlerViewModel_AssistedFactory> {
  private final Provider<Application> contextProvider;

  private final Provider<ServerAPI> serverAPIProvider;

  public SchindlerViewModel_AssistedFactory_Factory(Provider<Application> contextProvider,
      Provider<ServerAPI> serverAPIProvider) {
    this.contextProvider = contextProvider;
    this.serverAPIProvider = serverAPIProvider;
  }

  /**
   * Nothing is cached here, so every get() returns a new assisted factory sharing the same two
   * providers.
   */
  @Override
  public SchindlerViewModel_AssistedFactory get() {
    return newInstance(contextProvider, serverAPIProvider);
  }

  public static SchindlerViewModel_AssistedFactory_Factory create(Provider<Application> contextProvider,
      Provider<ServerAPI> serverAPIProvider) {
    return new SchindlerViewModel_AssistedFactory_Factory(contextProvider, serverAPIProvider);
  }

  /**
   * Public and static, so a caller holding both providers can build the assisted factory without
   * an instance of this class.
   */
  public static SchindlerViewModel_AssistedFactory newInstance(Provider<Application> context,
      Provider<ServerAPI> serverAPI) {
    return new SchindlerViewModel_AssistedFactory(context, serverAPI);
  }
}
