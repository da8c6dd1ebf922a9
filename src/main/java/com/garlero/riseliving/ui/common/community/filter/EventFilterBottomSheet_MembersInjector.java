/*
 * Dagger members injector that sets an EventFilterBottomSheet's dbHelper and dataManager fields
 * from two providers. injectMembers fetches one value from each provider and assigns it through
 * the static setters. Those setters can also be called directly with ready values.
 */
package com.garlero.riseliving.ui.common.community.filter;

import com.garlero.riseliving.ui.util.data.DBHelper;
import com.garlero.riseliving.ui.util.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventFilterBottomSheet_MembersInjector implements MembersInjector<EventFilterBottomSheet> {
  private final Provider<DBHelper> dbHelperProvider;

  private final Provider<DataManager> dataManagerProvider;

  public EventFilterBottomSheet_MembersInjector(Provider<DBHelper> dbHelperProvider,
      Provider<DataManager> dataManagerProvider) {
    this.dbHelperProvider = dbHelperProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<EventFilterBottomSheet> create(Provider<DBHelper> dbHelperProvider,
      Provider<DataManager> dataManagerProvider) {
    return new EventFilterBottomSheet_MembersInjector(dbHelperProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(EventFilterBottomSheet instance) {
    // dbHelper is assigned before dataManager, and each value comes fresh from its provider on
    // this call.
    injectDbHelper(instance, dbHelperProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDbHelper(EventFilterBottomSheet instance, DBHelper dbHelper) {
    // Writes the field directly, so the field must be visible within this package.
    instance.dbHelper = dbHelper;
  }

  public static void injectDataManager(EventFilterBottomSheet instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
