package com.garlero.riseliving.ui.resident.discover.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface DiscoverViewModel_HiltModule {
  /**
   * The key must equal DiscoverViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.resident.discover.viewmodel.DiscoverViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      DiscoverViewModel_AssistedFactory f);
}
