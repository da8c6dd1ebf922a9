/*
 * Builds a ChangePasswordViewModel when Hilt's view model factory looks it up by key; the
 * SavedStateHandle that create receives is ignored.
 */
package com.garlero.riseliving.ui.common.changePassword;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * ChangePasswordViewModel takes no arguments, so this factory holds nothing.
 */
public final class ChangePasswordViewModel_AssistedFactory implements ViewModelAssistedFactory<ChangePasswordViewModel> {
  /**
   * Package-private, so only Dagger code in this package constructs it.
   */
  @Inject
  ChangePasswordViewModel_AssistedFactory() {
  }

  @Override
  public ChangePasswordViewModel create(SavedStateHandle handle) {
    return new ChangePasswordViewModel();
  }
}
