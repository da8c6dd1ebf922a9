/*
 * Dagger factory for IWorkorderManagerRepository. It keeps providers for the Context and
 * ServerAPI, and get() fetches both and hands them to
 * RepositoryModule.providesWorkorderManagerRepository, which constructs the implementation. The
 * static method makes the same call for callers already holding the instances, and Preconditions
 * turns a null result into a NullPointerException.
 */
package com.garlero.riseliving.di.module;

import android.content.Context;

import com.garlero.riseliving.network.ServerAPI;
import com.garlero.riseliving.ui.staff.workordersManager.workorderDetails.IWorkorderManagerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies IWorkorderManagerRepository through RepositoryModule. There is no caching here, so every
 * get() produces whatever the module returns on that call.
 */
public final class RepositoryModule_ProvidesWorkorderManagerRepositoryFactory implements Factory<IWorkorderManagerRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ServerAPI> serverAPIProvider;

  public RepositoryModule_ProvidesWorkorderManagerRepositoryFactory(
      Provider<Context> contextProvider, Provider<ServerAPI> serverAPIProvider) {
    this.contextProvider = contextProvider;
    this.serverAPIProvider = serverAPIProvider;
  }

  @Override
  public IWorkorderManagerRepository get() {
    // Context is fetched before ServerAPI, and both providers are asked again on every call.
    return providesWorkorderManagerRepository(contextProvider.get(), serverAPIProvider.get());
  }

  public static RepositoryModule_ProvidesWorkorderManagerRepositoryFactory create(
      Provider<Context> contextProvider, Provider<ServerAPI> serverAPIProvider) {
    // create() and the constructor are interchangeable; neither touches the providers, so nothing
    // is built until get().
    return new RepositoryModule_ProvidesWorkorderManagerRepositoryFactory(contextProvider, serverAPIProvider);
  }

  public static IWorkorderManagerRepository providesWorkorderManagerRepository(Context context,
      ServerAPI serverAPI) {
    // The message is the one raised if the module method returns null.
    return Preconditions.checkNotNull(RepositoryModule.INSTANCE.providesWorkorderManagerRepository(context, serverAPI), "Cannot return null from a non-@Nullable @Provides method");
  }
}
