package com.garlero.riseliving.ui.common.beacon

import android.content.Intent
import android.os.IBinder
import dagger.hilt.android.AndroidEntryPoint

/**
 * Entry point App_HiltComponents names; a started service that nothing binds to.
 */
@AndroidEntryPoint
class RiseBeaconService : Hilt_RiseBeaconService() {

    override fun onBind(intent: Intent?): IBinder? = null
}
