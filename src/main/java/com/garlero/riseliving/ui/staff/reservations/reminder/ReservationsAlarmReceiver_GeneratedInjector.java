package com.garlero.riseliving.ui.staff.reservations.reminder;

/**
 * Single entry point through which a ReservationsAlarmReceiver receives its injected fields.
 */
public interface ReservationsAlarmReceiver_GeneratedInjector {
  void injectReservationsAlarmReceiver(ReservationsAlarmReceiver reservationsAlarmReceiver);
}
