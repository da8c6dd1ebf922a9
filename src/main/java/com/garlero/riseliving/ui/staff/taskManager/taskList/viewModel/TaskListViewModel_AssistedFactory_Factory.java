/*
 * Dagger factory whose create hands back the same lazily built instance every time, while each get
 * or newInstance call returns a new TaskListViewModel_AssistedFactory.
 */
package com.garlero.riseliving.ui.staff.taskManager.taskList.viewModel;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class TaskListViewModel_AssistedFactory_Factory implements Factory<TaskListViewModel_AssistedFactory> {
  @Override
  public TaskListViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static TaskListViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TaskListViewModel_AssistedFactory newInstance() {
    return new TaskListViewModel_AssistedFactory();
  }

  /**
   * INSTANCE is built once, when this holder class is first loaded by a call to create.
   */
  private static final class InstanceHolder {
    private static final TaskListViewModel_AssistedFactory_Factory INSTANCE = new TaskListViewModel_AssistedFactory_Factory();
  }
}
