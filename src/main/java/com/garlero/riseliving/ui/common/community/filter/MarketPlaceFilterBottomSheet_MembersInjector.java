/*
 * Dagger members injector for MarketPlaceFilterBottomSheet. Its only job is to set the dbHelper
 * field from a DBHelper provider, either through injectMembers or through the static setter called
 * directly.
 */
package com.garlero.riseliving.ui.common.community.filter;

import com.garlero.riseliving.ui.util.data.DBHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketPlaceFilterBottomSheet_MembersInjector implements MembersInjector<MarketPlaceFilterBottomSheet> {
  private final Provider<DBHelper> dbHelperProvider;

  public MarketPlaceFilterBottomSheet_MembersInjector(Provider<DBHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  public static MembersInjector<MarketPlaceFilterBottomSheet> create(
      Provider<DBHelper> dbHelperProvider) {
    return new MarketPlaceFilterBottomSheet_MembersInjector(dbHelperProvider);
  }

  @Override
  public void injectMembers(MarketPlaceFilterBottomSheet instance) {
    // Asks the provider for a DBHelper each time an instance is injected.
    injectDbHelper(instance, dbHelperProvider.get());
  }

  public static void injectDbHelper(MarketPlaceFilterBottomSheet instance, DBHelper dbHelper) {
    // A direct field write, so the field must be visible within this package.
    instance.dbHelper = dbHelper;
  }
}
