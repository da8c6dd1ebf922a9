package com.garlero.riseliving.ui.resident.valet.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface ValetViewModel_HiltModule {
  /**
   * The key must equal ValetViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.resident.valet.viewmodel.ValetViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      ValetViewModel_AssistedFactory f);
}
