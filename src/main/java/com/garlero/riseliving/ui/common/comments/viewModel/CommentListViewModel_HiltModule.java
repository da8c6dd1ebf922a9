package com.garlero.riseliving.ui.common.comments.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface CommentListViewModel_HiltModule {
  /**
   * The key must equal CommentListViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.common.comments.viewModel.CommentListViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      CommentListViewModel_AssistedFactory f);
}
