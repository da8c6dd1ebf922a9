package com.garlero.riseliving.ui.staff.packageDetails.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface PackageDetailViewModel_HiltModule {
  /**
   * The key must equal PackageDetailViewModel's fully qualified name; renaming or moving the class
   * without updating it breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.staff.packageDetails.viewmodel.PackageDetailViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      PackageDetailViewModel_AssistedFactory f);
}
