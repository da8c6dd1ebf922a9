package com.garlero.riseliving.ui.staff.workordersManager.workorderDetails;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface WorkorderManagerViewModel_HiltModule {
  /**
   * The key must equal WorkorderManagerViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.staff.workordersManager.workorderDetails.WorkorderManagerViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      WorkorderManagerViewModel_AssistedFactory f);
}
