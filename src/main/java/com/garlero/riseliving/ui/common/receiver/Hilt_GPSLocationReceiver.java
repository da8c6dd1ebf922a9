package com.garlero.riseliving.ui.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of GPSLocationReceiver. A receiver has no component of its own: each onReceive injects the fields from the
 * application component, before the subclass's code runs.
 */
public abstract class Hilt_GPSLocationReceiver extends BroadcastReceiver {
  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    ((GPSLocationReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectGPSLocationReceiver(UnsafeCasts.<GPSLocationReceiver>unsafeCast(this));
  }
}
