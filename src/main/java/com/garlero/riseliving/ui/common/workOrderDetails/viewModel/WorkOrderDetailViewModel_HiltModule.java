package com.garlero.riseliving.ui.common.workOrderDetails.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface WorkOrderDetailViewModel_HiltModule {
  /**
   * The key must equal WorkOrderDetailViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.common.workOrderDetails.viewModel.WorkOrderDetailViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      WorkOrderDetailViewModel_AssistedFactory f);
}
