/*
 * Dagger factory that builds an add/edit labor repository. get() pulls a Context, DBHelper,
 * DataManager and ServerAPI from their providers and passes them to the module's single INSTANCE.
 * The static methods let callers either wrap providers or call the module directly with ready
 * values.
 */
package com.garlero.riseliving.di.module;

import android.content.Context;

import com.garlero.riseliving.network.ServerAPI;
import com.garlero.riseliving.ui.staff.workordersManager.workorderDetails.labors.repository.IAddEditLaborRepository;
import com.garlero.riseliving.ui.util.data.DBHelper;
import com.garlero.riseliving.ui.util.data.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesAddEditLaborRepositoryFactory implements Factory<IAddEditLaborRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<DBHelper> helperProvider;

  private final Provider<DataManager> managerProvider;

  private final Provider<ServerAPI> serverAPIProvider;

  public RepositoryModule_ProvidesAddEditLaborRepositoryFactory(Provider<Context> contextProvider,
      Provider<DBHelper> helperProvider, Provider<DataManager> managerProvider,
      Provider<ServerAPI> serverAPIProvider) {
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
    this.managerProvider = managerProvider;
    this.serverAPIProvider = serverAPIProvider;
  }

  @Override
  public IAddEditLaborRepository get() {
    // Each call asks all four providers again and calls the module again. Whether the result is
    // shared depends on the providers and scoping, not on this factory.
    return providesAddEditLaborRepository(contextProvider.get(), helperProvider.get(), managerProvider.get(), serverAPIProvider.get());
  }

  public static RepositoryModule_ProvidesAddEditLaborRepositoryFactory create(
      Provider<Context> contextProvider, Provider<DBHelper> helperProvider,
      Provider<DataManager> managerProvider, Provider<ServerAPI> serverAPIProvider) {
    return new RepositoryModule_ProvidesAddEditLaborRepositoryFactory(contextProvider, helperProvider, managerProvider, serverAPIProvider);
  }

  public static IAddEditLaborRepository providesAddEditLaborRepository(Context context,
      DBHelper helper, DataManager manager, ServerAPI serverAPI) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(RepositoryModule.INSTANCE.providesAddEditLaborRepository(context, helper, manager, serverAPI), "Cannot return null from a non-@Nullable @Provides method");
  }
}
