/*
 * Builds an AddChatViewModel for the view model map; each create() returns a new, stateless
 * instance.
 */
package com.garlero.riseliving.ui.common.messages.addChat.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * AddChatViewModel takes no arguments, so this factory holds nothing.
 */
public final class AddChatViewModel_AssistedFactory implements ViewModelAssistedFactory<AddChatViewModel> {
  @Inject
  AddChatViewModel_AssistedFactory() {
  }

  @Override
  public AddChatViewModel create(SavedStateHandle handle) {
    // The handle is dropped.
    return new AddChatViewModel();
  }
}
