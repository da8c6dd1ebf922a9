/*
 * Builds a ChatConversationViewModel for the view model map; each create() returns a new instance.
 */
package com.garlero.riseliving.ui.common.messages.chatConversation.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * ChatConversationViewModel takes no arguments, so this factory holds nothing.
 */
public final class ChatConversationViewModel_AssistedFactory implements ViewModelAssistedFactory<ChatConversationViewModel> {
  @Inject
  ChatConversationViewModel_AssistedFactory() {
  }

  @Override
  public ChatConversationViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not passed on, since the view model has no constructor arguments.
    return new ChatConversationViewModel();
  }
}
