/*
 * Dagger's provider for UnitResidentViewModel_AssistedFactory: create() always returns the one
 * shared instance kept below, while get() makes a new assisted factory on each call through
 * newInstance().
 */
package com.garlero.riseliving.ui.resident.visitors.guestDetails.guestDetailsShedule.unitresident.viewmodel;

import dagger.internal.Factory;

/**
 * The assisted factory has no dependencies, so one instance of this factory serves every request.
 */
public final class UnitResidentViewModel_AssistedFactory_Factory implements Factory<UnitResidentViewModel_AssistedFactory> {
  @Override
  public UnitResidentViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static UnitResidentViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UnitResidentViewModel_AssistedFactory newInstance() {
    return new UnitResidentViewModel_AssistedFactory();
  }

  /**
   * First touched by create(), so the JVM builds the shared instance lazily and only once, even
   * when several threads call at the same time.
   */
  private static final class InstanceHolder {
    private static final UnitResidentViewModel_AssistedFactory_Factory INSTANCE = new UnitResidentViewModel_AssistedFactory_Factory();
  }
}
