package com.garlero.riseliving.ui.staff.taskManager.completeTask.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface CompleteTaskViewModel_HiltModule {
  /**
   * The key must equal CompleteTaskViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.staff.taskManager.completeTask.viewModel.CompleteTaskViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      CompleteTaskViewModel_AssistedFactory f);
}
