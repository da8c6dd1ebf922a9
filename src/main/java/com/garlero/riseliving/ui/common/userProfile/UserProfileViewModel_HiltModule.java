package com.garlero.riseliving.ui.common.userProfile;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface UserProfileViewModel_HiltModule {
  /**
   * The key must equal UserProfileViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.common.userProfile.UserProfileViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      UserProfileViewModel_AssistedFactory f);
}
