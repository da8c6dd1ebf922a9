/*
 * Builds a ChangeLanguageViewModel when Hilt's view model factory looks it up by key; the
 * SavedStateHandle that create receives is ignored.
 */
package com.garlero.riseliving.ui.common.change_language;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * ChangeLanguageViewModel takes no arguments, so this factory holds nothing.
 */
public final class ChangeLanguageViewModel_AssistedFactory implements ViewModelAssistedFactory<ChangeLanguageViewModel> {
  /**
   * Package-private, so only Dagger code in this package constructs it.
   */
  @Inject
  ChangeLanguageViewModel_AssistedFactory() {
  }

  @Override
  public ChangeLanguageViewModel create(SavedStateHandle handle) {
    return new ChangeLanguageViewModel();
  }
}
