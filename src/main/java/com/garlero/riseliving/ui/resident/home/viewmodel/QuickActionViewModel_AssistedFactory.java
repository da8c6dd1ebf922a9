package com.garlero.riseliving.ui.resident.home.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * QuickActionViewModel takes no arguments, so this factory holds nothing.
 */
public final class QuickActionViewModel_AssistedFactory implements ViewModelAssistedFactory<QuickActionViewModel> {
  @Inject
  QuickActionViewModel_AssistedFactory() {
  }

  @Override
  public QuickActionViewModel create(SavedStateHandle handle) {
    return new QuickActionViewModel();
  }
}
