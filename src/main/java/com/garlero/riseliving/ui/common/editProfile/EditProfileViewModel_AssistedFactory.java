/*
 * Builds EditProfileViewModel for Hilt's view model map; the SavedStateHandle is ignored and each
 * create call returns a new instance.
 */
package com.garlero.riseliving.ui.common.editProfile;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * EditProfileViewModel takes no arguments, so this factory holds nothing.
 */
public final class EditProfileViewModel_AssistedFactory implements ViewModelAssistedFactory<EditProfileViewModel> {
  @Inject
  EditProfileViewModel_AssistedFactory() {
  }

  @Override
  public EditProfileViewModel create(SavedStateHandle handle) {
    return new EditProfileViewModel();
  }
}
