package com.garlero.riseliving.ui.staff.taskManager.addTask.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface AddEditTaskViewModel_HiltModule {
  /**
   * The key must equal AddEditTaskViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.staff.taskManager.addTask.viewmodel.AddEditTaskViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      AddEditTaskViewModel_AssistedFactory f);
}
