package com.garlero.riseliving.ui.resident.events.addEvent.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface AddEditEventViewModel_HiltModule {
  /**
   * The key must equal AddEditEventViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.resident.events.addEvent.viewmodel.AddEditEventViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      AddEditEventViewModel_AssistedFactory f);
}
