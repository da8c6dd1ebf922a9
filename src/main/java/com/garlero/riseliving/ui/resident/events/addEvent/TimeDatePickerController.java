/*
 * Drives the event form's date fields. The public pickers open a DatePickerDialog and, for a timed
 * event, a TimePickerDialog after it. setDate then writes both the all-day and the timed form of
 * the chosen date into this controller's strings and sets the form's text. All state lives in
 * those strings: the server strings are parsed back to seed each dialog and to check the range,
 * and the form can preset or read them through the accessors. Whether a pick is all day is read
 * from the form's switch at the moment it happens.
 */
package com.garlero.riseliving.ui.resident.events.addEvent;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garlero.riseliving.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Start, end and repeat-end pickers of the event form. Each date is kept twice: as server text
 * (UTC, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") and as the text the form shows, once for a timed event and
 * once for an all-day event (start of the first day to the end of the last day). Times are read in
 * the device's time zone, as the app shows them. After every pick the form's text is updated and
 * the listener is told.
 */
public class TimeDatePickerController {

  public interface OnDateSelectedListener {
    void onDateSelected();
  }

  /**
   * The literal 'Z' is correct only because toServer and parse both pin the format to UTC.
   */
  private static final String SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

  private final Activity activity;
  private final Context context;
  /**
   * Optional. While it is null, picks update the fields without telling anyone.
   */
  private OnDateSelectedListener onDateSelectedListener;

  /**
   * An empty string means not set. parse turns it into null, and the dialogs then open at the
   * current time.
   */
  private String startDateView = "";
  private String endDateView = "";
  private String startDateViewAllDay = "";
  private String endDateViewAllDay = "";
  private String startDateServer = "";
  private String endDateServer = "";
  private String startDateServerAllDay = "";
  private String endDateServerAllDay = "";
  /**
   * When set by the picker, it always holds the last millisecond of the chosen local day.
   */
  private String repeatEndDateServer = "";

  public TimeDatePickerController(Activity activity, Context context) {
    this.activity = activity;
    this.context = context;
  }

  public void setOnDateSelectedListener(OnDateSelectedListener listener) {
    this.onDateSelectedListener = listener;
  }

  public void setStartDateTimePicker() {
    pickDateTime(startDateServer, true);
  }

  public void setEndDateTimePicker() {
    // With no end set, the dialog opens on the start, or at the current time if neither is set.
    pickDateTime(endDateServer.isEmpty() ? startDateServer : endDateServer, false);
  }

  public void showRepeatDatePicker() {
    final Calendar calendar = calendarOf(repeatEndDateServer.isEmpty() ? startDateServer : repeatEndDateServer);
    new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
      // Ends at 23:59:59.999 local time, so events on the chosen day still fall inside the repeat
      // range.
      calendar.set(year, month, dayOfMonth, 23, 59, 59);
      calendar.set(Calendar.MILLISECOND, 999);
      repeatEndDateServer = toServer(calendar.getTime());
      TextView tvRepeatEndDate = activity.findViewById(R.id.tvRepeatEndDate);
      tvRepeatEndDate.setText(format("EEE MMM d, yyyy", calendar.getTime()));
      notifySelected();
    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
  }

  /**
   * The end must come after the start: for an all-day event on a later or the same day, for a
   * timed event at a later instant. Dates that are not set or do not parse are invalid.
   */
  public boolean isTimeValid() {
    // Picks the pair that matches the switch now, not when the dates were chosen. Example: a timed
    // start at 10:00 and end at 09:00 on the same day is invalid. With the switch on, the pair is
    // 00:00:00.000 to 23:59:59.999 of that day, which is valid.
    Date start = parse(isAllDay() ? startDateServerAllDay : startDateServer);
    Date end = parse(isAllDay() ? endDateServerAllDay : endDateServer);
    return start != null && end != null && end.getTime() > start.getTime();
  }

  private void pickDateTime(String current, final boolean isStart) {
    final Calendar calendar = calendarOf(current);
    new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
      // Keeps the earlier hour and minute. In timed mode the time dialog opens on them; in all-day
      // mode setDate replaces them on its copy.
      calendar.set(year, month, dayOfMonth);
      if (isAllDay()) {
        setDate(calendar, isStart, false);
      } else {
        new TimePickerDialog(activity, (timeView, hourOfDay, minute) -> {
          calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
          calendar.set(Calendar.MINUTE, minute);
          // Seconds and milliseconds are zeroed so the stored time is exactly what the dialog
          // showed.
          calendar.set(Calendar.SECOND, 0);
          calendar.set(Calendar.MILLISECOND, 0);
          setDate(calendar, isStart, true);
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
            DateFormat.is24HourFormat(context)).show();
      }
    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
  }

  /** Stores the picked day (and time when timed) and shows it in tvStartDate / tvEndDate. */
  private void setDate(Calendar calendar, boolean isStart, boolean timed) {
    // Works on a copy so calendar keeps the picked hour and minute for the timed strings below.
    Calendar day = (Calendar) calendar.clone();
    // A start becomes 00:00:00.000 and an end 23:59:59.999, both in the device zone. For example,
    // an end day picked in UTC+2 is stored as that day's 21:59:59.999Z.
    if (isStart) {
      day.set(Calendar.HOUR_OF_DAY, 0);
      day.set(Calendar.MINUTE, 0);
      day.set(Calendar.SECOND, 0);
      day.set(Calendar.MILLISECOND, 0);
    } else {
      day.set(Calendar.HOUR_OF_DAY, 23);
      day.set(Calendar.MINUTE, 59);
      day.set(Calendar.SECOND, 59);
      day.set(Calendar.MILLISECOND, 999);
    }
    // The all-day strings are filled on every pick, timed or not, so turning the switch on later
    // still has a value to show.
    String allDayServer = toServer(day.getTime());
    String allDayView = format("EEE MMM d, yyyy", day.getTime());
    if (isStart) {
      startDateServerAllDay = allDayServer;
      startDateViewAllDay = allDayView;
    } else {
      endDateServerAllDay = allDayServer;
      endDateViewAllDay = allDayView;
    }
    // An all-day pick leaves the timed strings as they were, so they may still be empty or hold an
    // earlier time.
    if (timed) {
      // Follows the same 24-hour setting the time dialog used, so the text matches what was
      // picked.
      String pattern = DateFormat.is24HourFormat(context) ? "EEE MMM d, yyyy HH:mm" : "EEE MMM d, yyyy hh:mm a";
      if (isStart) {
        startDateServer = toServer(calendar.getTime());
        startDateView = format(pattern, calendar.getTime());
      } else {
        endDateServer = toServer(calendar.getTime());
        endDateView = format(pattern, calendar.getTime());
      }
    }
    // Shows the form that matches the switch. After an all-day pick with the switch off, this is
    // the timed text, which may be stale or empty.
    TextView textView = activity.findViewById(isStart ? R.id.tvStartDate : R.id.tvEndDate);
    if (isStart) {
      textView.setText(isAllDay() ? startDateViewAllDay : startDateView);
    } else {
      textView.setText(isAllDay() ? endDateViewAllDay : endDateView);
    }
    notifySelected();
  }

  private void notifySelected() {
    if (onDateSelectedListener != null) {
      onDateSelectedListener.onDateSelected();
    }
  }

  private boolean isAllDay() {
    CompoundButton switchAllDayEvent = activity.findViewById(R.id.switchAllDayEvent);
    // A missing switch counts as a timed event.
    return switchAllDayEvent != null && switchAllDayEvent.isChecked();
  }

  /** The device's zone, the one the app shows server dates in (TimeUtil). */
  private TimeZone timeZone() {
    return TimeZone.getDefault();
  }

  private Calendar calendarOf(String server) {
    // An empty or unparsable string leaves the calendar at the current time in the device zone.
    Calendar calendar = Calendar.getInstance(timeZone());
    Date date = parse(server);
    if (date != null) {
      calendar.setTime(date);
    }
    return calendar;
  }

  private String format(String pattern, Date date) {
    // Shown text follows the device locale, while server text uses Locale.US so its digits and
    // month names do not change with the device language.
    SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
    format.setTimeZone(timeZone());
    return format.format(date);
  }

  private static String toServer(Date date) {
    // A new SimpleDateFormat is built on each call because instances of that class must not be
    // shared across threads.
    SimpleDateFormat format = new SimpleDateFormat(SERVER_FORMAT, Locale.US);
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    return format.format(date);
  }

  private static Date parse(String server) {
    if (server == null || server.isEmpty()) {
      return null;
    }
    // Text without the milliseconds or the trailing Z fails to parse and returns null, so that
    // date counts as not set.
    SimpleDateFormat format = new SimpleDateFormat(SERVER_FORMAT, Locale.US);
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    try {
      return format.parse(server);
    } catch (ParseException e) {
      return null;
    }
  }

  /**
   * The setters store text as given and nothing checks it against SERVER_FORMAT. A server string
   * in any other shape is treated as unset by the pickers and by isTimeValid.
   */
  public String getStartDateView() { return startDateView; }

  public void setStartDateView(String startDateView) { this.startDateView = startDateView; }

  public String getEndDateView() { return endDateView; }

  public void setEndDateView(String endDateView) { this.endDateView = endDateView; }

  public String getStartDateViewAllDay() { return startDateViewAllDay; }

  public void setStartDateViewAllDay(String startDateViewAllDay) { this.startDateViewAllDay = startDateViewAllDay; }

  public String getEndDateViewAllDay() { return endDateViewAllDay; }

  public void setEndDateViewAllDay(String endDateViewAllDay) { this.endDateViewAllDay = endDateViewAllDay; }

  public String getStartDateServer() { return startDateServer; }

  public void setStartDateServer(String startDateServer) { this.startDateServer = startDateServer; }

  public String getEndDateServer() { return endDateServer; }

  public void setEndDateServer(String endDateServer) { this.endDateServer = endDateServer; }

  public String getStartDateServerAllDay() { return startDateServerAllDay; }

  public void setStartDateServerAllDay(String startDateServerAllDay) { this.startDateServerAllDay = startDateServerAllDay; }

  public String getEndDateServerAllDay() { return endDateServerAllDay; }

  public void setEndDateServerAllDay(String endDateServerAllDay) { this.endDateServerAllDay = endDateServerAllDay; }

  public String getRepeatEndDateServer() { return repeatEndDateServer; }

  public void setRepeatEndDateServer(String repeatEndDateServer) { this.repeatEndDateServer = repeatEndDateServer; }
}
