package com.garlero.riseliving.network.notifications

import android.content.Intent
import android.os.IBinder
import dagger.hilt.android.AndroidEntryPoint

/**
 * Entry point App_HiltComponents names; a started service that nothing binds to.
 */
@AndroidEntryPoint
class FirebaseMessageListenerService : Hilt_FirebaseMessageListenerService() {

    override fun onBind(intent: Intent?): IBinder? = null
}
