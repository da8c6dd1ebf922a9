package com.garlero.riseliving.ui.common.changePassword;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface ChangePasswordViewModel_HiltModule {
  /**
   * The key must equal ChangePasswordViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.common.changePassword.ChangePasswordViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      ChangePasswordViewModel_AssistedFactory f);
}
