package com.garlero.riseliving.ui.resident.reservations.details.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface ReservationDetailsViewModel_HiltModule {
  /**
   * The key must equal ReservationDetailsViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.resident.reservations.details.viewModel.ReservationDetailsViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      ReservationDetailsViewModel_AssistedFactory f);
}
