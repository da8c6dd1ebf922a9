/*
 * Adds NewsFeedViewModel_AssistedFactory to Dagger's multibound map of ViewModel assisted
 * factories.
 */
package com.garlero.riseliving.ui.common.community.newsfeed.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface NewsFeedViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.garlero.riseliving.ui.common.community.newsfeed.viewmodel.NewsFeedViewModel")
  public abstract ViewModelAssistedFactory<? extends ViewModel> bind(
      NewsFeedViewModel_AssistedFactory f);
}
