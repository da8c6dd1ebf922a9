package com.garlero.riseliving.ui.resident.notifications.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface NotificationsViewModel_HiltModule {
  /**
   * The key must equal NotificationsViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.resident.notifications.viewmodel.NotificationsViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      NotificationsViewModel_AssistedFactory f);
}
