/*
 * Builds SocialFeedViewModel for the ViewModel factory map. create ignores the SavedStateHandle
 * and returns a new instance on each call.
 */
package com.garlero.riseliving.ui.resident.home.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * SocialFeedViewModel takes no arguments, so this factory holds nothing.
 */
public final class SocialFeedViewModel_AssistedFactory implements ViewModelAssistedFactory<SocialFeedViewModel> {
  @Inject
  SocialFeedViewModel_AssistedFactory() {
  }

  @Override
  public SocialFeedViewModel create(SavedStateHandle handle) {
    return new SocialFeedViewModel();
  }
}
