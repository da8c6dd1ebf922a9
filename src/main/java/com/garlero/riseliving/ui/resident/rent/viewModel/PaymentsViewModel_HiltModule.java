package com.garlero.riseliving.ui.resident.rent.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface PaymentsViewModel_HiltModule {
  /**
   * The key must equal PaymentsViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.resident.rent.viewModel.PaymentsViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      PaymentsViewModel_AssistedFactory f);
}
