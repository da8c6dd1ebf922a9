/*
 * Dagger factory that turns the Application binding into the plain Context binding. get() fetches
 * the Application from its provider and passes it to UtilsModule.providesContext, which returns it
 * unchanged, typed as Context. A null result fails the Preconditions check.
 */
package com.garlero.riseliving.di.module;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the plain Context through UtilsModule. Nothing is cached here; the module hands back the
 * application on every call.
 */
public final class UtilsModule_ProvidesContextFactory implements Factory<Context> {
  private final Provider<Application> applicationProvider;

  public UtilsModule_ProvidesContextFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return providesContext(applicationProvider.get());
  }

  public static UtilsModule_ProvidesContextFactory create(
      Provider<Application> applicationProvider) {
    return new UtilsModule_ProvidesContextFactory(applicationProvider);
  }

  /**
   * Static form for callers already holding the Application.
   */
  public static Context providesContext(Application application) {
    return Preconditions.checkNotNull(UtilsModule.INSTANCE.providesContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
