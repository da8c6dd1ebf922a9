/*
 * Builds QuickActionViewModel from three injected Providers. create asks each Provider for a value
 * at call time and ignores the SavedStateHandle.
 */
package com.garlero.riseliving.ui.resident.home.viewmodel;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.garlero.riseliving.network.ServerAPI;
import com.garlero.riseliving.ui.util.data.DataManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class QuickActionViewModel_AssistedFactory implements ViewModelAssistedFactory<QuickActionViewModel> {
  /**
   * Kept as Providers rather than values, so each create call gets what the binding supplies at
   * that moment, not a value fixed when this factory was built.
   */
  private final Provider<Application> context;

  private final Provider<ServerAPI> serverAPI;

  private final Provider<DataManager> dataManager;

  @Inject
  QuickActionViewModel_AssistedFactory(Provider<Application> context, Provider<ServerAPI> serverAPI,
      Provider<DataManager> dataManager) {
    this.context = context;
    this.serverAPI = serverAPI;
    this.dataManager = dataManager;
  }

  @Override
  public QuickActionViewModel create(SavedStateHandle handle) {
    return new QuickActionViewModel(context.get(), serverAPI.get(), dataManager.get());
  }
}
