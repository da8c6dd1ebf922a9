package com.garlero.riseliving.ui.common.bottomSheet;

/**
 * Single entry point through which an AppUpgradeBottomSheet receives its injected fields.
 */
public interface AppUpgradeBottomSheet_GeneratedInjector {
  void injectAppUpgradeBottomSheet(AppUpgradeBottomSheet appUpgradeBottomSheet);
}
