/*
 * Supplies SlotAmenityViewModel_AssistedFactory objects to the dependency graph: create() hands
 * out one shared provider, and its get() builds a new assisted factory on each call.
 */
package com.garlero.riseliving.ui.common.reservation.newBookingSlotBased.viewModel;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class SlotAmenityViewModel_AssistedFactory_Factory implements Factory<SlotAmenityViewModel_AssistedFactory> {
  @Override
  public SlotAmenityViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static SlotAmenityViewModel_AssistedFactory_Factory create() {
    // The holder class is loaded on first access here, so the shared provider is built on the
    // first create() and reused afterwards.
    return InstanceHolder.INSTANCE;
  }

  public static SlotAmenityViewModel_AssistedFactory newInstance() {
    return new SlotAmenityViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final SlotAmenityViewModel_AssistedFactory_Factory INSTANCE = new SlotAmenityViewModel_AssistedFactory_Factory();
  }
}
