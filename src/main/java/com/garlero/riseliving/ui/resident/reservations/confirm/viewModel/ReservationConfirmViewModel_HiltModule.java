package com.garlero.riseliving.ui.resident.reservations.confirm.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface ReservationConfirmViewModel_HiltModule {
  /**
   * The key must equal ReservationConfirmViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.resident.reservations.confirm.viewModel.ReservationConfirmViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      ReservationConfirmViewModel_AssistedFactory f);
}
