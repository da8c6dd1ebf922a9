package com.garlero.riseliving.ui.resident.automation.schlage.viewmodels;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface SchlageViewModel_HiltModule {
  /**
   * The key must equal SchlageViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.resident.automation.schlage.viewmodels.SchlageViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      SchlageViewModel_AssistedFactory f);
}
