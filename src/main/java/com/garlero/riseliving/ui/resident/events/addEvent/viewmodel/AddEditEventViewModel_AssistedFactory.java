/*
 * Builds AddEditEventViewModel instances for Hilt's view model lookup: Dagger injects the two
 * providers, and each create() call takes values from them and hands them to the view model's
 * constructor.
 */
package com.garlero.riseliving.ui.resident.events.addEvent.viewmodel;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.garlero.riseliving.network.ServerAPI;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Holds providers; app and serverAPI are resolved only when create() runs.
 */
public final class AddEditEventViewModel_AssistedFactory implements ViewModelAssistedFactory<AddEditEventViewModel> {
  private final Provider<Application> app;

  private final Provider<ServerAPI> serverAPI;

  @Inject
  AddEditEventViewModel_AssistedFactory(Provider<Application> app, Provider<ServerAPI> serverAPI) {
    this.app = app;
    this.serverAPI = serverAPI;
  }

  @Override
  public AddEditEventViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not passed on; both providers are asked again on every call.
    return new AddEditEventViewModel(app.get(), serverAPI.get());
  }
}
