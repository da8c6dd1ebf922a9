/*
 * Dagger factory for ServerResidentAPI, built from the same Retrofit binding as ServerAPI. get()
 * fetches Retrofit and calls NetworkModule.providesServerResidentAPI, then Preconditions rejects a
 * null result with a NullPointerException.
 */
package com.garlero.riseliving.di.module;

import com.garlero.riseliving.network.ServerResidentAPI;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ServerResidentAPI through NetworkModule. The component keeps the one instance (@Singleton).
 */
public final class NetworkModule_ProvidesServerResidentAPIFactory implements Factory<ServerResidentAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesServerResidentAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServerResidentAPI get() {
    // The provider is asked on every call; this factory itself keeps no instance between calls.
    return providesServerResidentAPI(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesServerResidentAPIFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesServerResidentAPIFactory(retrofitProvider);
  }

  /**
   * Static form for callers already holding a Retrofit.
   */
  public static ServerResidentAPI providesServerResidentAPI(Retrofit retrofit) {
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.providesServerResidentAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
