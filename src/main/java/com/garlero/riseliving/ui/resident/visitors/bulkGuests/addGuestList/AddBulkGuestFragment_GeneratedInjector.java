package com.garlero.riseliving.ui.resident.visitors.bulkGuests.addGuestList;

/**
 * Single entry point through which an AddBulkGuestFragment receives its injected fields.
 */
public interface AddBulkGuestFragment_GeneratedInjector {
  void injectAddBulkGuestFragment(AddBulkGuestFragment addBulkGuestFragment);
}
