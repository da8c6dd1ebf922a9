package com.garlero.riseliving.ui.resident.valet.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface ValetListViewModel_HiltModule {
  /**
   * The key must equal ValetListViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.resident.valet.viewmodel.ValetListViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      ValetListViewModel_AssistedFactory f);
}
