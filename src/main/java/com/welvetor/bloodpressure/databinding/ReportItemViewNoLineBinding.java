/*
 * Wraps one report table row and keeps direct references to its four text cells. Either inflate
 * overload builds the row from its layout and passes it to bind. bind checks each required cell in
 * turn and fails on the first missing ID. StatisticsFragmentBinding also calls bind on its own, on
 * rows already placed inside its layout.
 */
package com.welvetor.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvetor.bloodpressure.R;

public final class ReportItemViewNoLineBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child.
   */
  @NonNull
  public final TableRow dataRow;

  @NonNull
  public final TextView txtViewHb;

  @NonNull
  public final TextView txtViewHis;

  @NonNull
  public final TextView txtViewSys;

  @NonNull
  public final TextView txtViewTime;

  private ReportItemViewNoLineBinding(@NonNull TableRow rootView, @NonNull TableRow dataRow,
      @NonNull TextView txtViewHb, @NonNull TextView txtViewHis, @NonNull TextView txtViewSys,
      @NonNull TextView txtViewTime) {
    this.rootView = rootView;
    this.dataRow = dataRow;
    this.txtViewHb = txtViewHb;
    this.txtViewHis = txtViewHis;
    this.txtViewSys = txtViewSys;
    this.txtViewTime = txtViewTime;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportItemViewNoLineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout's root layout_ attributes get no LayoutParams, since the
    // inflater has no container to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportItemViewNoLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given, so the parent only supplies
    // layout params and the returned View is the row itself. If attachToParent is true while
    // parent is null, the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.report_item_view_no_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportItemViewNoLineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing cell. For example, if txtView_hb exists but txtView_his does not, the message ends
    // in id/txtView_his and the time and sys cells are never searched.
    missingId: {
      // The cast throws ClassCastException if the view handed to bind is not a TableRow.
      TableRow dataRow = (TableRow) rootView;

      id = R.id.txtView_hb;
      TextView txtViewHb = ViewBindings.findChildViewById(rootView, id);
      if (txtViewHb == null) {
        break missingId;
      }

      id = R.id.txtView_his;
      TextView txtViewHis = ViewBindings.findChildViewById(rootView, id);
      if (txtViewHis == null) {
        break missingId;
      }

      id = R.id.txtView_sys;
      TextView txtViewSys = ViewBindings.findChildViewById(rootView, id);
      if (txtViewSys == null) {
        break missingId;
      }

      id = R.id.txtView_time;
      TextView txtViewTime = ViewBindings.findChildViewById(rootView, id);
      if (txtViewTime == null) {
        break missingId;
      }

      return new ReportItemViewNoLineBinding((TableRow) rootView, dataRow, txtViewHb, txtViewHis,
          txtViewSys, txtViewTime);
    }
    // getResourceName turns the numeric ID into its package:id/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
