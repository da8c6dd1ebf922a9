/*
 * Creates DiscoverViewModel for the entry bound in DiscoverViewModel_HiltModule. Each call returns
 * a new instance, and the SavedStateHandle goes unused.
 */
package com.garlero.riseliving.ui.resident.discover.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * DiscoverViewModel takes no arguments, so this factory holds nothing.
 */
public final class DiscoverViewModel_AssistedFactory implements ViewModelAssistedFactory<DiscoverViewModel> {
  @Inject
  DiscoverViewModel_AssistedFactory() {
  }

  @Override
  public DiscoverViewModel create(SavedStateHandle handle) {
    return new DiscoverViewModel();
  }
}
