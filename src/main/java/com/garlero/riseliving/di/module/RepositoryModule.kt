/*
 * Each provider takes the Context and the API or helper objects it needs from the graph and
 * constructs the implementation directly. A change to an implementation's constructor must
 * therefore be mirrored in the matching method here. Dagger matches these methods by return type,
 * so each interface may be provided only once across the component's modules.
 */
package com.garlero.riseliving.di.module

import android.content.Context
import com.garlero.riseliving.network.ServerAPI
import com.garlero.riseliving.network.ServerResidentAPI
import com.garlero.riseliving.ui.common.community.newsfeed.INewsFeedRepository
import com.garlero.riseliving.ui.common.community.newsfeed.repository.NewsFeedRepositoryImpl
import com.garlero.riseliving.ui.staff.workordersManager.workorderDetails.IWorkorderManagerRepository
import com.garlero.riseliving.ui.staff.workordersManager.workorderDetails.WorkorderManagerRepositoryImpl
import com.garlero.riseliving.ui.staff.workordersManager.workorderDetails.labors.repository.AddEditLaborRepositoryImpl
import com.garlero.riseliving.ui.staff.workordersManager.workorderDetails.labors.repository.IAddEditLaborRepository
import com.garlero.riseliving.ui.util.data.DBHelper
import com.garlero.riseliving.ui.util.data.DataManager
import dagger.Module
import dagger.Provides

/**
 * Binds each repository interface a ViewModel takes to its implementation. Unscoped: each ViewModel gets
 * a repository of its own.
 */
@Module
object RepositoryModule {

    @Provides
    fun providesNewsFeedRepository(
        context: Context,
        serverAPI: ServerAPI,
        serverResidentAPI: ServerResidentAPI
    ): INewsFeedRepository = NewsFeedRepositoryImpl(context, serverResidentAPI, serverAPI)

    @Provides
    fun providesAddEditLaborRepository(
        context: Context,
        helper: DBHelper,
        manager: DataManager,
        serverAPI: ServerAPI
    ): IAddEditLaborRepository = AddEditLaborRepositoryImpl(context, serverAPI, helper, manager)

    @Provides
    fun providesWorkorderManagerRepository(
        context: Context,
        serverAPI: ServerAPI
    ): IWorkorderManagerRepository = WorkorderManagerRepositoryImpl(context, serverAPI)
}
