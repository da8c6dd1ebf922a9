package com.garlero.riseliving.ui.common.reservation.newHourlyAmenity.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface HourlyAmenityViewModel_HiltModule {
  /**
   * The key must equal HourlyAmenityViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.common.reservation.newHourlyAmenity.viewModel.HourlyAmenityViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      HourlyAmenityViewModel_AssistedFactory f);
}
