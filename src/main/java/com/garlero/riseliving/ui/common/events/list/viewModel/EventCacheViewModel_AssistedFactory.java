/*
 * Lets the view model map build EventCacheViewModel on request; each create() returns a new
 * instance.
 */
package com.garlero.riseliving.ui.common.events.list.viewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * EventCacheViewModel takes no arguments, so this factory holds nothing.
 */
public final class EventCacheViewModel_AssistedFactory implements ViewModelAssistedFactory<EventCacheViewModel> {
  @Inject
  EventCacheViewModel_AssistedFactory() {
  }

  @Override
  public EventCacheViewModel create(SavedStateHandle handle) {
    // The handle is ignored; every call gives a fresh view model whose LiveData start empty.
    return new EventCacheViewModel();
  }
}
