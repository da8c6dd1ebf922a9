package com.garlero.riseliving.ui.base;

/**
 * Single entry point through which a BaseFragmentNew receives its injected fields.
 */
public interface BaseFragmentNew_GeneratedInjector {
  void injectBaseFragmentNew(BaseFragmentNew baseFragmentNew);
}
