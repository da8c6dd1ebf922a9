/*
 * Builds EventListViewModel_AssistedFactory from three providers, for the application, ServerAPI
 * and DBHelper. create() wraps the providers once; each get() then passes those same providers to
 * newInstance, which hands them on unresolved to the assisted factory, so no dependency is looked
 * up until a view model is created.
 */
package com.garlero.riseliving.ui.common.events.list.viewModel;

import android.app.Application;

import com.garlero.riseliving.network.ServerAPI;
import com.garlero.riseliving.ui.util.data.DBHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new assisted factory around the same providers; nothing is resolved from
 * them here.
 */
public final class EventListViewModel_AssistedFactory_Factory implements Factory<EventListViewModel_AssistedFactory> {
  /**
   * These stay providers, not values, for the whole life of this factory.
   */
  private final Provider<Application> appProvider;

  private final Provider<ServerAPI> serverAPIProvider;

  private final Provider<DBHelper> dbHelperProvider;

  public EventListViewModel_AssistedFactory_Factory(Provider<Application> appProvider,
      Provider<ServerAPI> serverAPIProvider,
      Provider<DBHelper> dbHelperProvider) {
    this.appProvider = appProvider;
    this.serverAPIProvider = serverAPIProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public EventListViewModel_AssistedFactory get() {
    // No provider.get() runs here, so building the assisted factory touches none of the
    // dependencies.
    return newInstance(appProvider, serverAPIProvider, dbHelperProvider);
  }

  public static EventListViewModel_AssistedFactory_Factory create(Provider<Application> appProvider,
      Provider<ServerAPI> serverAPIProvider,
      Provider<DBHelper> dbHelperProvider) {
    // Unlike the no-argument factories, each instance here is tied to its own providers, so none
    // is shared.
    return new EventListViewModel_AssistedFactory_Factory(appProvider, serverAPIProvider, dbHelperProvider);
  }

  /**
   * Takes the providers themselves, not their values, so lookups stay deferred until create().
   */
  public static EventListViewModel_AssistedFactory newInstance(Provider<Application> app,
      Provider<ServerAPI> serverAPI,
      Provider<DBHelper> dbHelper) {
    return new EventListViewModel_AssistedFactory(app, serverAPI, dbHelper);
  }
}
