package com.garlero.riseliving.ui.base;

/**
 * Single entry point through which a BaseDialogFragment receives its injected fields.
 */
public interface BaseDialogFragment_GeneratedInjector {
  void injectBaseDialogFragment(BaseDialogFragment baseDialogFragment);
}
