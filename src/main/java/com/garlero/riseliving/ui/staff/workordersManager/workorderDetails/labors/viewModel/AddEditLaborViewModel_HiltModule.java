/*
 * Adds AddEditLaborViewModel_AssistedFactory to Dagger's multibound map of ViewModel assisted
 * factories.
 */
package com.garlero.riseliving.ui.staff.workordersManager.workorderDetails.labors.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface AddEditLaborViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.staff.workordersManager.workorderDetails.labors.viewModel.AddEditLaborViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      AddEditLaborViewModel_AssistedFactory f);
}
