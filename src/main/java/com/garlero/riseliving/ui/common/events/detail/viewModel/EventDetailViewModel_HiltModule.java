package com.garlero.riseliving.ui.common.events.detail.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface EventDetailViewModel_HiltModule {
  /**
   * The key must equal EventDetailViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.common.events.detail.viewModel.EventDetailViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      EventDetailViewModel_AssistedFactory f);
}
