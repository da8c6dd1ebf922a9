/*
 * Lets Hilt build SharedTaskViewModel through the ViewModelAssistedFactory map; each create call
 * returns a new view model and ignores the SavedStateHandle.
 */
package com.garlero.riseliving.ui.staff.taskManager.sharedTasks.sharedViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * SharedTaskViewModel takes no arguments, so this factory holds nothing.
 */
public final class SharedTaskViewModel_AssistedFactory implements ViewModelAssistedFactory<SharedTaskViewModel> {
  @Inject
  SharedTaskViewModel_AssistedFactory() {
  }

  @Override
  public SharedTaskViewModel create(SavedStateHandle handle) {
    return new SharedTaskViewModel();
  }
}
