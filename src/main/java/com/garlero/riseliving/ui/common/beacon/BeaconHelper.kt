package com.garlero.riseliving.ui.common.beacon

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.garlero.riseliving.ui.util.data.DataManager

/**
 * Stands in for the beacon SDK helper: there is no beacon scanning here, so no location permission is
 * asked for; the beacon service is stopped when the property turns beacons off.
 */
class BeaconHelper private constructor(private val context: Context) {

    fun checkBeaconLocationPermission(activity: Activity) {}

    fun checkBeaconService(dataManager: DataManager) {
        if (dataManager.isBeaconEnable != true) {
            context.stopService(Intent(context, RiseBeaconService::class.java))
        }
    }

    companion object {
        private var instance: BeaconHelper? = null

        fun getInstance(context: Context): BeaconHelper =
            instance ?: BeaconHelper(context.applicationContext).also { instance = it }
    }
}
