/*
 * Builds a GroupDetailViewModel for the view model map; each create() returns a new instance.
 */
package com.garlero.riseliving.ui.common.messages.groupInfo.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * GroupDetailViewModel takes no arguments, so this factory holds nothing.
 */
public final class GroupDetailViewModel_AssistedFactory implements ViewModelAssistedFactory<GroupDetailViewModel> {
  @Inject
  GroupDetailViewModel_AssistedFactory() {
  }

  @Override
  public GroupDetailViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is ignored, so no saved state reaches the view model.
    return new GroupDetailViewModel();
  }
}
