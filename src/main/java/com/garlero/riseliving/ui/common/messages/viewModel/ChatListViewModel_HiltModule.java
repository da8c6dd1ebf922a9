package com.garlero.riseliving.ui.common.messages.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface ChatListViewModel_HiltModule {
  /**
   * The key must equal ChatListViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.common.messages.viewModel.ChatListViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      ChatListViewModel_AssistedFactory f);
}
