package com.garlero.riseliving.ui.common.change_language;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface ChangeLanguageViewModel_HiltModule {
  /**
   * The key must equal ChangeLanguageViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.common.change_language.ChangeLanguageViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      ChangeLanguageViewModel_AssistedFactory f);
}
