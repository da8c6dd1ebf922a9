/*
 * Supplies EventListViewModel to the map that EventListViewModel_HiltModule binds it into, under
 * the ViewModel's qualified class name; Dagger builds this factory through its @Inject
 * constructor.
 */
package com.garlero.riseliving.ui.common.events.list.viewModel;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.garlero.riseliving.network.ServerAPI;
import com.garlero.riseliving.ui.util.data.DBHelper;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Holds providers; app and serverAPI and dbHelper are resolved only when create() runs.
 */
public final class EventListViewModel_AssistedFactory implements ViewModelAssistedFactory<EventListViewModel> {
  private final Provider<Application> app;

  private final Provider<ServerAPI> serverAPI;

  private final Provider<DBHelper> dbHelper;

  @Inject
  EventListViewModel_AssistedFactory(Provider<Application> app, Provider<ServerAPI> serverAPI, Provider<DBHelper> dbHelper) {
    this.app = app;
    this.serverAPI = serverAPI;
    this.dbHelper = dbHelper;
  }

  @Override
  public EventListViewModel create(SavedStateHandle handle) {
    // Ignores the SavedStateHandle; each call builds a new ViewModel, so every instance starts
    // with an empty in-flight request map.
    return new EventListViewModel(app.get(), serverAPI.get(), dbHelper.get());
  }
}
