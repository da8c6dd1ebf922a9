/*
 * Builds UserProfileViewModel instances for Hilt's view model factory, which finds this class by
 * the key bound in UserProfileViewModel_HiltModule.
 */
package com.garlero.riseliving.ui.common.userProfile;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * UserProfileViewModel takes no arguments, so this factory holds nothing.
 */
public final class UserProfileViewModel_AssistedFactory implements ViewModelAssistedFactory<UserProfileViewModel> {
  @Inject
  UserProfileViewModel_AssistedFactory() {
  }

  /**
   * The handle goes unused; each call returns a new view model.
   */
  @Override
  public UserProfileViewModel create(SavedStateHandle handle) {
    return new UserProfileViewModel();
  }
}
