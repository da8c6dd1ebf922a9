/*
 * Builds HomePageFeedViewModel for the ViewModel factory map. create ignores the SavedStateHandle
 * and returns a new instance on each call.
 */
package com.garlero.riseliving.ui.resident.home.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * HomePageFeedViewModel takes no arguments, so this factory holds nothing.
 */
public final class HomePageFeedViewModel_AssistedFactory implements ViewModelAssistedFactory<HomePageFeedViewModel> {
  @Inject
  HomePageFeedViewModel_AssistedFactory() {
  }

  @Override
  public HomePageFeedViewModel create(SavedStateHandle handle) {
    return new HomePageFeedViewModel();
  }
}
