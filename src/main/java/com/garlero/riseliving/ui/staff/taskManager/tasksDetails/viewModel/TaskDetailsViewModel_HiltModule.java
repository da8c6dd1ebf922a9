package com.garlero.riseliving.ui.staff.taskManager.tasksDetails.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface TaskDetailsViewModel_HiltModule {
  /**
   * The key must equal TaskDetailsViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.staff.taskManager.tasksDetails.viewModel.TaskDetailsViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      TaskDetailsViewModel_AssistedFactory f);
}
