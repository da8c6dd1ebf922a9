package com.garlero.riseliving.ui.base;

/**
 * Single entry point through which a BaseTransparentDialogFragment receives its injected fields.
 */
public interface BaseTransparentDialogFragment_GeneratedInjector {
  void injectBaseTransparentDialogFragment(BaseTransparentDialogFragment baseTransparentDialogFragment);
}
