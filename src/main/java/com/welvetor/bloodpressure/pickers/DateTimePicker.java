/*
 * Binds the date and time rows of the host activity to two Calendar objects: a from calendar,
 * which also holds the chosen time of day, and a to calendar for the end of a range. The mode
 * passed to setup decides which rows are visible, and range mode moves the from calendar to
 * midnight on the first of the month and the to calendar to 23:59 today. Tapping a row opens a
 * system date or time dialog seeded from the matching calendar; picking a value updates that
 * calendar and its label, then notifies the listener. Callers read the live calendars through the
 * getters.
 */
package com.welvetor.bloodpressure.pickers;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welvetor.bloodpressure.R;
import com.welvetor.bloodpressure.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateTimePicker {
    /**
     * Also carries the time of day shown in the time row; the time dialog writes here, never to
     * the to calendar.
     */
    Calendar mFromCalendar = Calendar.getInstance();
    Calendar mToCalendar = Calendar.getInstance();
    TextView mFromDatePicker;
    TextView mFromDateLabel;
    ConstraintLayout mFromDateSection;
    TextView mToDatePicker;
    ConstraintLayout mToDateSection;
    TextView mTimePicker;
    ConstraintLayout mTimeSection;
    Picker.PickerListener mListener;
    Context mContext;

    public DateTimePicker(Picker.DateType dt, Context context, Picker.PickerListener listener, Activity activity) {
        mFromDatePicker = activity.findViewById(R.id.from_date_picker);
        mFromDateLabel = activity.findViewById(R.id.from_date_label);
        mFromDateSection = activity.findViewById(R.id.from_date_section);
        mToDatePicker = activity.findViewById(R.id.to_date_picker);
        mToDateSection = activity.findViewById(R.id.to_date_section);
        mTimePicker = activity.findViewById(R.id.time_picker);
        mTimeSection = activity.findViewById(R.id.to_time_section);
        mListener = listener;
        mContext = context;
        // Runs last because it needs every view and the listener set above; calling it again would
        // replace the click handlers and reset the calendars.
        setup(dt);
    }

    void updateTime() {
        // 12-hour clock with an AM/PM marker, e.g. 14:05 shows as 02:05 PM; the US locale keeps
        // the marker in English on any device language.
        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a",
                Locale.US);
        mTimePicker.setText(formatter.format(mFromCalendar.getTime()));
    }
    void setup(Picker.DateType dt) {
        switch (dt) {
            case FIRST_DATE_CURR_DATE:
                // Range from the start of the first day of the month to the end of today
                mTimeSection.setVisibility(View.GONE);
                mFromDateSection.setVisibility(View.VISIBLE);
                mToDateSection.setVisibility(View.VISIBLE);
                mFromDateLabel.setText(R.string.picker_from_date_label);
                // Seconds and milliseconds are not cleared, e.g. the 17th at 14:30:42 becomes the
                // 1st at 00:00:42.
                mFromCalendar.set(Calendar.HOUR_OF_DAY, 0);
                mFromCalendar.set(Calendar.MINUTE, 0);
                mFromCalendar.set(Calendar.DAY_OF_MONTH, 1);
                // The net result is hour 23, minute 59 of today; seconds keep their current value,
                // so the end is not the day's very last instant.
                mToCalendar.set(Calendar.AM_PM, Calendar.AM);
                mToCalendar.set(Calendar.HOUR, 11);
                mToCalendar.set(Calendar.MINUTE, 59);
                mToCalendar.set(Calendar.AM_PM, Calendar.PM);
                break;
            // One date plus a time, both stored in the from calendar; the to calendar stays at the
            // moment of construction and its row is hidden.
            case CURR_DATE_CURR_TIME:
                mFromDateLabel.setText(R.string.picker_date_label);
                mFromDateSection.setVisibility(View.VISIBLE);
                mTimeSection.setVisibility(View.VISIBLE);
                mToDateSection.setVisibility(View.GONE);
                break;
            case TIME_ONLY:
                mFromDateSection.setVisibility(View.GONE);
                mTimeSection.setVisibility(View.VISIBLE);
                mToDateSection.setVisibility(View.GONE);
                break;
            case NONE:
                mFromDateSection.setVisibility(View.GONE);
                mToDateSection.setVisibility(View.GONE);
                mTimeSection.setVisibility(View.GONE);
                break;
        }
        // Labels are filled in every mode, hidden rows included, so the texts match the calendars
        // from the start.
        mFromDatePicker.setText(Utils.formatDate(mContext, mFromCalendar));
        mToDatePicker.setText(Utils.formatDate(mContext, mToCalendar));
        updateTime();

        // monthOfYear is zero-based like Calendar.MONTH, so it is stored as given; hour and minute
        // are untouched, keeping any time already chosen.
        DatePickerDialog.OnDateSetListener fromDate = (view, year, monthOfYear, dayOfMonth) -> {
            mFromCalendar.set(Calendar.YEAR, year);
            mFromCalendar.set(Calendar.MONTH, monthOfYear);
            mFromCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            mFromDatePicker.setText(Utils.formatDate(mContext, mFromCalendar));
            mListener.onChanged();
        };
        mFromDateSection.setOnClickListener(v -> new DatePickerDialog(
                mContext,
                fromDate,
                mFromCalendar.get(Calendar.YEAR), mFromCalendar.get(Calendar.MONTH),
                mFromCalendar.get(Calendar.DAY_OF_MONTH))
                .show());

        // Only the date changes, so in range mode the end keeps its 23:59 time of day.
        DatePickerDialog.OnDateSetListener toDate = (view, year, monthOfYear, dayOfMonth) -> {
            mToCalendar.set(Calendar.YEAR, year);
            mToCalendar.set(Calendar.MONTH, monthOfYear);
            mToCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            mToDatePicker.setText(Utils.formatDate(mContext, mToCalendar));
            mListener.onChanged();
        };
        mToDateSection.setOnClickListener(v -> new DatePickerDialog(
                mContext,
                toDate,
                mToCalendar.get(Calendar.YEAR), mToCalendar.get(Calendar.MONTH),
                mToCalendar.get(Calendar.DAY_OF_MONTH))
                .show());

        TimePickerDialog.OnTimeSetListener time = (view, hourOfDay, minute) -> {
            // Writes into the from calendar, so in date-and-time mode the picked date and time
            // form one moment.
            mFromCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            mFromCalendar.set(Calendar.MINUTE, minute);
            updateTime();
            mListener.onChanged();
        };
        mTimeSection.setOnClickListener(v -> {
            // The hour and minute are read from the same instant as the calendar; false selects a
            // 12-hour dialog to match the label format.
            TimePickerDialog t = new TimePickerDialog(
                    mContext, time, mFromCalendar.getTime().getHours(),
                    mFromCalendar.getTime().getMinutes(), false);
            t.show();
        });
    }

    /**
     * Returns the calendar itself, so later picker changes show up through any reference the
     * caller kept.
     */
    public Calendar getFromCalendar() {
        return mFromCalendar;
    }
    public Calendar getToCalendar() {return mToCalendar;}
}
