/*
 * Hilt's ViewModel factory map holds this class under HourlyAmenityViewModel's name, through
 * HourlyAmenityViewModel_HiltModule, and HourlyAmenityViewModel_AssistedFactory_Factory builds it
 * from the same two providers it keeps in its own fields.
 */
package com.garlero.riseliving.ui.common.reservation.newHourlyAmenity.viewModel;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.garlero.riseliving.ui.common.reservation.newHourlyAmenity.repository.HourlyAmenityRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Holds providers; context and repo are resolved only when create() runs.
 */
public final class HourlyAmenityViewModel_AssistedFactory implements ViewModelAssistedFactory<HourlyAmenityViewModel> {
  private final Provider<Application> context;

  private final Provider<HourlyAmenityRepository> repo;

  @Inject
  HourlyAmenityViewModel_AssistedFactory(Provider<Application> context, Provider<HourlyAmenityRepository> repo) {
    this.context = context;
    this.repo = repo;
  }

  @Override
  public HourlyAmenityViewModel create(SavedStateHandle handle) {
    // Each call builds a separate view model from what the application and repository providers
    // return at that moment.
    return new HourlyAmenityViewModel(context.get(), repo.get());
  }
}
