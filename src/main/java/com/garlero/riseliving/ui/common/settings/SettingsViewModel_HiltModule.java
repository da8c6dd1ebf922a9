package com.garlero.riseliving.ui.common.settings;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface SettingsViewModel_HiltModule {
  /**
   * The key must equal SettingsViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.common.settings.SettingsViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      SettingsViewModel_AssistedFactory f);
}
