package com.garlero.riseliving.ui.resident.home.viewmodel;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class WeatherViewModel_AssistedFactory_Factory implements Factory<WeatherViewModel_AssistedFactory> {
  @Override
  public WeatherViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static WeatherViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WeatherViewModel_AssistedFactory newInstance() {
    return new WeatherViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final WeatherViewModel_AssistedFactory_Factory INSTANCE = new WeatherViewModel_AssistedFactory_Factory();
  }
}
