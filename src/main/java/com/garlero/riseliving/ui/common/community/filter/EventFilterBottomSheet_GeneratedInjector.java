/*
 * Dagger entry point that fills an EventFilterBottomSheet's injected fields.
 */
package com.garlero.riseliving.ui.common.community.filter;

public interface EventFilterBottomSheet_GeneratedInjector {
  void injectEventFilterBottomSheet(EventFilterBottomSheet eventFilterBottomSheet);
}
