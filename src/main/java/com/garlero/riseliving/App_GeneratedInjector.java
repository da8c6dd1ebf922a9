package com.garlero.riseliving;

/**
 * Single entry point through which the App receives its injected fields.
 */
public interface App_GeneratedInjector {
  void injectApp(App app);
}
