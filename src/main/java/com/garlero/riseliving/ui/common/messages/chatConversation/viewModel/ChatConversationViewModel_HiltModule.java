package com.garlero.riseliving.ui.common.messages.chatConversation.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface ChatConversationViewModel_HiltModule {
  /**
   * The key must equal ChatConversationViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.common.messages.chatConversation.viewModel.ChatConversationViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      ChatConversationViewModel_AssistedFactory f);
}
