/*
 * Builds NewsFeedViewModel instances for Hilt's ViewModel factory from injected providers of the
 * application and the news feed repository.
 */
package com.garlero.riseliving.ui.common.community.newsfeed.viewmodel;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.garlero.riseliving.ui.common.community.newsfeed.INewsFeedRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class NewsFeedViewModel_AssistedFactory implements ViewModelAssistedFactory<NewsFeedViewModel> {
  private final Provider<Application> app;

  private final Provider<INewsFeedRepository> repo;

  @Inject
  NewsFeedViewModel_AssistedFactory(Provider<Application> app,
      Provider<INewsFeedRepository> repo) {
    this.app = app;
    this.repo = repo;
  }

  @Override
  public NewsFeedViewModel create(SavedStateHandle handle) {
    // Each call asks both providers again, and the handle argument is ignored, so the view model
    // gets no saved state.
    return new NewsFeedViewModel(app.get(), repo.get());
  }
}
