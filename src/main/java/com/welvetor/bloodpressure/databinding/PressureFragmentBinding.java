/*
 * Gives typed access to the pressure_fragment layout: three NumberPicker widgets from the
 * com.shawnlin.numberpicker library and three TextView titles, paired by the suffixes Hb, His and
 * Sys. inflate builds the tree and passes its root to bind, which finds all six children by id
 * before constructing the binding. A missing child aborts with an exception naming it, so a
 * binding is never returned with some views unset.
 */
package com.welvetor.bloodpressure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvetor.bloodpressure.R;
import com.shawnlin.numberpicker.NumberPicker;

public final class PressureFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the library's NumberPicker, not android.widget.NumberPicker, so its API is the
   * library's.
   */
  @NonNull
  public final NumberPicker numberHb;

  @NonNull
  public final NumberPicker numberHis;

  @NonNull
  public final NumberPicker numberSys;

  @NonNull
  public final TextView titleHb;

  @NonNull
  public final TextView titleHis;

  @NonNull
  public final TextView titleSys;

  private PressureFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker numberHb, @NonNull NumberPicker numberHis,
      @NonNull NumberPicker numberSys, @NonNull TextView titleHb, @NonNull TextView titleHis,
      @NonNull TextView titleSys) {
    this.rootView = rootView;
    this.numberHb = numberHb;
    this.numberHis = numberHis;
    this.numberSys = numberSys;
    this.titleHb = titleHb;
    this.titleHis = titleHis;
    this.titleSys = titleSys;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PressureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PressureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params here; attaching is done by the addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.pressure_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PressureFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.number_hb;
      // Pickers are looked up before titles; if, for example, number_his and titleSys are both
      // missing, the error names number_his.
      NumberPicker numberHb = ViewBindings.findChildViewById(rootView, id);
      if (numberHb == null) {
        break missingId;
      }

      id = R.id.number_his;
      NumberPicker numberHis = ViewBindings.findChildViewById(rootView, id);
      if (numberHis == null) {
        break missingId;
      }

      id = R.id.number_sys;
      NumberPicker numberSys = ViewBindings.findChildViewById(rootView, id);
      if (numberSys == null) {
        break missingId;
      }

      id = R.id.titleHb;
      TextView titleHb = ViewBindings.findChildViewById(rootView, id);
      if (titleHb == null) {
        break missingId;
      }

      id = R.id.titleHis;
      TextView titleHis = ViewBindings.findChildViewById(rootView, id);
      if (titleHis == null) {
        break missingId;
      }

      id = R.id.titleSys;
      TextView titleSys = ViewBindings.findChildViewById(rootView, id);
      if (titleSys == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException.
      return new PressureFragmentBinding((ConstraintLayout) rootView, numberHb, numberHis,
          numberSys, titleHb, titleHis, titleSys);
    }
    // The id variable still holds the failed lookup's id, which getResourceName turns into a full
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
