/*
 * Creates NotificationsViewModel objects for the ViewModel map that
 * NotificationsViewModel_HiltModule binds this factory into, keyed by the class name.
 */
package com.garlero.riseliving.ui.resident.notifications.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * NotificationsViewModel takes no arguments, so this factory holds nothing.
 */
public final class NotificationsViewModel_AssistedFactory implements ViewModelAssistedFactory<NotificationsViewModel> {
  @Inject
  NotificationsViewModel_AssistedFactory() {
  }

  /**
   * Every call returns a new instance, and the SavedStateHandle goes unused.
   */
  @Override
  public NotificationsViewModel create(SavedStateHandle handle) {
    return new NotificationsViewModel();
  }
}
