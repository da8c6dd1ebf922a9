package com.garlero.riseliving.ui.common.messages.addChat.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface AddChatViewModel_HiltModule {
  /**
   * The key must equal AddChatViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.common.messages.addChat.viewModel.AddChatViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      AddChatViewModel_AssistedFactory f);
}
