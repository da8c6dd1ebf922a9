/*
 * Dagger members injector for NewsFeedFilterBottomSheet. It sets the sheet's dataManager field
 * from a DataManager provider, either through injectMembers or by calling the static setter with a
 * value already in hand.
 */
package com.garlero.riseliving.ui.common.community.filter;

import com.garlero.riseliving.ui.util.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsFeedFilterBottomSheet_MembersInjector implements MembersInjector<NewsFeedFilterBottomSheet> {
  private final Provider<DataManager> dataManagerProvider;

  public NewsFeedFilterBottomSheet_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<NewsFeedFilterBottomSheet> create(
      Provider<DataManager> dataManagerProvider) {
    return new NewsFeedFilterBottomSheet_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(NewsFeedFilterBottomSheet instance) {
    // The provider is asked once per injected instance; this injector keeps no copy.
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(NewsFeedFilterBottomSheet instance,
      DataManager dataManager) {
    // Assigns the field directly, so the field must be visible within this package.
    instance.dataManager = dataManager;
  }
}
