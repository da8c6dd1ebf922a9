package com.garlero.riseliving.ui.common.shared;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface SharedViewModel_HiltModule {
  /**
   * The key must equal SharedViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.common.shared.SharedViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      SharedViewModel_AssistedFactory f);
}
