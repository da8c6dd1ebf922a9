/*
 * Dagger factory for ServerAPI. get() takes Retrofit from its provider and passes it to
 * NetworkModule.providesServerAPI, which creates the interface implementation; a null result
 * throws with the message shown.
 */
package com.garlero.riseliving.di.module;

import com.garlero.riseliving.network.ServerAPI;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ServerAPI through NetworkModule. The component keeps the one instance (@Singleton).
 */
public final class NetworkModule_ProvidesServerAPIFactory implements Factory<ServerAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesServerAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServerAPI get() {
    // Each call asks the provider for Retrofit again and creates a new implementation from it.
    return providesServerAPI(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesServerAPIFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesServerAPIFactory(retrofitProvider);
  }

  /**
   * Static form for callers already holding a Retrofit.
   */
  public static ServerAPI providesServerAPI(Retrofit retrofit) {
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.providesServerAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
