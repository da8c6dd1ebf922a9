/*
 * Builds WeatherViewModel for the ViewModel factory map. create ignores the SavedStateHandle and
 * returns a new instance on each call.
 */
package com.garlero.riseliving.ui.resident.home.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * WeatherViewModel takes no arguments, so this factory holds nothing.
 */
public final class WeatherViewModel_AssistedFactory implements ViewModelAssistedFactory<WeatherViewModel> {
  @Inject
  WeatherViewModel_AssistedFactory() {
  }

  @Override
  public WeatherViewModel create(SavedStateHandle handle) {
    return new WeatherViewModel();
  }
}
