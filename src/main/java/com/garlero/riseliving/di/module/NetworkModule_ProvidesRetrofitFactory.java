/*
 * Dagger factory that builds Retrofit from the OkHttp client and Gson providers. get() pulls one
 * of each and hands them to NetworkModule.providesRetrofit, and the result is null-checked.
 * create() and the constructor only store the providers, so nothing is built until get() is
 * called.
 */
package com.garlero.riseliving.di.module;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies Retrofit through NetworkModule. The component keeps the one instance (@Singleton).
 */
public final class NetworkModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvidesRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched before Gson. Each call asks both providers again and builds a new
    // Retrofit over what they return.
    return providesRetrofit(okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvidesRetrofitFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvidesRetrofitFactory(okHttpClientProvider, gsonProvider);
  }

  /**
   * Static form for callers that already hold both dependencies.
   */
  public static Retrofit providesRetrofit(OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.providesRetrofit(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
