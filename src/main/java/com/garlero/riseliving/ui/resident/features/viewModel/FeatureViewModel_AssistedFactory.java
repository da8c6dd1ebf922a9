/*
 * Each create() returns a new FeatureViewModel and ignores the SavedStateHandle it is handed.
 */
package com.garlero.riseliving.ui.resident.features.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * FeatureViewModel takes no arguments, so this factory holds nothing.
 */
public final class FeatureViewModel_AssistedFactory implements ViewModelAssistedFactory<FeatureViewModel> {
  @Inject
  FeatureViewModel_AssistedFactory() {
  }

  @Override
  public FeatureViewModel create(SavedStateHandle handle) {
    return new FeatureViewModel();
  }
}
