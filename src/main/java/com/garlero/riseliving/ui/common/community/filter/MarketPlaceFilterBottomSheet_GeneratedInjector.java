/*
 * Dagger entry point that fills a MarketPlaceFilterBottomSheet's injected fields.
 */
package com.garlero.riseliving.ui.common.community.filter;

public interface MarketPlaceFilterBottomSheet_GeneratedInjector {
  void injectMarketPlaceFilterBottomSheet(
      MarketPlaceFilterBottomSheet marketPlaceFilterBottomSheet);
}
