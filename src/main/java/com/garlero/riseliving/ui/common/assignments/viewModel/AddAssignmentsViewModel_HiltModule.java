package com.garlero.riseliving.ui.common.assignments.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface AddAssignmentsViewModel_HiltModule {
  /**
   * The key must equal AddAssignmentsViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.common.assignments.viewModel.AddAssignmentsViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      AddAssignmentsViewModel_AssistedFactory f);
}
