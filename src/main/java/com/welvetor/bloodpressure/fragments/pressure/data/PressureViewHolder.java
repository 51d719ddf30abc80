/*
 * Holds the four text views of one pressure-reading row, looked up once when the row view is
 * created so they can be filled on each bind without searching the row again.
 */
package com.welvetor.bloodpressure.fragments.pressure.data;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvetor.bloodpressure.R;

public class PressureViewHolder extends RecyclerView.ViewHolder {
    public TextView systolic;
    public TextView diastolic;
    public TextView hb;
    public TextView time;

    public PressureViewHolder(View itemView) {
        super(itemView);
        systolic = itemView.findViewById(R.id.txtView_sys);
        diastolic = itemView.findViewById(R.id.txtView_his);
        hb = itemView.findViewById(R.id.txtView_hb);
        time = itemView.findViewById(R.id.txtView_time);
    }
}
