/*
 * Builds a CommentListViewModel for the Hilt ViewModel factory, which reaches this class through
 * the map entry that CommentListViewModel_HiltModule binds under the view model's name.
 */
package com.garlero.riseliving.ui.common.comments.viewModel;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.garlero.riseliving.network.ServerAPI;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Holds providers; application and API are resolved only when create() runs.
 */
public final class CommentListViewModel_AssistedFactory implements ViewModelAssistedFactory<CommentListViewModel> {
  private final Provider<Application> app;

  private final Provider<ServerAPI> serverAPI;

  @Inject
  CommentListViewModel_AssistedFactory(Provider<Application> app, Provider<ServerAPI> serverAPI) {
    this.app = app;
    this.serverAPI = serverAPI;
  }

  @Override
  public CommentListViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not used, and each call makes a new view model from the providers'
    // current values.
    return new CommentListViewModel(app.get(), serverAPI.get());
  }
}
