package com.garlero.riseliving.ui.resident.home.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface QuickActionViewModel_HiltModule {
  /**
   * The key must equal QuickActionViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.resident.home.viewmodel.QuickActionViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      QuickActionViewModel_AssistedFactory f);
}
