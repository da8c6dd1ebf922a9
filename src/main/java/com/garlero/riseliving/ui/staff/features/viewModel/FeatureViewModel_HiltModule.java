package com.garlero.riseliving.ui.staff.features.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface FeatureViewModel_HiltModule {
  /**
   * The key must equal FeatureViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.staff.features.viewModel.FeatureViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      FeatureViewModel_AssistedFactory f);
}
