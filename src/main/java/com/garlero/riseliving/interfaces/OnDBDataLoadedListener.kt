package com.garlero.riseliving.interfaces

import com.garlero.riseliving.models.resident.common.HomeCheckResponse
import io.realm.RealmObject
import io.realm.RealmResults

/**
 * Callbacks of the local store: rows read asynchronously (DBHelper.getObjectListByClassAndFieldAsync)
 * and the home check saved (BaseServerDataHelper.getHomeCheckAndSave). Implement the ones you need.
 */
interface OnDBDataLoadedListener {
    fun onDBDataLoaded(realmObject: RealmResults<RealmObject>) {}

    fun onUserDBDataSaved(homeCheckResponse: HomeCheckResponse) {}
}
