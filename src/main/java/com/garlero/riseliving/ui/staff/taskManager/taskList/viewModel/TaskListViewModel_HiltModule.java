package com.garlero.riseliving.ui.staff.taskManager.taskList.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface TaskListViewModel_HiltModule {
  /**
   * The key must equal TaskListViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.staff.taskManager.taskList.viewModel.TaskListViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      TaskListViewModel_AssistedFactory f);
}
