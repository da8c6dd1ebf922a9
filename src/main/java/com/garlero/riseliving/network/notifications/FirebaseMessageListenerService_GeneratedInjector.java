package com.garlero.riseliving.network.notifications;

/**
 * Single entry point through which a FirebaseMessageListenerService receives its injected fields.
 */
public interface FirebaseMessageListenerService_GeneratedInjector {
  void injectFirebaseMessageListenerService(FirebaseMessageListenerService firebaseMessageListenerService);
}
