/*
 * Dagger entry point that fills a NewsFeedFilterBottomSheet's injected fields.
 */
package com.garlero.riseliving.ui.common.community.filter;

public interface NewsFeedFilterBottomSheet_GeneratedInjector {
  void injectNewsFeedFilterBottomSheet(NewsFeedFilterBottomSheet newsFeedFilterBottomSheet);
}
