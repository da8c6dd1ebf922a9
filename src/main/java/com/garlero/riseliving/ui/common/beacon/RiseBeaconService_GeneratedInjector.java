package com.garlero.riseliving.ui.common.beacon;

/**
 * Single entry point through which a RiseBeaconService receives its injected fields.
 */
public interface RiseBeaconService_GeneratedInjector {
  void injectRiseBeaconService(RiseBeaconService riseBeaconService);
}
