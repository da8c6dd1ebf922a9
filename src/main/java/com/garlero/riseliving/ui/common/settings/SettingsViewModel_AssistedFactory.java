/*
 * Builds SettingsViewModel instances for Hilt's view model factory, which finds this class by the
 * key bound in SettingsViewModel_HiltModule.
 */
package com.garlero.riseliving.ui.common.settings;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * SettingsViewModel takes no arguments, so this factory holds nothing.
 */
public final class SettingsViewModel_AssistedFactory implements ViewModelAssistedFactory<SettingsViewModel> {
  @Inject
  SettingsViewModel_AssistedFactory() {
  }

  /**
   * The handle goes unused; each call returns a new view model.
   */
  @Override
  public SettingsViewModel create(SavedStateHandle handle) {
    return new SettingsViewModel();
  }
}
