package com.garlero.riseliving.ui.staff.reservations.reminder

import dagger.hilt.android.AndroidEntryPoint

/**
 * Entry point App_HiltComponents names; nothing in the app schedules it yet.
 */
@AndroidEntryPoint
class ReservationsAlarmReceiver : Hilt_ReservationsAlarmReceiver()
