/*
 * Creates UnitResidentViewModel objects for the ViewModel map that
 * UnitResidentViewModel_HiltModule binds this factory into.
 */
package com.garlero.riseliving.ui.resident.visitors.guestDetails.guestDetailsShedule.unitresident.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

/**
 * UnitResidentViewModel takes no arguments, so this factory holds nothing.
 */
public final class UnitResidentViewModel_AssistedFactory implements ViewModelAssistedFactory<UnitResidentViewModel> {
  @Inject
  UnitResidentViewModel_AssistedFactory() {
  }

  /**
   * Returns a new instance on every call and leaves the SavedStateHandle it receives unused.
   */
  @Override
  public UnitResidentViewModel create(SavedStateHandle handle) {
    return new UnitResidentViewModel();
  }
}
