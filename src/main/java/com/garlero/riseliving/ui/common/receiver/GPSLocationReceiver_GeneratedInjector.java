package com.garlero.riseliving.ui.common.receiver;

/**
 * Single entry point through which a GPSLocationReceiver receives its injected fields.
 */
public interface GPSLocationReceiver_GeneratedInjector {
  void injectGPSLocationReceiver(GPSLocationReceiver gPSLocationReceiver);
}
