/*
 * Keeps two left/right hand radio buttons so that after any tap exactly one is checked, starting
 * with the left hand, or hides both when no hand choice is wanted. Each tap checks the tapped
 * button, clears the other and notifies the listener; getSelected and toString then report the
 * choice as a number or as a display or filename string.
 */
package com.welvetor.bloodpressure.pickers;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import com.welvetor.bloodpressure.R;

public class HandPicker {
    Context mContext;
    private final RadioButton mLeftHandPicker;

    private final RadioButton mRightHandPicker;
    Picker.PickerListener mListener;


    public HandPicker(Picker.HandType ht, Context context, Picker.PickerListener listener, Activity activity) {
        mContext = context;
        mLeftHandPicker = activity.findViewById(R.id.left_hand);
        mRightHandPicker = activity.findViewById(R.id.right_hand);
        // In NONE mode no listener is stored or attached, yet getSelected still reads the left
        // button's checked state from the layout.
        if (ht == Picker.HandType.NONE) {
            mRightHandPicker.setVisibility(View.GONE);
            mLeftHandPicker.setVisibility(View.GONE);
        } else {
            mRightHandPicker.setVisibility(View.VISIBLE);
            mLeftHandPicker.setVisibility(View.VISIBLE);
            mListener = listener;
            mRightHandPicker.setChecked(false);
            mLeftHandPicker.setChecked(true);
            mLeftHandPicker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The other button is cleared explicitly so the pair never shows both checked.
                    mRightHandPicker.setChecked(false);
                    mLeftHandPicker.setChecked(true);
                    mListener.onChanged();
                }
            });
            mRightHandPicker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLeftHandPicker.setChecked(false);
                    mRightHandPicker.setChecked(true);
                    mListener.onChanged();
                }
            });
        }
    }

    // 1 for the left hand, 0 for the right hand
    public int getSelected() {
        return mLeftHandPicker.isChecked() ? 1 : 0;
    }

    /**
     * isFile picks the filename form of the strings, e.g. a left-hand choice with isFile true
     * returns the left-hand filename string.
     */
    public String toString(boolean isFile) {
        if (isFile) {
            return mContext.getString(getSelected() == 1 ?
                    R.string.hand_picker_string_left_hand_filename :
                    R.string.hand_picker_string_right_hand_filename);
        } else {
            return mContext.getString(getSelected() == 1 ?
                    R.string.hand_picker_string_left_hand :
                    R.string.hand_picker_string_right_hand);
        }
    }
}
