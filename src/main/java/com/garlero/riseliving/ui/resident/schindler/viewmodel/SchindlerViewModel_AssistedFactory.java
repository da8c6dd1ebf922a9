/*
 * Builds each SchindlerViewModel from the Application and ServerAPI that Dagger injects as
 * providers, ignoring the SavedStateHandle.
 */
package com.garlero.riseliving.ui.resident.schindler.viewmodel;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.garlero.riseliving.network.ServerAPI;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SchindlerViewModel_AssistedFactory implements ViewModelAssistedFactory<SchindlerViewModel> {
  private final Provider<Application> context;

  private final Provider<ServerAPI> serverAPI;

  @Inject
  SchindlerViewModel_AssistedFactory(Provider<Application> context, Provider<ServerAPI> serverAPI) {
    this.context = context;
    this.serverAPI = serverAPI;
  }

  /**
   * Both providers are read at each create(), so every ViewModel gets what they return at that
   * moment, not values fixed when this factory was made.
   */
  @Override
  public SchindlerViewModel create(SavedStateHandle handle) {
    return new SchindlerViewModel(context.get(), serverAPI.get());
  }
}
