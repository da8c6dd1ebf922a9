package com.garlero.riseliving.ui.resident.automation.saltoSvn.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface SaltoSvnViewModel_HiltModule {
  /**
   * The key must equal SaltoSvnViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.resident.automation.saltoSvn.viewModel.SaltoSvnViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      SaltoSvnViewModel_AssistedFactory f);
}
