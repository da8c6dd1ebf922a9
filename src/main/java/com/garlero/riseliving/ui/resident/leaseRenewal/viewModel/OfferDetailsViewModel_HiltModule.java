package com.garlero.riseliving.ui.resident.leaseRenewal.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface OfferDetailsViewModel_HiltModule {
  /**
   * The key must equal OfferDetailsViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.resident.leaseRenewal.viewModel.OfferDetailsViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      OfferDetailsViewModel_AssistedFactory f);
}
