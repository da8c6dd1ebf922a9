/*
 * Dagger factory for the OkHttp client. get() fetches the Context from its provider and calls
 * NetworkModule.providesOkHttpClient. Preconditions turns a null result into a
 * NullPointerException carrying the message shown.
 */
package com.garlero.riseliving.di.module;

import android.content.Context;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the OkHttp client through NetworkModule. The component keeps the one instance (@Singleton).
 */
public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvidesOkHttpClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Context is fetched on each call, so every get() builds a new client around whatever the
    // provider returns at that moment.
    return providesOkHttpClient(contextProvider.get());
  }

  public static NetworkModule_ProvidesOkHttpClientFactory create(Provider<Context> contextProvider) {
    return new NetworkModule_ProvidesOkHttpClientFactory(contextProvider);
  }

  /**
   * Static path for callers that already hold a Context, skipping the provider.
   */
  public static OkHttpClient providesOkHttpClient(Context context) {
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.providesOkHttpClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
