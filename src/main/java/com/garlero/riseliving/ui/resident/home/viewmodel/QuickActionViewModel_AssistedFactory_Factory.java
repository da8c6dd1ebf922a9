/*
 * Lets Dagger construct QuickActionViewModel_AssistedFactory. create wraps the three Providers
 * once, and each get passes those same Providers to newInstance, which builds a new assisted
 * factory.
 */
package com.garlero.riseliving.ui.resident.home.viewmodel;

import android.app.Application;

import com.garlero.riseliving.network.ServerAPI;
import com.garlero.riseliving.ui.util.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickActionViewModel_AssistedFactory_Factory implements Factory<QuickActionViewModel_AssistedFactory> {
  /**
   * These are handed on as Providers; nothing is resolved from them here.
   */
  private final Provider<Application> contextProvider;

  private final Provider<ServerAPI> serverAPIProvider;

  private final Provider<DataManager> dataManagerProvider;

  public QuickActionViewModel_AssistedFactory_Factory(Provider<Application> contextProvider,
      Provider<ServerAPI> serverAPIProvider,
      Provider<DataManager> dataManagerProvider) {
    this.contextProvider = contextProvider;
    this.serverAPIProvider = serverAPIProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public QuickActionViewModel_AssistedFactory get() {
    // Returns a new assisted factory on each get call; nothing is cached at this level.
    return newInstance(contextProvider, serverAPIProvider, dataManagerProvider);
  }

  public static QuickActionViewModel_AssistedFactory_Factory create(Provider<Application> contextProvider,
      Provider<ServerAPI> serverAPIProvider,
      Provider<DataManager> dataManagerProvider) {
    // Unlike the no-argument factories, this one is not a single shared instance, because its
    // Providers come from the caller.
    return new QuickActionViewModel_AssistedFactory_Factory(contextProvider, serverAPIProvider, dataManagerProvider);
  }

  public static QuickActionViewModel_AssistedFactory newInstance(Provider<Application> context,
      Provider<ServerAPI> serverAPI,
      Provider<DataManager> dataManager) {
    return new QuickActionViewModel_AssistedFactory(context, serverAPI, dataManager);
  }
}
