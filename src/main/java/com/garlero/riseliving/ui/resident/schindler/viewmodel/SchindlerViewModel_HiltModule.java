package com.garlero.riseliving.ui.resident.schindler.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface SchindlerViewModel_HiltModule {
  /**
   * The key must equal SchindlerViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.resident.schindler.viewmodel.SchindlerViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      SchindlerViewModel_AssistedFactory f);
}
