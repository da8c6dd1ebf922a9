package com.garlero.riseliving.ui.resident.visitors.guestList;

/**
 * Single entry point through which an AddGuestFragment receives its injected fields.
 */
public interface AddGuestFragment_GeneratedInjector {
  void injectAddGuestFragment(AddGuestFragment addGuestFragment);
}
