package com.garlero.riseliving.ui.common.receiver;

/**
 * Single entry point through which a BluetoothBroadCastReceiver receives its injected fields.
 */
public interface BluetoothBroadCastReceiver_GeneratedInjector {
  void injectBluetoothBroadCastReceiver(BluetoothBroadCastReceiver bluetoothBroadCastReceiver);
}
