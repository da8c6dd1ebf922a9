package com.garlero.riseliving.ui.staff.packageDetails;

/**
 * Single entry point through which a PackageLocationByFragment receives its injected fields.
 */
public interface PackageLocationByFragment_GeneratedInjector {
  void injectPackageLocationByFragment(PackageLocationByFragment packageLocationByFragment);
}
