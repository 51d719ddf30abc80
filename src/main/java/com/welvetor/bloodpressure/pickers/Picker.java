/*
 * Builds the hand picker and the date/time picker over the same activity views and hands them one
 * listener, so a change in either reaches the caller; the two enums choose which controls each
 * picker shows.
 */
package com.welvetor.bloodpressure.pickers;

import android.app.Activity;
import android.content.Context;

public class Picker {
    public enum DateType {
        CURR_DATE_CURR_TIME,
        FIRST_DATE_CURR_DATE,
        TIME_ONLY,
        NONE
    }

    public enum HandType {
        BOTH,
        NONE
    }

    public interface PickerListener {
        void onChanged();
    }

    HandPicker mHandPicker;
    DateTimePicker mDatePicker;
    public Picker(DateType dt, HandType ht, Context context, Activity activity,
                  PickerListener listener) {
        // Both constructors look up views and attach handlers at once, so the activity's layout
        // must already be in place.
        mHandPicker = new HandPicker(ht, context, listener, activity);
        mDatePicker = new DateTimePicker(dt, context, listener, activity);
    }

    public HandPicker getHand () {
        return mHandPicker;
    }

    public DateTimePicker getDate() {
        return mDatePicker;
    }
}
