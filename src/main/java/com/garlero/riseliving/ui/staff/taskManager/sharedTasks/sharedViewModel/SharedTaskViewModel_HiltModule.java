package com.garlero.riseliving.ui.staff.taskManager.sharedTasks.sharedViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface SharedTaskViewModel_HiltModule {
  /**
   * The key must equal SharedTaskViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.staff.taskManager.sharedTasks.sharedViewModel.SharedTaskViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      SharedTaskViewModel_AssistedFactory f);
}
