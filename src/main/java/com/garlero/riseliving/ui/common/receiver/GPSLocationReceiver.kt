package com.garlero.riseliving.ui.common.receiver

import dagger.hilt.android.AndroidEntryPoint

/**
 * Registered by the resident host for LocationManager.PROVIDERS_CHANGED_ACTION. Its Hilt base injects it on
 * each broadcast; it takes no further action yet.
 */
@AndroidEntryPoint
class GPSLocationReceiver : Hilt_GPSLocationReceiver()
