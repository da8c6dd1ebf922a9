package com.garlero.riseliving.ui.base;

/**
 * Single entry point through which a BaseActivityNew receives its injected fields.
 */
public interface BaseActivityNew_GeneratedInjector {
  void injectBaseActivityNew(BaseActivityNew baseActivityNew);
}
