package com.garlero.riseliving.ui.common.receiver

import dagger.hilt.android.AndroidEntryPoint

/**
 * Registered by the resident host for BluetoothAdapter.ACTION_STATE_CHANGED. Its Hilt base injects it on
 * each broadcast; it takes no further action yet.
 */
@AndroidEntryPoint
class BluetoothBroadCastReceiver : Hilt_BluetoothBroadCastReceiver()
