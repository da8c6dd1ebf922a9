package com.garlero.riseliving.ui.common.editProfile;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface EditProfileViewModel_HiltModule {
  /**
   * The key must equal EditProfileViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.common.editProfile.EditProfileViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      EditProfileViewModel_AssistedFactory f);
}
