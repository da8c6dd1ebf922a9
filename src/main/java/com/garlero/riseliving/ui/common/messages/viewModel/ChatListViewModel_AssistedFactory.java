/*
 * Builds ChatListViewModel instances for Hilt's view model factory, which finds this class by the
 * key bound in ChatListViewModel_HiltModule.
 */
package com.garlero.riseliving.ui.common.messages.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * ChatListViewModel takes no arguments, so this factory holds nothing.
 */
public final class ChatListViewModel_AssistedFactory implements ViewModelAssistedFactory<ChatListViewModel> {
  @Inject
  ChatListViewModel_AssistedFactory() {
  }

  /**
   * The handle goes unused; each call returns a new view model.
   */
  @Override
  public ChatListViewModel create(SavedStateHandle handle) {
    return new ChatListViewModel();
  }
}
