package com.garlero.riseliving.ui.base;

/**
 * Single entry point through which a BaseFragment receives its injected fields.
 */
public interface BaseFragment_GeneratedInjector {
  void injectBaseFragment(BaseFragment baseFragment);
}
