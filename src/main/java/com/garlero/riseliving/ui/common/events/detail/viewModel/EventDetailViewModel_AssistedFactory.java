/*
 * Builds EventDetailViewModel for the ViewModel factory map that EventDetailViewModel_HiltModule
 * binds it into; Dagger constructs this class through its @Inject constructor.
 */
package com.garlero.riseliving.ui.common.events.detail.viewModel;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.garlero.riseliving.network.ServerAPI;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Holds providers; app and serverAPI are resolved only when create() runs.
 */
public final class EventDetailViewModel_AssistedFactory implements ViewModelAssistedFactory<EventDetailViewModel> {
  private final Provider<Application> app;

  private final Provider<ServerAPI> serverAPI;

  @Inject
  EventDetailViewModel_AssistedFactory(Provider<Application> app, Provider<ServerAPI> serverAPI) {
    this.app = app;
    this.serverAPI = serverAPI;
  }

  @Override
  public EventDetailViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not passed on; each create() makes a new ViewModel from whatever the
    // providers return at that moment.
    return new EventDetailViewModel(app.get(), serverAPI.get());
  }
}
