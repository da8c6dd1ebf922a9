/*
 * Builds TaskListViewModel for Hilt's view model map; every create call returns a new instance,
 * and the SavedStateHandle goes unused.
 */
package com.garlero.riseliving.ui.staff.taskManager.taskList.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * TaskListViewModel takes no arguments, so this factory holds nothing.
 */
public final class TaskListViewModel_AssistedFactory implements ViewModelAssistedFactory<TaskListViewModel> {
  /**
   * Dagger calls this constructor when the map binding needs the factory.
   */
  @Inject
  TaskListViewModel_AssistedFactory() {
  }

  @Override
  public TaskListViewModel create(SavedStateHandle handle) {
    return new TaskListViewModel();
  }
}
