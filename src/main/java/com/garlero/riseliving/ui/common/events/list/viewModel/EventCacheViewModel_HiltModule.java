package com.garlero.riseliving.ui.common.events.list.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface EventCacheViewModel_HiltModule {
  /**
   * The key must equal EventCacheViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.common.events.list.viewModel.EventCacheViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      EventCacheViewModel_AssistedFactory f);
}
