/*
 * Builds PropertyContactViewModel for the map entry in PropertyContactViewModel_HiltModule. Every
 * create call makes a new instance and leaves the SavedStateHandle unused.
 */
package com.garlero.riseliving.ui.resident.contacts.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * PropertyContactViewModel takes no arguments, so this factory holds nothing.
 */
public final class PropertyContactViewModel_AssistedFactory implements ViewModelAssistedFactory<PropertyContactViewModel> {
  @Inject
  PropertyContactViewModel_AssistedFactory() {
  }

  @Override
  public PropertyContactViewModel create(SavedStateHandle handle) {
    return new PropertyContactViewModel();
  }
}
