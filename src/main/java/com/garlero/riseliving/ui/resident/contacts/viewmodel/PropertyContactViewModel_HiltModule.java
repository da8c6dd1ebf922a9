package com.garlero.riseliving.ui.resident.contacts.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface PropertyContactViewModel_HiltModule {
  /**
   * The key must equal PropertyContactViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.resident.contacts.viewmodel.PropertyContactViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      PropertyContactViewModel_AssistedFactory f);
}
