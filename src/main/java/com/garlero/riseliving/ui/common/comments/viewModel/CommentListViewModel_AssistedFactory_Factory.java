/*
 * Dagger's provider for CommentListViewModel_AssistedFactory, built from the Application and
 * ServerAPI providers. get passes those providers on unresolved, so the view model's dependencies
 * are looked up only when the view model itself is created.
 */
package com.garlero.riseliving.ui.common.comments.viewModel;

import android.app.Application;

import com.garlero.riseliving.network.ServerAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new assisted factory around the same two providers; nothing is resolved from
 * them here.
 */
public final class CommentListViewModel_AssistedFactory_Factory implements Factory<CommentListViewModel_AssistedFactory> {
  private final Provider<Application> appProvider;

  private final Provider<ServerAPI> serverAPIProvider;

  public CommentListViewModel_AssistedFactory_Factory(Provider<Application> appProvider,
      Provider<ServerAPI> serverAPIProvider) {
    this.appProvider = appProvider;
    this.serverAPIProvider = serverAPIProvider;
  }

  @Override
  public CommentListViewModel_AssistedFactory get() {
    // Returns a new assisted factory on each call; none is cached.
    return newInstance(appProvider, serverAPIProvider);
  }

  public static CommentListViewModel_AssistedFactory_Factory create(Provider<Application> appProvider,
      Provider<ServerAPI> serverAPIProvider) {
    // Each call makes a new provider around the given pair; unlike the factories without
    // dependencies, there is no shared instance.
    return new CommentListViewModel_AssistedFactory_Factory(appProvider, serverAPIProvider);
  }

  public static CommentListViewModel_AssistedFactory newInstance(Provider<Application> app,
      Provider<ServerAPI> serverAPI) {
    return new CommentListViewModel_AssistedFactory(app, serverAPI);
  }
}
