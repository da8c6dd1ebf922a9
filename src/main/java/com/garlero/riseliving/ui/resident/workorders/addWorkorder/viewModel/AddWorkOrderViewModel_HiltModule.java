package com.garlero.riseliving.ui.resident.workorders.addWorkorder.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface AddWorkOrderViewModel_HiltModule {
  /**
   * The key must equal AddWorkOrderViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.resident.workorders.addWorkorder.viewModel.AddWorkOrderViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      AddWorkOrderViewModel_AssistedFactory f);
}
