package com.garlero.riseliving.ui.resident.leaseRenewal.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface RenewalListViewModel_HiltModule {
  /**
   * The key must equal RenewalListViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.resident.leaseRenewal.viewModel.RenewalListViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      RenewalListViewModel_AssistedFactory f);
}
