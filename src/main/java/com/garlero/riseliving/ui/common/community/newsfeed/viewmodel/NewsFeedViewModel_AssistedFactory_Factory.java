/*
 * A Dagger factory that keeps providers for the application and the news feed repository and
 * returns a new NewsFeedViewModel_AssistedFactory on every get call. The providers are passed on
 * unresolved, so their values are fetched only when that assisted factory creates a view model.
 */
package com.garlero.riseliving.ui.common.community.newsfeed.viewmodel;

import android.app.Application;

import com.garlero.riseliving.ui.common.community.newsfeed.INewsFeedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsFeedViewModel_AssistedFactory_Factory implements Factory<NewsFeedViewModel_AssistedFactory> {
  private final Provider<Application> appProvider;

  private final Provider<INewsFeedRepository> repoProvider;

  public NewsFeedViewModel_AssistedFactory_Factory(Provider<Application> appProvider,
      Provider<INewsFeedRepository> repoProvider) {
    this.appProvider = appProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public NewsFeedViewModel_AssistedFactory get() {
    // Nothing is cached here, so each get yields a separate assisted factory around the same two
    // providers.
    return newInstance(appProvider, repoProvider);
  }

  public static NewsFeedViewModel_AssistedFactory_Factory create(Provider<Application> appProvider,
      Provider<INewsFeedRepository> repoProvider) {
    return new NewsFeedViewModel_AssistedFactory_Factory(appProvider, repoProvider);
  }

  /**
   * Shared by get and by callers that already hold providers, so construction happens in one
   * place.
   */
  public static NewsFeedViewModel_AssistedFactory newInstance(Provider<Application> app,
      Provider<INewsFeedRepository> repo) {
    return new NewsFeedViewModel_AssistedFactory(app, repo);
  }
}
