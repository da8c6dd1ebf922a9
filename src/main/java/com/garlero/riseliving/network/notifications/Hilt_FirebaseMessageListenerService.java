/*
 * Hilt wires this service's fields through a generated interface. On onCreate, inject asks
 * componentManager for the component, which is built once and reused. The component is then cast
 * to FirebaseMessageListenerService_GeneratedInjector, which fills the fields of the subclass.
 */
package com.garlero.riseliving.network.notifications;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of FirebaseMessageListenerService. Fields are injected in onCreate before super.onCreate; the service component is
 * made from the application component on first use.
 */
public abstract class Hilt_FirebaseMessageListenerService extends Service implements GeneratedComponentManager<Object> {
  /**
   * Volatile, so a thread that reads it outside the lock sees a fully built manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      // Two threads may both pass the first null check; re-checking under the lock means only one
      // manager is ever made.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * The component must implement the generated injector interface, and unsafeCast treats this base
   * as the concrete subclass.
   */
  protected void inject() {
    ((FirebaseMessageListenerService_GeneratedInjector) generatedComponent()).injectFirebaseMessageListenerService(UnsafeCasts.<FirebaseMessageListenerService>unsafeCast(this));
  }
}
