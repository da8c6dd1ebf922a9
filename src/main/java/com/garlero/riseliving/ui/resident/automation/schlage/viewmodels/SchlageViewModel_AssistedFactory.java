/*
 * Builds SchlageViewModel for the map entry bound in SchlageViewModel_HiltModule. Each create
 * returns a fresh instance and ignores the SavedStateHandle.
 */
package com.garlero.riseliving.ui.resident.automation.schlage.viewmodels;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * SchlageViewModel takes no arguments, so this factory holds nothing.
 */
public final class SchlageViewModel_AssistedFactory implements ViewModelAssistedFactory<SchlageViewModel> {
  @Inject
  SchlageViewModel_AssistedFactory() {
  }

  @Override
  public SchlageViewModel create(SavedStateHandle handle) {
    return new SchlageViewModel();
  }
}
