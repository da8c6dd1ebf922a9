package com.garlero.riseliving.ui.staff.common.selectUnit.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface SelectUnitViewModel_HiltModule {
  /**
   * The key must equal SelectUnitViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.staff.common.selectUnit.viewModel.SelectUnitViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      SelectUnitViewModel_AssistedFactory f);
}
