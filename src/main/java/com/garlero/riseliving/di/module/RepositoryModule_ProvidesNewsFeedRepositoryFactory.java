/*
 * Dagger factory for the news feed repository. get() fetches a Context, ServerAPI and
 * ServerResidentAPI from their providers and passes them to the module's single INSTANCE. The
 * static helper checks that the result is not null.
 */
package com.garlero.riseliving.di.module;

import android.content.Context;

import com.garlero.riseliving.network.ServerAPI;
import com.garlero.riseliving.network.ServerResidentAPI;
import com.garlero.riseliving.ui.common.community.newsfeed.INewsFeedRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesNewsFeedRepositoryFactory implements Factory<INewsFeedRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ServerAPI> serverAPIProvider;

  private final Provider<ServerResidentAPI> serverResidentAPIProvider;

  public RepositoryModule_ProvidesNewsFeedRepositoryFactory(Provider<Context> contextProvider,
      Provider<ServerAPI> serverAPIProvider,
      Provider<ServerResidentAPI> serverResidentAPIProvider) {
    this.contextProvider = contextProvider;
    this.serverAPIProvider = serverAPIProvider;
    this.serverResidentAPIProvider = serverResidentAPIProvider;
  }

  @Override
  public INewsFeedRepository get() {
    // The providers are asked in argument order on every call, and this factory keeps no instance
    // between calls.
    return providesNewsFeedRepository(contextProvider.get(), serverAPIProvider.get(), serverResidentAPIProvider.get());
  }

  public static RepositoryModule_ProvidesNewsFeedRepositoryFactory create(
      Provider<Context> contextProvider, Provider<ServerAPI> serverAPIProvider,
      Provider<ServerResidentAPI> serverResidentAPIProvider) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new RepositoryModule_ProvidesNewsFeedRepositoryFactory(contextProvider, serverAPIProvider, serverResidentAPIProvider);
  }

  public static INewsFeedRepository providesNewsFeedRepository(Context context,
      ServerAPI serverAPI, ServerResidentAPI serverResidentAPI) {
    // A null result from the module raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(RepositoryModule.INSTANCE.providesNewsFeedRepository(context, serverAPI, serverResidentAPI), "Cannot return null from a non-@Nullable @Provides method");
  }
}
