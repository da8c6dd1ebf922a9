package com.garlero.riseliving.ui.base;

/**
 * Single entry point through which a BaseActivity receives its injected fields.
 */
public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
