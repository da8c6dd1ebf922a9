package com.garlero.riseliving.ui.common.assignments.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface AssignmentsViewModel_HiltModule {
  /**
   * The key must equal AssignmentsViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.common.assignments.viewModel.AssignmentsViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      AssignmentsViewModel_AssistedFactory f);
}
